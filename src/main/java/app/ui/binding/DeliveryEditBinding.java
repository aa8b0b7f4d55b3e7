/*
 * Keeps the public fields of a Delivery and a form of six text views in step in both directions.
 * executeBindings copies mobile, deliver type, detail address, name, deliver cycle and email into
 * the views, and six inverse listeners write edited text straight back into the same fields.
 * setDelivery sets bit 0x1 and invalidateAll sets 0x2, and executeBindings reads and clears both
 * bits under the object's lock. Values are pushed when either bit is set, but text watchers are
 * attached only on passes that carry 0x2, which the constructor ensures for the first pass.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

public class DeliveryEditBinding extends DeliveryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8, 9 and 10 are found by id; the form's other views come from tagged slots 0 to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cost_name, 8);
        sViewsWithIds.put(R.id.et_delivery_area, 9);
        sViewsWithIds.put(R.id.btn_delivery_save, 10);
    }
    // views
    public final android.widget.LinearLayout formLayout;
    /**
     * formLayout is slot 0 and buttonLayout slot 1; neither gets any bound value.
     */
    public final android.widget.LinearLayout buttonLayout;
    // listeners
    public InverseBindingListener detailAddListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of delivery.detailAdd
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(detailAddEdit);
            // The qualified this reaches the outer binding's field from inside the anonymous
            // listener. It is read once, and an edit is dropped while no delivery is set.
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                // Assigns the public field directly rather than calling a setter.
                delivery.detailAdd = value;
            }
        }
    };
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of delivery.email
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.email = value;
            }
        }
    };
    /**
     * deliverCycleText is a TextView, not an EditText. Its watcher still fires whenever its text
     * changes, including when executeBindings sets it.
     */
    public InverseBindingListener deliverCycleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of delivery.deliverCycle
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deliverCycleText);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.deliverCycle = value;
            }
        }
    };
    public InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of delivery.mobile
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEdit);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.mobile = value;
            }
        }
    };
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of delivery.name
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.name = value;
            }
        }
    };
    public InverseBindingListener deliverTypeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of delivery.deliverType
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deliverTypeText);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.deliverType = value;
            }
        }
    };

    public DeliveryEditBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 11 slots: 0 to 7 are tagged views and 8 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DeliveryEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base parameters in order, for example nameEdit is slot 3, mobileEdit
        // slot 4 and deliverTypeText slot 2. Changing the layout's tags means changing these
        // indices.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // These fields were assigned by the DeliveryBinding constructor, so they can be used right
        // after super returns to clear the tags that mapBindings relied on.
        this.detailAddEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.deliverCycleText.setTag(null);
        this.mobileEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.formLayout = (android.widget.LinearLayout) bindings[0];
        this.formLayout.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[1];
        this.buttonLayout.setTag(null);
        this.deliverTypeText.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled pass finds every view field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because it passes both the data mask 0x3 and the watcher
                // test 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDelivery(Delivery delivery) {
        // The field is stored before the flag is set, so the pass that follows reads the new
        // delivery.
        this.delivery = delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, using property id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset in one locked step, so a setDelivery running meanwhile
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryMobile = null;
        java.lang.String deliveryDeliverType = null;
        java.lang.String deliveryDetailAdd = null;
        java.lang.String deliveryName = null;
        java.lang.String deliveryDeliverCycle = null;
        java.lang.String deliveryEmail = null;
        Delivery delivery = this.delivery;
        // Example: setDelivery leaves 0x1, which passes 0x3 and pushes values but fails the 0x2
        // test, so the watchers are not attached twice.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no delivery, all six strings stay null and each view is given null text.
            if (delivery != null) {
                deliveryMobile = delivery.mobile;
                deliveryDeliverType = delivery.deliverType;
                deliveryDetailAdd = delivery.detailAdd;
                deliveryName = delivery.name;
                deliveryDeliverCycle = delivery.deliverCycle;
                deliveryEmail = delivery.email;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailAddEdit, deliveryDetailAdd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, deliveryEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliverCycleText, deliveryDeliverCycle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEdit, deliveryMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, deliveryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliverTypeText, deliveryDeliverType);
        }
        // Reached only after invalidateAll, which by default means once, on the first pass after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.detailAddEdit, null, null, null, detailAddListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliverCycleText, null, null, null, deliverCycleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, mobileListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliverTypeText, null, null, null, deliverTypeListener);
        }
    }
    // dirty flags: 0x1L delivery changed, 0x2L listeners still to be installed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
