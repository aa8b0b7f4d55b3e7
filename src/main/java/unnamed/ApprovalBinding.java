/*
 * Holds the views of the list_title_refresh layout for data binding. mapBindings finds the root at
 * index 0 and the two views in VIEWS_WITH_IDS at indices 1 and 2, and the constructor casts them
 * into the fields. With no variables, binding only tracks a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

/**
 * Binding of list_title_refresh: a refreshing list under the toolbar; it has no variables.
 */
public class ApprovalBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The number stored for each id is its slot in the bindings array, so the casts in the
     * constructor depend on these values.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.xrv_list_refresh, 1);
        VIEWS_WITH_IDS.put(R.id.rv_list_refresh, 2);
    }
    public final LinearLayout mboundView0;
    public final XRefreshView refreshView;
    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;
    public ApprovalBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    public ApprovalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshView = (XRefreshView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers take, so a value set on another
            // thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is all the work.
            dirtyFlags = 0;
        }
    }
}
