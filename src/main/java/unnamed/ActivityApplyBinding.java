/*
 * Binding for the apply screen with no variables; it only exposes the views. The bindings array
 * holds 14 slots, slot 0 being the root found by tag and slots 1 to 13 mapped from ids by
 * VIEWS_WITH_IDS, and the constructor casts each slot to its field. The dirty flag is set at
 * construction and cleared by the first executeBindings, and only invalidateAll sets it again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

/**
 * Binding of activity_apply, the travel application detail; it has no variables, the screen fills
 * the views.
 */
public class ActivityApplyBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Each value is the slot index in the bindings array: rv_apply_route maps to 3, which the
        // constructor casts to rvRoute.
        VIEWS_WITH_IDS.put(R.id.tv_apply_order_number, 1);
        VIEWS_WITH_IDS.put(R.id.tv_apply_route_label, 2);
        VIEWS_WITH_IDS.put(R.id.rv_apply_route, 3);
        VIEWS_WITH_IDS.put(R.id.tv_apply_person_label, 4);
        VIEWS_WITH_IDS.put(R.id.rv_apply_persons, 5);
        VIEWS_WITH_IDS.put(R.id.tv_apply_book_account, 6);
        VIEWS_WITH_IDS.put(R.id.tv_apply_amount, 7);
        VIEWS_WITH_IDS.put(R.id.tv_apply_book_date, 8);
        VIEWS_WITH_IDS.put(R.id.tv_apply_amount_include, 9);
        VIEWS_WITH_IDS.put(R.id.tv_apply_reasons, 10);
        VIEWS_WITH_IDS.put(R.id.tv_apply_approval_step, 11);
        VIEWS_WITH_IDS.put(R.id.rv_apply_approval, 12);
        VIEWS_WITH_IDS.put(R.id.btn_apply_submit, 13);
    }
    public final LinearLayout mboundView0;
    public final TextView tvOrderNumber;
    public final TextView tvRouteLabel;
    public final RecyclerView rvRoute;
    public final TextView tvPersonLabel;
    public final RecyclerView rvPersons;
    public final TextView tvBookAccount;
    public final TextView tvAmount;
    public final TextView tvBookDate;
    public final TextView tvAmountInclude;
    public final TextView tvReasons;
    public final TextView tvApprovalStep;
    public final RecyclerView rvApproval;
    public final Button btnSubmit;

    /**
     * Starts with all bits set, so a new binding reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;
    public ActivityApplyBinding(DataBindingComponent bindingComponent, View root) {
        // 14 must match the slot count, one more than the highest index in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivityApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, as there are no variables to observe.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root was found by.
        this.mboundView0.setTag(null);
        this.tvOrderNumber = (TextView) bindings[1];
        this.tvRouteLabel = (TextView) bindings[2];
        this.rvRoute = (RecyclerView) bindings[3];
        this.tvPersonLabel = (TextView) bindings[4];
        this.rvPersons = (RecyclerView) bindings[5];
        this.tvBookAccount = (TextView) bindings[6];
        this.tvAmount = (TextView) bindings[7];
        this.tvBookDate = (TextView) bindings[8];
        this.tvAmountInclude = (TextView) bindings[9];
        this.tvReasons = (TextView) bindings[10];
        this.tvApprovalStep = (TextView) bindings[11];
        this.rvApproval = (RecyclerView) bindings[12];
        this.btnSubmit = (Button) bindings[13];
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there are no views to update; the pass only clears the flag.
            dirtyFlags = 0;
        }
    }
}
