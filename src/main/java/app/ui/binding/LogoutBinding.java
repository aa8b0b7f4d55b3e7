/*
 * Binding for a layout with no bound values. The constructor maps the root layout and two views
 * found by id, hands the button and text view to UnionUserActionBinding, and marks a rebind as
 * pending. executeBindings only resets mDirtyFlags, so hasPendingBindings is true from
 * construction until the first rebind pass and again after each invalidateAll.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public class LogoutBinding extends UnionUserActionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With slot 0 for the root, these id lookups fill slots 1 and 2 of the 3-slot array.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_personal_setting_password, 1);
        sViewsWithIds.put(R.id.btn_personal_setting_logout, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public LogoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the Button and slot 1 as the TextView, in the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value would do here, since executeBindings tests no individual bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUnionUser(UnionUser unionUser) {
    }
    @Override
    public void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized(this) {
            // Held under the lock so the reset does not race with invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
