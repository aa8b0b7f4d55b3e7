/*
 * Inflates layoutRes for every row and leaves the binding to the subclass's convert, with an
 * optional listener reporting the tapped row's current item. Pages arrive through addData, which
 * works with setRefresh and getPageIndex to track the next page to request; pageSize is fixed at
 * 10. A refresh view given to attachRefreshView is stopped after each page and told whether more
 * pages remain.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows of one layout. It also keeps the paging of lists that load page by page: a full
 * page moves to the next one, and with the refresh flag the next data replaces the rows.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final int layoutRes;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private boolean refresh;
    private int pageIndex = 1;
    private int pageSize = 10;
    private XRefreshView refreshView;

    public BaseAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void convert(Context context, ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final T item = data.get(position);
        convert(holder.itemView.getContext(), holder, item, position);
        // Passing null when no listener is set also clears any click handler a recycled row kept
        // from an earlier bind.
        holder.itemView.setOnClickListener(onItemClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so a row that moved since
                // binding reports the right item. NO_POSITION, a row being removed, is ignored.
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseAdapter.this, data.get(at), at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Returns the backing list itself, so changes made through it show only after a notify call.
     */
    public List<T> getData() {
        return data;
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /** One page of rows: after a refresh it replaces the rows; a full page moves to the next page. */
    public void addData(List<T> items) {
        // After setRefresh(true), the next page starts over: rows are cleared and counting
        // restarts at page 1.
        if (refresh) {
            data.clear();
            pageIndex = 1;
            refresh = false;
        }
        if (items != null) {
            data.addAll(items);
            // Only a full page advances the index. With pageSize 10, a reply of 10 rows moves from
            // page 1 to page 2, while 4 rows keep page 1 and mark loading complete. A null reply
            // adds nothing and also marks loading complete.
            if (items.size() >= pageSize) {
                pageIndex++;
            }
        }
        notifyDataSetChanged();
        if (refreshView != null) {
            refreshView.stopRefresh();
            refreshView.setLoadComplete(items == null || items.size() < pageSize);
        }
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getPageIndex() {
        // While a refresh is pending, the request must be for page 1, whatever page the paging had
        // reached.
        return refresh ? 1 : pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void attachRefreshView(XRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }
}
