/*
 * Declares the binding contract for a company application form. Concrete subclasses pass in the
 * inflated views, and this class keeps five of the EditTexts so callers can read or edit them. The
 * ApplyCompany model is pushed into the views through setApplyCompany. The constructor hands only
 * the binding component, root and local field count to ViewDataBinding; the buttons, labels and
 * images it receives are not stored by this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.ApplyCompany;

public abstract class BaseApplyCompanyBinding extends ViewDataBinding {
    public final EditText companyNameInput;
    public final EditText taxNumberInput;
    public final EditText bankNameInput;
    public final EditText bankAccountInput;
    public final EditText companyAddressInput;
    /**
     * Model shown by the form. This class never assigns it, so it stays null until a subclass
     * stores one.
     */
    public ApplyCompany applyCompany;


    public BaseApplyCompanyBinding(Object bindingComponent, View root, int localFieldCount, Button cancel, Button submit, ConstraintLayout successView, CardView view, EditText companyNameInput, TextView companyNameLabel, EditText taxNumberInput, EditText bankNameInput, EditText bankAccountInput, EditText companyAddressInput, ImageView imageView, ImageView bankImage, ImageView addressImage, TextView accountTipText, TextView taxNumberLabel, TextView bankNameLabel, TextView bankAccountLabel, TextView companyAddressLabel, TextView linkManLabel, TextView linkPhoneLabel, TextView invoiceInfoLabel, TextView head, TextView exclusive, TextView companyCode) {
        super(bindingComponent, root, localFieldCount);

        this.companyNameInput = companyNameInput;
        this.taxNumberInput = taxNumberInput;
        this.bankNameInput = bankNameInput;
        this.bankAccountInput = bankAccountInput;
        this.companyAddressInput = companyAddressInput;
    }

    /**
     * Entry point through which callers hand the form its ApplyCompany. The sibling bindings in
     * this package implement such setters by storing the value, raising a dirty bit and requesting
     * a rebind.
     */
    public  abstract void setApplyCompany(ApplyCompany applyCompany);

}
