/*
 * Abstract data-binding base for screens that edit an Employee: it exposes three EditText inputs
 * as public final fields and holds the bound Employee, which subclasses set through setEmployee
 * and push into the inputs when their bindings execute.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.model.Employee;

public abstract class EmployeeBindingBase extends ViewDataBinding {

    public final EditText employeeNameInput;

    public final EditText employeePhone;

    public final EditText employeeValidNumber;

    public Employee employee;

    /**
     * The super call must come first; after it, the three input views are stored from the matching
     * constructor arguments, and these three are the only views kept as fields.
     */
    public EmployeeBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView rvHotelBookPassenger
            , TextView tvHotelBookAmount
            , EditText employeeNameInput
            , TextView tvHotelBookDate
            , TextView tvHotelBookRule
            , TextView tvHotelBookTip
            , TextView tvTrainBookTitle
            , EditText employeePhone
            , EditText employeeValidNumber
            , ImageView ivTrainPicker
            ) {
        super(bindingComponent, root, localFieldCount);
            this.employeeNameInput = employeeNameInput;
            this.employeePhone = employeePhone;
            this.employeeValidNumber = employeeValidNumber;
        }






    /**
     * In HotelBookBinding this stores the field, marks it dirty and requests a rebind; getEmployee
     * returns the stored field directly.
     */
    public abstract void setEmployee(Employee employee);


    public Employee getEmployee() {
        return employee;
    }


}
