/*
 * Binds the train search tab layout, which has no model variables. Six views found by id go to the
 * base, and the root LinearLayout in slot 0 has its tag cleared. A single rebind is then
 * scheduled, and its only work is clearing dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;

public class TrainTabBinding extends TrainTabBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slot 5 is cast to CheckBox and slot 6 to Button, so the views at those ids must be of those
     * types.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tv_traintab_depart, 1);
        VIEWS_WITH_IDS.put(R.id.iv_traintab_icon, 2);
        VIEWS_WITH_IDS.put(R.id.tv_traintab_arrive, 3);
        VIEWS_WITH_IDS.put(R.id.tv_traintab_date, 4);
        VIEWS_WITH_IDS.put(R.id.tv_traintab_condition, 5);
        VIEWS_WITH_IDS.put(R.id.tv_traintab_query, 6);
    }
    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;
    public TrainTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                INCLUDES, VIEWS_WITH_IDS));
    }
    public TrainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: icon 2, arrive 3, condition 5, date 4, depart 1,
        // query 6.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (CheckBox) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (Button) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flags to 1; hasPendingBindings stays true until executeBindings resets them.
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
