/*
 * Extends SwipeRefreshLayout with a load-more trigger on child RecyclerViews. A pull reopens
 * paging and calls onRefresh; a downward scroll that reaches the end calls onLoadMore once, then
 * waits until stopRefresh or setLoadComplete clears the in-flight flag.
 */
package nortavel.zhihuiyou.com.zhytmc.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh around a list; with auto load-more it also asks for the next page when the list
 * is scrolled to its end, until a load reports the last page.
 */
public class XRefreshView extends SwipeRefreshLayout {
    private XRefreshViewListener listener;
    private boolean autoLoadMore;
    private boolean loadComplete;
    private boolean loadingMore;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new pull starts paging again, even after the last page was reported.
                loadComplete = false;
                if (listener != null) {
                    listener.onRefresh(true);
                }
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only RecyclerView children get the scroll hook.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 limits the trigger to downward scrolls; canScrollVertically(1) being
                    // false means the list is at its end.
                    if (autoLoadMore && !loadComplete && !loadingMore && !isRefreshing() && listener != null
                            && !recyclerView.canScrollVertically(1) && dy > 0) {
                        // Set before the callback so further scroll events at the end do not ask
                        // for the same page again.
                        loadingMore = true;
                        listener.onLoadMore(false);
                    }
                }
            });
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void stopRefresh() {
        setRefreshing(false);
        // Callers must end each page load here or in setLoadComplete, or no further page is asked
        // for.
        loadingMore = false;
    }

    /** True once the last page has come, so no more pages are asked for. */
    public void setLoadComplete(boolean complete) {
        this.loadComplete = complete;
        loadingMore = false;
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean pullToRefresh);

        void onLoadMore(boolean preventMove);
    }
}
