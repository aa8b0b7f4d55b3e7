/*
 * Data binding for a flight list screen that binds no data: it only locates the date, sort, filter
 * and list views and hands them to its base class. Construction maps the inflated views into an
 * array, then initialize marks the binding dirty and requests a rebind, and executeBindings simply
 * clears that flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

public class FlightListBinding extends RecyclerTextBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout view ids to slots in the bindings array; slot 0 is the root, so slots 1 to 7
     * give the size 8 passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.tv_date_prev, 1);
            viewIdMap.put(R.id.tv_date_date, 2);
            viewIdMap.put(R.id.tv_date_next, 3);
            viewIdMap.put(R.id.rv_flight_content, 4);
            viewIdMap.put(R.id.tv_sort_time, 5);
            viewIdMap.put(R.id.tv_sort_duration, 6);
            viewIdMap.put(R.id.tv_filter_other, 7);
        }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;


    public FlightListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
}

    /**
     * Slot indices must match viewIdMap, e.g. slot 4 is rv_flight_content and is passed first as
     * the RecyclerView.
     */
    public FlightListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
			, 0,
			(RecyclerView) bindings[4]
			, (TextView) bindings[2]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			, (TextView) bindings[7]
			, (TextView) bindings[6]
			, (TextView) bindings[5]
			);
	    this.rootLayout = (LinearLayout) bindings[0];
	    this.rootLayout.setTag(null);
	    setRootTag(root);
    initialize();
}

    @Override
    public void executeBindings() {
    // Nothing is bound, so a pass only resets the flag, which keeps hasPendingBindings false until
    // initialize runs again.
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    }
