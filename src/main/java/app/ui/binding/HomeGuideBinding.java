/*
 * Wraps a home guide layout whose views carry no bound values. The constructor maps four slots and
 * clears the root tag. executeBindings has nothing to write, so it only clears the dirty bits that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

public class HomeGuideBinding extends HomeGuideBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 3 are the background image, guideline and recycler view; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_order_background, 1);
        sViewsWithIds.put(R.id.gl_home_guide, 2);
        sViewsWithIds.put(R.id.rv_order_items, 3);
    }

    public HomeGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HomeGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Clearing the flags is the whole pass: it makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag here; it exists so one binding pass runs and settles the
            // state.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
}
