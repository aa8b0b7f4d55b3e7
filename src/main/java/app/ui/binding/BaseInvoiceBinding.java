/*
 * Binding contract for an invoice form. It keeps the invoice's text inputs, its two type labels
 * and the Invoice the form edits. Subclasses implement setInvoice to show the model, and
 * getInvoice returns whatever is stored in the field, which is null before any invoice is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

public abstract class BaseInvoiceBinding extends ViewDataBinding {
    public final EditText bankNameInput;
    public final EditText companyAddInput;
    public final EditText headInput;
    public final TextView invoiceTypeLabel;
    public final EditText bankAccountInput;
    public final EditText taxNumberInput;
    public final EditText companyTelInput;
    public final TextView invoiceTypeText;
    public Invoice invoice;


    public BaseInvoiceBinding(Object bindingComponent, View root, int localFieldCount, Button save, EditText bankNameInput, EditText companyAddInput, EditText headInput, TextView head, EditText bankAccountInput, EditText taxNumberInput, EditText companyTelInput, TextView type) {
        super(bindingComponent, root, localFieldCount);
        this.bankNameInput = bankNameInput;
        this.companyAddInput = companyAddInput;
        this.headInput = headInput;
        // The constructor argument named head is kept as invoiceTypeLabel and the one named type
        // as invoiceTypeText; the Button argument is not stored.
        this.invoiceTypeLabel = head;
        this.bankAccountInput = bankAccountInput;
        this.taxNumberInput = taxNumberInput;
        this.companyTelInput = companyTelInput;
        this.invoiceTypeText = type;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public abstract void setInvoice(Invoice invoice);

}
