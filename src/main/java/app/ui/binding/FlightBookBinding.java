/*
 * Keeps three text fields of the flight booking layout in two-way sync with a bound employee
 * model. The constructor resolves the layout's views into a ten-slot array, hands most of them to
 * the base class and schedules a full rebind, while setEmployee stores the model and schedules a
 * partial one. executeBindings later copies the model's user name, mobile and e-mail into the
 * fields. On a full rebind it also attaches the three inverse listeners, which write each edit
 * back into the model. A single dirtyFlags word, read and cleared under the object's lock, tells
 * executeBindings how much work is pending.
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

/**
 * Binds the contact of the flight booking form: its name, phone and e-mail fields (the e-mail in
 * the base's cardNoEdit slot) write back into the bound employee as the user types.
 */
public class FlightBookBinding extends EmployeeBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to binding-array slots 5 to 9; mapBindings fills slots 0 to 4 with the views
     * the layout marks for binding, such as the root layout and the edit fields.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tv_flight_book_tip, 5);
        VIEWS_WITH_IDS.put(R.id.rv_flight_book_trip, 6);
        VIEWS_WITH_IDS.put(R.id.tv_flight_book_add, 7);
        VIEWS_WITH_IDS.put(R.id.rv_flight_book_passenger, 8);
        VIEWS_WITH_IDS.put(R.id.tv_flight_book_picker, 9);
    }
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    /**
     * Inverse listener for the name field: copies its current text into the employee's user name,
     * and while no employee is bound the edit stays only in the view.
     */
    public InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameEdit);
            SimpleUser employee = FlightBookBinding.this.employee;
            boolean employeeJavaLangObjectNull = false;
            employeeJavaLangObjectNull = (employee) != (null);
            if (employeeJavaLangObjectNull) {
                employee.setUserName(text);
            }
        }
    };
    /**
     * Copies the phone field's text into the employee's mobile number when an employee is bound.
     */
    public InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            SimpleUser employee = FlightBookBinding.this.employee;
            boolean employeeJavaLangObjectNull = false;
            employeeJavaLangObjectNull = (employee) != (null);
            if (employeeJavaLangObjectNull) {
                employee.setMobile(text);
            }
        }
    };
    /**
     * Writes this field's text through setEmail, and executeBindings reads it back with getEmail;
     * with a null employee the text is not stored.
     */
    public InverseBindingListener cardNoEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(cardNoEdit);
            SimpleUser employee = FlightBookBinding.this.employee;
            boolean employeeJavaLangObjectNull = false;
            employeeJavaLangObjectNull = (employee) != (null);
            if (employeeJavaLangObjectNull) {
                employee.setEmail(text);
            }
        }
    };

    // bit 0: employee changed, bit 1: full rebind including the text listeners
    public long dirtyFlags = -1L;
    /**
     * Inflation-time constructor: mapBindings walks the root's view tree and returns a 10-element
     * array, which the second constructor unpacks by slot.
     */
    public FlightBookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Each cast must match the view type at that slot, or a ClassCastException is thrown here; the
     * three EditTexts come from slots 2, 4 and 3 in that order.
     */
    public FlightBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[7]
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (ImageView) bindings[9]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that identified this view as bound, as is done for every bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.cardNoEdit.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets dirtyFlags to 2, replacing the initial -1, so the first executeBindings both fills
        // the fields and attaches the text listeners.
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, bit 0 or bit 1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized(this) {
            // Assignment rather than OR; a pending bit 0 is replaced, but 2 still passes the 0x3
            // mask in executeBindings, so the text refresh is kept.
            dirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public void setEmployee(Employee employee) {
        // The field is written before the flag so the scheduled rebind sees the new model; a null
        // employee is allowed and clears the three fields on the next rebind.
        this.employee = employee;
        synchronized(this) {
            // OR keeps a pending bit 1: calling this right after construction turns 2 into 3, so
            // the first rebind still attaches the listeners.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        // Copies and clears the flags under the lock, then works on the local copy, so a
        // setEmployee arriving during binding sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String uiEmployeeName = null;
        String uiEmployeePhone = null;
        String uiEmployeeCardNo = null;
        // The model is read once into a local so all three fields come from the same object.
        SimpleUser employee = FlightBookBinding.this.employee;

        // Mask 0x3 matches bit 0 or bit 1: after setEmployee alone the flags are 1 and 1 & 3 = 1;
        // after the constructor they are 2 and 2 & 3 = 2; both read the model.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no employee the three strings stay null, so the fields are cleared.
                if (employee != null) {
                    uiEmployeeName = employee.getUserName();
                    uiEmployeePhone = employee.getMobile();
                    uiEmployeeCardNo = employee.getEmail();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter leaves a field alone when its text is unchanged, so rebinding a value
            // the user just typed does not reset the field or trigger its watcher again.
            TextViewBindingAdapter.setText(this.nameEdit, uiEmployeeName);
            TextViewBindingAdapter.setText(this.phoneEdit, uiEmployeePhone);
            TextViewBindingAdapter.setText(this.cardNoEdit, uiEmployeeCardNo);
        }
        // the two-way text listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The texts were set above in the same pass, so the first fill does not call these
            // listeners; setTextWatcher also replaces a watcher it added before instead of
            // stacking a second one.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cardNoEdit, null, null, null, cardNoEditandroidTextAttrChanged);
        }
    }

}
