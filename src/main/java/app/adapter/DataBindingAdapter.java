/*
 * Base RecyclerView adapter that inflates one data-binding layout per row. The items list has no
 * setter and no notify call here, so callers change it through getItems and notify the view
 * themselves, and subclasses supply onBindViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class DataBindingAdapter<D, V extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<V>> {
    public final ArrayList<D> items = new ArrayList<>();
    public final Context context;
    public final int layoutId;

    public DataBindingAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public final ArrayList<D> getItems() {
        return this.items;
    }

    @Override
    public BindingViewHolder<V> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, viewGroup, false);
        // The cast to V is unchecked, so a layoutId whose binding is another type fails only where
        // the binding is used as V.
        return new BindingViewHolder<V>((V) bind);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
