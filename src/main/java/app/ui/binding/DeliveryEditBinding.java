package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

/**
 * Two-way binding of a Delivery's six text fields. Each view writes straight into the public field
 * of the same name.
 */
public class DeliveryEditBinding extends DeliveryBinding  {

    /**
     * No included layouts.
     */
    public static final ViewDataBinding.d_2 sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cost_name, 8);
        sViewsWithIds.put(R.id.et_delivery_area, 9);
        sViewsWithIds.put(R.id.btn_delivery_save, 10);
    }
    // views
    public final android.widget.LinearLayout formLayout;
    public final android.widget.LinearLayout buttonLayout;
    // listeners
    public c.k.g_2 detailAddListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of delivery.detailAdd
            String value = c.k.j.c_2.a(detailAddEdit);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.detailAdd = value;
            }
        }
    };
    public c.k.g_2 emailListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of delivery.email
            String value = c.k.j.c_2.a(emailEdit);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.email = value;
            }
        }
    };
    /**
     * deliverCycleText and deliverTypeText are TextViews, yet they get text listeners too, so text
     * set in code flows back into the model.
     */
    public c.k.g_2 deliverCycleListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of delivery.deliverCycle
            String value = c.k.j.c_2.a(deliverCycleText);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.deliverCycle = value;
            }
        }
    };
    public c.k.g_2 mobileListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of delivery.mobile
            String value = c.k.j.c_2.a(mobileEdit);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.mobile = value;
            }
        }
    };
    public c.k.g_2 nameListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of delivery.name
            String value = c.k.j.c_2.a(nameEdit);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.name = value;
            }
        }
    };
    public c.k.g_2 deliverTypeListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of delivery.deliverType
            String value = c.k.j.c_2.a(deliverTypeText);
            Delivery delivery = DeliveryEditBinding.this.delivery;
            boolean deliveryNotNull = (delivery) != (null);
            if (deliveryNotNull) {
                delivery.deliverType = value;
            }
        }
    };

    /**
     * 11 covers slots 0..10. It must grow if a view with an id is added.
     */
    public DeliveryEditBinding(c.k.e_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match the base constructor's parameter order: area is slot 9, cost name is
     * 8, save button is 10.
     */
    public DeliveryEditBinding(c.k.e_2 bindingComponent, View root, Object[] bindings) {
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
        w(root);
        // Begins with 0x2 so the first pass both fills the fields and installs the listeners.
        invalidateAll();
    }

    /**
     * Overwrites the pending flags with 0x2, which includes a listener reinstall.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        v();
    }

    @Override
    public boolean p() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(5);
        super.v();
    }
    @Override
    public void i() {
        long dirtyFlags = 0;
        synchronized(this) {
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
        // A null delivery clears all six views to null.
        if ((dirtyFlags & 0x3L) != 0) {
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
            c.k.j.c_2.c(this.detailAddEdit, deliveryDetailAdd);
            c.k.j.c_2.c(this.emailEdit, deliveryEmail);
            c.k.j.c_2.c(this.deliverCycleText, deliveryDeliverCycle);
            c.k.j.c_2.c(this.mobileEdit, deliveryMobile);
            c.k.j.c_2.c(this.nameEdit, deliveryName);
            c.k.j.c_2.c(this.deliverTypeText, deliveryDeliverType);
        }
        // Install listeners only on the 0x2 pass, so they are not re-added on every data change.
        if ((dirtyFlags & 0x2L) != 0) {
            c.k.j.c_2.d(this.detailAddEdit, null, null, null, detailAddListener);
            c.k.j.c_2.d(this.emailEdit, null, null, null, emailListener);
            c.k.j.c_2.d(this.deliverCycleText, null, null, null, deliverCycleListener);
            c.k.j.c_2.d(this.mobileEdit, null, null, null, mobileListener);
            c.k.j.c_2.d(this.nameEdit, null, null, null, nameListener);
            c.k.j.c_2.d(this.deliverTypeText, null, null, null, deliverTypeListener);
        }
    }
    // dirty flags: 0x1L delivery changed, 0x2L listeners still to be installed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
