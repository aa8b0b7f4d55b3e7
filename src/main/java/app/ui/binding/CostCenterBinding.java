/*
 * Binds a CostCenter's name and remarks two ways into two EditTexts. setCostCenter stores the
 * model and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings copies the model's
 * fields into the inputs on either bit. Only on 0x2 does it also attach the text watchers. Those
 * watchers push each edit straight back into whichever CostCenter is current at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

public class CostCenterBinding extends CostCenterBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Writes edits from remarksInput into costCenter.remarks. It sets no dirty bit and requests no
     * rebind, so typing does not schedule another binding pass. With a null costCenter the edit is
     * not stored anywhere.
     */
    public InverseBindingListener remarksInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String remarks = TextViewBindingAdapter.getTextString(remarksInput);
            CostCenter costCenter = CostCenterBinding.this.costCenter;

            if (costCenter != null) {
                // costCenter.remarks = remarks
                costCenter.remarks = remarks;
            }
        }
    };
    /**
     * This is the nameInput counterpart. It reads this.costCenter at change time, so it follows
     * any later setCostCenter without being re-attached.
     */
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameInput);
            CostCenter costCenter = CostCenterBinding.this.costCenter;

            if (costCenter != null) {
                // costCenter.name = name
                costCenter.name = name;
            }
        }
    };
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;

    static {
        // Slots 4 to 6 hold views with no bound values; slots 0 to 3 are the two layouts and the
        // two inputs.
        sViewsWithIds.put(R.id.tv_cost_name, 4);
        sViewsWithIds.put(R.id.tv_cost_backup, 5);
        sViewsWithIds.put(R.id.btn_cost_save, 6);
    }

    public CostCenterBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CostCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.remarksInput.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // contentLayout sits in slot 1 and has its tag cleared like the other bound views.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCostCenter(CostCenter CostCenter) {
        this.costCenter = CostCenter;
        synchronized(this) {
            // Bit 0x1 means the model changed, which triggers only a text refresh and not the
            // watchers.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CostCenter costCenter = this.costCenter;
        java.lang.String costCenterRemarks = null;
        java.lang.String costCenterName = null;

        // Mask 0x3 covers a new model or a full invalidate. A null model leaves both strings null,
        // which clears both inputs.
        if ((dirtyFlags & 0x3L) != 0) {

                if (costCenter != null) {
                    // read costCenter.remarks
                    costCenterRemarks = costCenter.remarks;
                    // read costCenter.name
                    costCenterName = costCenter.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.remarksInput, costCenterRemarks);
            TextViewBindingAdapter.setText(this.nameInput, costCenterName);
        }
        // Watchers are attached only on invalidate (0x2), so repeated setCostCenter calls do not
        // re-register them.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null, remarksInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * This is overwritten to 0x2 by invalidateAll in the constructor.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
