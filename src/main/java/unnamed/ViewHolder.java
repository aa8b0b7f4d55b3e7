/*
 * Caches child views by id in a SparseArray, so each findViewById normally runs once per row.
 * Every setter goes through getView and returns the holder, so calls can be chained, as in
 * holder.setText(a, x).setEnabled(b, false).
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseAdapter, with setters by view id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A null lookup result is stored as null, and get returns null again, so an id missing
        // from the row is searched on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked here. A wrong V only fails where the caller uses the result.
        return (V) view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewHolder setTextColorRes(int id, int color) {
        ((TextView) getView(id)).setTextColor(ContextCompat.getColor(itemView.getContext(), color));
        return this;
    }

    public ViewHolder setEnabled(int id, boolean enabled) {
        getView(id).setEnabled(enabled);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
