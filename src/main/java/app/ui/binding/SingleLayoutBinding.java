/*
 * Data binding for a layout whose only bound view is its root LinearLayout, so it carries no data.
 * With viewIdMap null and one slot, mapBindings yields just the root in slot 0; initialize marks
 * the binding dirty and requests a rebind, and executeBindings merely clears the flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class SingleLayoutBinding extends SingleLayoutBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewIdMap = null;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;


    public SingleLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
}

    public SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
			, 0
			);
	    this.rootLayout = (LinearLayout) bindings[0];
	    this.rootLayout.setTag(null);
	    setRootTag(root);
    initialize();
}

    @Override
    public void executeBindings() {
    synchronized(this) {
            this.dirtyFlags = 0;
    }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void initialize() {
        // Until the first pass runs, hasPendingBindings reports true because of this bit.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    }
