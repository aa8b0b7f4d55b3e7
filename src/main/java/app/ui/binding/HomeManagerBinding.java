/*
 * Binding with no model variables. It locates the background image, the guideline and the list
 * views, and it keeps the root ConstraintLayout. The dirty mask uses one bit: markDirty sets it
 * from the constructor and executeBindings clears it with nothing to write, so hasPendingBindings
 * is true only between construction and the first pass.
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

public class HomeManagerBinding extends HomeManagerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_manager_background, 1);
        sViewsWithIds.put(R.id.gl_home_guide, 2);
        sViewsWithIds.put(R.id.rv_manager, 3);
    }

    public HomeManagerBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public HomeManagerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The slot order here has to match the base constructor's guideline, image and list
        // parameters.
        super(bindingComponent, view, 0, (Guideline) objArr[2], (ImageView) objArr[1], (RecyclerView) objArr[3]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The only effect of the rebind this requests is one pass that clears the bit.
        requestRebind();
    }
}
