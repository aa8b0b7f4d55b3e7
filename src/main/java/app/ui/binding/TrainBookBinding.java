/*
 * Keeps the three passenger fields of the train booking layout in two-way sync with the bound
 * employee: user name, mobile and card number. The constructor maps nineteen views, of which the
 * base keeps the three EditTexts, and schedules a full rebind; setEmployee records a new model and
 * schedules a partial one. executeBindings fills the fields from the model each time and attaches
 * the inverse listeners only on a full rebind, after which each edit writes back into the model.
 * dirtyFlags carries the pending work between these calls under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.SimpleUser;

public class TrainBookBinding extends TrainBookBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Thirteen ids fill slots 6 to 18; slots 0 to 2 are the nested layouts and 3 to 5 the edit
     * fields, which mapBindings finds without ids.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tv_train_book_date, 6);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_depart_port, 7);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_depart_time, 8);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_no, 9);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_timeline, 10);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_duration, 11);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_arrive_port, 12);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_arrive_time, 13);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_seat, 14);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_price, 15);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_add, 16);
        VIEWS_WITH_IDS.put(R.id.rv_train_book_passenger, 17);
        VIEWS_WITH_IDS.put(R.id.tv_train_book_picker, 18);
    }
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    /**
     * The first field, from slot 3, writes the employee's user name; without a bound employee the
     * edit is not stored.
     */
    public InverseBindingListener inputFirstandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputFirst);
            SimpleUser employee = TrainBookBinding.this.employee;
            boolean employeeJavaLangObjectNull = false;
            employeeJavaLangObjectNull = (employee) != (null);
            if (employeeJavaLangObjectNull) {
                employee.setUserName(text);
            }
        }
    };
    /**
     * The second field comes from slot 5, not 4, and writes the mobile number.
     */
    public InverseBindingListener inputSecondandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputSecond);
            SimpleUser employee = TrainBookBinding.this.employee;
            boolean employeeJavaLangObjectNull = false;
            employeeJavaLangObjectNull = (employee) != (null);
            if (employeeJavaLangObjectNull) {
                employee.setMobile(text);
            }
        }
    };
    /**
     * The third field, from slot 4, writes the card number.
     */
    public InverseBindingListener inputThirdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputThird);
            SimpleUser employee = TrainBookBinding.this.employee;
            boolean employeeJavaLangObjectNull = false;
            employeeJavaLangObjectNull = (employee) != (null);
            if (employeeJavaLangObjectNull) {
                employee.setCardNo(text);
            }
        }
    };

    // bit 0: employee changed, bit 1: full rebind including the text listeners
    public long dirtyFlags = -1L;
    /**
     * An array size of 19 covers the highest slot, 18.
     */
    public TrainBookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                INCLUDES, VIEWS_WITH_IDS));
    }
    public TrainBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Edit fields are passed as inputFirst from slot 3, inputSecond from 5 and inputThird from
        // 4; the base stores them before the setTag calls below use them.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (EditText) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (EditText) bindings[5]
                , (TextView) bindings[9]
                , (EditText) bindings[4]
                , (ImageView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
        );
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputThird.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Flags become 2, so the first pass fills the three fields and attaches their listeners.
        markAllDirty();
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

    public void markAllDirty() {
        synchronized(this) {
            // Overwrites rather than ORs; 2 still matches the 0x3 mask, so the text refresh is not
            // lost.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setEmployee(Employee employee) {
        this.employee = employee;
        synchronized(this) {
            // OR keeps bit 1: setting an employee before the first pass gives 3, and both the fill
            // block and the listener block run once.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setEmployee during this pass is
            // not cleared unseen; it sets bit 0 again and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String uiEmployeeName = null;
        String uiEmployeePhone = null;
        String uiEmployeeCardNo = null;
        // Read once so all three fields come from one model.
        SimpleUser employee = TrainBookBinding.this.employee;

        // For example, flags 1 after setEmployee give 1 & 3 = 1, so the model is read, while 1 & 2
        // = 0 skips the listener block.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null employee leaves the strings null, which clears the fields.
                if (employee != null) {
                    uiEmployeeName = employee.getUserName();
                    uiEmployeePhone = employee.getMobile();
                    uiEmployeeCardNo = employee.getCardNo();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips a field whose text already matches, so the value an inverse
            // listener just wrote back does not reset the field.
            TextViewBindingAdapter.setText(this.inputFirst, uiEmployeeName);
            TextViewBindingAdapter.setText(this.inputSecond, uiEmployeePhone);
            TextViewBindingAdapter.setText(this.inputThird, uiEmployeeCardNo);
        }
        // the two-way text listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached after the texts were set in the same pass, so the initial fill does not
            // write back; setTextWatcher replaces a watcher it added earlier instead of adding a
            // second.
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, null, null, null, inputFirstandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, null, null, null, inputSecondandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputThird, null, null, null, inputThirdandroidTextAttrChanged);
        }
    }

}
