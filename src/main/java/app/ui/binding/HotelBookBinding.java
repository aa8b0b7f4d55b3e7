/*
 * Two-way data binding that shows an Employee's fields in three text inputs and writes edits back
 * into it. setEmployee marks the employee dirty and requests a rebind; executeBindings then reads
 * the user name, email and mobile into the inputs and, on the first pass only, attaches the three
 * InverseBindingListener watchers. The watchers and executeBindings share the employee field, and
 * dirtyFlags is read and cleared under the object's lock.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.SimpleUser;

public class HotelBookBinding extends EmployeeBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ids map to slots 8 to 14; slots 0 to 7 are the root, four LinearLayouts and three inputs,
     * which mapBindings finds by tag, giving 15 slots in total.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.tv_hotel_book_title, 8);
            viewIdMap.put(R.id.tv_hotel_book_date, 9);
            viewIdMap.put(R.id.tv_hotel_book_rule, 10);
            viewIdMap.put(R.id.tv_hotel_book_tip, 11);
            viewIdMap.put(R.id.tv_hotel_book_amount, 12);
            viewIdMap.put(R.id.rv_hotel_book_passenger, 13);
            viewIdMap.put(R.id.tv_train_book_picker, 14);
        }

    public final LinearLayout rootLayout;

    public final LinearLayout dateLayout;

    public final LinearLayout ruleLayout;

    public final LinearLayout tipLayout;

    public final LinearLayout amountLayout;
    /**
     * Runs when the name input changes and copies its text into the employee's user name; with no
     * employee bound the edit is dropped.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            //  dispatch change event for input refer to android:text="@{......}"
            String employeeName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(employeeNameInput);

            SimpleUser user = HotelBookBinding.this.employee;
            if ((user != null)) {
                user.setUserName(employeeName);
            }
        }
    };
    /**
     * The phone input's text is written to the employee's email, matching executeBindings, which
     * fills this input from getEmail.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            //  dispatch change event for input refer to android:text="@{......}"
            String employeePhone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(HotelBookBinding.this.employeePhone);

            SimpleUser user = HotelBookBinding.this.employee;
            if ((user != null)) {
                user.setEmail(employeePhone);
            }
        }
    };
    /**
     * The valid-number input's text goes to setMobile, the counterpart of the getMobile read in
     * executeBindings.
     */
    public InverseBindingListener validWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            //  dispatch change event for input refer to android:text="@{......}"
            String employeeValidNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(HotelBookBinding.this.employeeValidNumber);

            SimpleUser user = HotelBookBinding.this.employee;
            if ((user != null)) {
                user.setMobile(employeeValidNumber);
            }
        }
    };

    // 0x1: employee changed, 0x2: text watchers not yet attached
    public long dirtyFlags = -1L;


    public HotelBookBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
}

    /**
     * Slots are passed by position: 5 is the name input, 7 the phone input and 6 the valid-number
     * input, so a layout change means changing these indices.
     */
    public HotelBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
			, 0,
			(RecyclerView) bindings[13]
			, (TextView) bindings[12]
			, (EditText) bindings[5]
			, (TextView) bindings[9]
			, (TextView) bindings[10]
			, (TextView) bindings[11]
			, (TextView) bindings[8]
			, (EditText) bindings[7]
			, (EditText) bindings[6]
			, (ImageView) bindings[14]
			);
	    this.rootLayout = (LinearLayout) bindings[0];
	    this.rootLayout.setTag(null);
	    this.dateLayout = (LinearLayout) bindings[1];
	    this.dateLayout.setTag(null);
	    this.ruleLayout = (LinearLayout) bindings[2];
	    this.ruleLayout.setTag(null);
	    this.tipLayout = (LinearLayout) bindings[3];
	    this.tipLayout.setTag(null);
	    this.amountLayout = (LinearLayout) bindings[4];
	    this.amountLayout.setTag(null);
	    this.employeeNameInput.setTag(null);
	    this.employeePhone.setTag(null);
	    this.employeeValidNumber.setTag(null);
	    setRootTag(root);
    // initialize must run last, after every field is assigned, since the rebind it requests reads
    // the inputs and watchers.
    initialize();
}

    @Override
    public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setEmployee arriving during this pass
    // sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
    }
    SimpleUser employee = this.employee;
    java.lang.String employeeName = null;
    java.lang.String employeePhone = null;
    java.lang.String employeeValidNumber = null;

    // Either bit refreshes the inputs; with no employee all three values stay null, so the first
    // pass writes null into the inputs.
    if ((dirtyFlags & 0x3L) != 0) {



        if (employee != null) {
            employeeName = employee.getUserName();
            employeePhone = employee.getEmail();
            employeeValidNumber = employee.getMobile();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeNameInput, employeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeePhone, employeePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeValidNumber, employeeValidNumber);
    }
    // Bit 0x2 is set only by initialize, so the watchers are attached once; later employee changes
    // set only 0x1 and skip this block.
    if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.employeeNameInput, null, null, null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.employeePhone, null, null, null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.employeeValidNumber, null, null, null, validWatcher);
    }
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

    public void initialize() {
        // This replaces the -1 field value, so the first pass refreshes the text through the 0x3
        // mask and attaches the watchers even though no employee bit is set.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setEmployee(Employee employee) {
        this.employee = employee;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


}
