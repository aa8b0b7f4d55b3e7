/*
 * Wraps a layout holding a TabLayout and a ViewPager, with no bound values. The constructor maps
 * three slots and clears the root tag. executeBindings only clears the dirty bit set by
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import nortavel.zhihuiyou.com.zhytmc.R;

import com.google.android.material.tabs.TabLayout;

public class TabListBinding extends TabListBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 1 is the tab strip and slot 2 the pager; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.list_tab_tab, 1);
        sViewsWithIds.put(R.id.list_tab_viewpager, 2);
    }

    public TabListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TabListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flags is enough for hasPendingBindings to return
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit, 0x1, is enough to cause one settling pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
}
