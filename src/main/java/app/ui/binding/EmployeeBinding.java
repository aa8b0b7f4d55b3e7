/*
 * Abstract data-binding base for an employee form. It keeps the name, phone and card-number edit
 * texts in final fields and holds an Employee that subclasses take through setEmployee.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.Employee;

public abstract class EmployeeBinding extends ViewDataBinding {
    // views
    public final android.widget.EditText nameEdit;
    public final android.widget.EditText phoneEdit;
    public final android.widget.EditText cardNoEdit;
    /**
     * Public and non-final. Nothing in this class assigns it, so it stays null until a subclass or
     * caller does.
     */
    public Employee employee;

    public EmployeeBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView cardTypesView
        , androidx.recyclerview.widget.RecyclerView passengersView
        , android.widget.TextView addPassengerText
        , android.widget.EditText nameEdit
        , android.widget.EditText phoneEdit
        , android.widget.EditText cardNoEdit
        , android.widget.ImageView cardTypeImage
        , android.widget.TextView cardTypeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.cardNoEdit = cardNoEdit;
    }
    public abstract void setEmployee(Employee employee);

}
