/*
 * Receives the adapter, the row's item and its position for one tap.
 */
package unnamed;

/**
 * A tap on one row of a BaseAdapter.
 */
public interface OnItemClickListener<T> {
    void onItemClick(BaseAdapter<T> adapter, T data, int position);
}
