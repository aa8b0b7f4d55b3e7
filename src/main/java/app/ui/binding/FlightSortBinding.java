/*
 * Binds the flight sort layout, which has no model variables: it resolves six views, hands five to
 * the base and clears the root's binding tag. The dirtyFlags word only records that a first, empty
 * rebind is still pending, so hasPendingBindings turns false after the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

public class FlightSortBinding extends FlightSortBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 5 are found by view id; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.rv_flight_title, 1);
        VIEWS_WITH_IDS.put(R.id.rv_flight_content, 2);
        VIEWS_WITH_IDS.put(R.id.tv_sort_time, 3);
        VIEWS_WITH_IDS.put(R.id.tv_sort_duration, 4);
        VIEWS_WITH_IDS.put(R.id.tv_filter_other, 5);
    }
    public final LinearLayout mboundView0;

    /**
     * Starts at -1 and is set to 1 by markDirty in the constructor; only executeBindings clears
     * it.
     */
    public long dirtyFlags = -1L;
    public FlightSortBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                INCLUDES, VIEWS_WITH_IDS));
    }
    public FlightSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: content list 2, title list 1, then the text views
        // from slots 5, 4 and 3.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, and the binding reports itself as pending until that rebind
        // runs.
        markDirty();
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

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings()  {
        // nothing is bound in this layout; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
