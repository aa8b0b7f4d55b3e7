/*
 * Binding with no variables that locates one image view and keeps the root FrameLayout. Its single
 * dirty bit is set by markDirty from the constructor and cleared by executeBindings, which writes
 * nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;

public class PassengerAddBinding extends PassengerAddBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_passenger_add, 1);
    }

    public PassengerAddBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root FrameLayout at 0 and the id-mapped image at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public PassengerAddBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[1]);
        this.rootLayout = (FrameLayout) objArr[0];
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

    /**
     * Because executeBindings only clears this bit, its one effect is a single empty pass after
     * construction.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
