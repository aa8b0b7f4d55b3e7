/*
 * Forwards a view click to a Listener together with a source id fixed at construction. One
 * listener can then serve many views and tell them apart by that id rather than by the view.
 */
package app.event.callback;

import android.view.View;

/**
 * Click callback of the data-bound layouts: hands the click to its binding with the id of the
 * view that was clicked.
 */
public final class OnClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }

    public interface Listener {
        void onItemClick(int sourceId, View view);
    }
}
