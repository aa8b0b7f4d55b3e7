/*
 * Binds the member add layout, which has no binding variables. The name and phone EditTexts are
 * found by id at indices 1 and 2, and index 0 is the root LinearLayout. executeBindings only
 * clears the pending flag set by initDirtyFlags, so the binding never writes to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;

public class MemberAddBinding extends BaseMemberAddBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.etMemberAddName, 1);
        viewsWithIds.put(R.id.etMemberAddPhone, 2);
    }

    public MemberAddBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array, indices 0 to 2, matching the ids registered in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public MemberAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2]);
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
            // Any nonzero value marks work pending; the first executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
