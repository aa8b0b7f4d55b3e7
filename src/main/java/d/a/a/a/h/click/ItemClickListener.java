/*
 * A click listener tied to a list item, which passes the position fixed at construction to a
 * callback along with the clicked view.
 */
package d.a.a.a.h.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback listener;
    /**
     * Captured once when the listener is created. If items move later without a new listener,
     * clicks still report this old position.
     */
    public final int position;

    public interface ItemClickCallback {
        void onItemClick(int i, View view);
    }

    public ItemClickListener(ItemClickCallback itemClickCallback, int i) {
        this.listener = itemClickCallback;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The callback must not be null, or the click throws a NullPointerException.
        this.listener.onItemClick(this.position, view);
    }
}
