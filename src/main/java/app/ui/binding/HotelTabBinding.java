/*
 * Binds the hotel search tab layout, which has no model variables. Seven views are found by id in
 * slots 1 to 7 and slot 0 holds the root LinearLayout. The constructor passes the seven to the
 * base before scheduling a rebind that only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;

import com.google.android.material.tabs.TabLayout;

public class HotelTabBinding extends TabbedFormBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slot 7 is handed to the base as a Button and slot 6 as an EditText; the layout views at
     * those ids must have those types or the constructor's cast fails.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tl_hoteltab_tab, 1);
        VIEWS_WITH_IDS.put(R.id.tv_hoteltab_location, 2);
        VIEWS_WITH_IDS.put(R.id.tv_hoteltab_depart, 3);
        VIEWS_WITH_IDS.put(R.id.tv_hoteltab_arrive, 4);
        VIEWS_WITH_IDS.put(R.id.tv_hoteltab_duration, 5);
        VIEWS_WITH_IDS.put(R.id.et_hoteltab_condition, 6);
        VIEWS_WITH_IDS.put(R.id.tv_hoteltab_query, 7);
    }
    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;
    public HotelTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                INCLUDES, VIEWS_WITH_IDS));
    }
    public HotelTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: condition field, tab bar, then the arrive, depart, duration and location
        // text views, then the query button.
        super(bindingComponent, root, 0
                , (EditText) bindings[6]
                , (TabLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (Button) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 until the first executeBindings runs.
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
