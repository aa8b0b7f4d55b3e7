/*
 * Abstract data-binding base for a delivery form. It keeps six of the form's views in final fields
 * and holds the Delivery being edited, which a subclass assigns in setDelivery and callers read
 * back through getDelivery.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

public abstract class DeliveryBinding extends ViewDataBinding {
    // views
    public final android.widget.EditText detailAddEdit;
    public final android.widget.EditText emailEdit;
    public final android.widget.TextView deliverCycleText;
    public final android.widget.EditText mobileEdit;
    public final android.widget.EditText nameEdit;
    public final android.widget.TextView deliverTypeText;
    /**
     * Public and non-final. DeliveryEditBinding assigns it in setDelivery, and its listeners write
     * edited text into its fields.
     */
    public Delivery delivery;

    public DeliveryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnDeliverySave
        , android.widget.EditText detailAddEdit
        , android.widget.TextView etDeliveryArea
        , android.widget.EditText emailEdit
        , android.widget.TextView deliverCycleText
        , android.widget.EditText mobileEdit
        , android.widget.EditText nameEdit
        , android.widget.TextView tvCostName
        , android.widget.TextView deliverTypeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.detailAddEdit = detailAddEdit;
        this.emailEdit = emailEdit;
        this.deliverCycleText = deliverCycleText;
        this.mobileEdit = mobileEdit;
        this.nameEdit = nameEdit;
        this.deliverTypeText = deliverTypeText;
    }
    public abstract void setDelivery(Delivery delivery);

    /**
     * Returns the field as stored, which is null until something assigns it.
     */
    public Delivery getDelivery() {
        return delivery;
    }

}
