/*
 * Base for the cost-center binding: it holds the bound CostCenter and the two inputs the subclass
 * writes, and it declares setCostCenter for the subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

public abstract class CostCenterBindingBase extends ViewDataBinding {
    public CostCenter costCenter;
    public final EditText remarksInput;
    public final EditText nameInput;

    /**
     * Only the two EditTexts are kept. The button and both TextViews are accepted but not stored.
     */
    public CostCenterBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button btnCostSave
        , EditText etCostRemarks
        , EditText etCostName
        , TextView tvCostBackup
        , TextView tvCostName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.remarksInput = etCostRemarks;
        this.nameInput = etCostName;
    }

    /**
     * Implementations must store the model and schedule a rebind.
     */
    public abstract void setCostCenter(CostCenter costCenter);

    public CostCenter getCostCenter() {
        return costCenter;
    }
}
