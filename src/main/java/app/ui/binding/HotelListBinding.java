/*
 * Binds the hotel list layout, which has no binding variables: the constructor maps eleven views
 * and the binding never writes to them. executeBindings only clears the pending flag, so its sole
 * effect is to make hasPendingBindings false after the first pass scheduled by initDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.widget.FilterView;

public class HotelListBinding extends BaseHotelListBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includes = null;
        // Ids map the title area, toolbar views, search field, filter views, refresh container and
        // list to indices 1 to 10. Index 0 is the root layout, found by mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_popup_title, 1);
        viewsWithIds.put(R.id.iv_toolbal_left, 2);
        viewsWithIds.put(R.id.tv_toolbal_location, 3);
        viewsWithIds.put(R.id.tv_toolbal_date, 4);
        viewsWithIds.put(R.id.et_toolbal_search, 5);
        viewsWithIds.put(R.id.tv_hotel_list_location, 6);
        viewsWithIds.put(R.id.tv_hotel_list_filter, 7);
        viewsWithIds.put(R.id.tv_hotel_list_sort, 8);
        viewsWithIds.put(R.id.xv_hotel_list_refresh, 9);
        viewsWithIds.put(R.id.rv_hotel_list_content, 10);
    }

    public HotelListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public HotelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor's parameter list, not the index order. For
        // example, the EditText at index 5 is the second view argument and the RecyclerView at
        // index 10 is the fourth.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (EditText) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[10], (FilterView) bindings[7], (FilterView) bindings[6], (FilterView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (SwipeRefreshLayout) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        initDirtyFlags();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // Any nonzero value marks work pending; the value 1 is cleared by the first
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
