/*
 * Binds an Invoice to the invoice form. Six EditTexts mirror the invoice's text fields both ways,
 * two TextViews show the invoice type and head type, and two detail layouts switch visibility by
 * invoice kind. setInvoice raises bit 0x1 and the constructor's initDirtyFlags raises 0x2;
 * executeBindings consumes both, using higher bits only as scratch marks for which derived values
 * to compute. The InverseBindingListeners write edits straight into the current invoice's public
 * fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

public class InvoiceBinding extends BaseInvoiceBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final LinearLayout bankLayout;
    public final LinearLayout vatDetailLayout;
    public final LinearLayout normalDetailLayout;
    /**
     * Only bits 0x1 (invoice changed) and 0x2 (initial pass) are set on this field. Bits 0x4 to
     * 0x2000 are raised on a local copy during a pass and never stored back.
     */
    public long dirtyFlags = -1L;
    /**
     * Each watcher below reads its EditText's text and assigns it to the matching Invoice field,
     * skipping the write when no invoice is bound.
     */
    public InverseBindingListener bankNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(bankNameInput);
            Invoice invoice = InvoiceBinding.this.invoice;
            if (invoice != null) {
                invoice.bankName = s;
            }
        }
    };
    public InverseBindingListener companyAddWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(companyAddInput);
            Invoice invoice = InvoiceBinding.this.invoice;
            if (invoice != null) {
                invoice.companyAdd = s;
            }
        }
    };
    public InverseBindingListener headWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(headInput);
            Invoice invoice = InvoiceBinding.this.invoice;
            if (invoice != null) {
                invoice.head = s;
            }
        }
    };
    public InverseBindingListener bankAccountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(bankAccountInput);
            Invoice invoice = InvoiceBinding.this.invoice;
            if (invoice != null) {
                invoice.bankAccount = s;
            }
        }
    };
    public InverseBindingListener taxNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(taxNumberInput);
            Invoice invoice = InvoiceBinding.this.invoice;
            if (invoice != null) {
                invoice.taxNumber = s;
            }
        }
    };
    public InverseBindingListener companyTelWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(companyTelInput);
            Invoice invoice = InvoiceBinding.this.invoice;
            if (invoice != null) {
                invoice.companyTel = s;
            }
        }
    };

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the save button is located by id, at index 12; indices 0 to 11 are the root and
        // views found from layout tags.
        viewsWithIds.put(R.id.btn_invoice_save, 12);
    }

    public InvoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public InvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by index to match the base constructor's order; for example,
        // headInput is bindings[4] and invoiceTypeLabel is bindings[3].
        super(bindingComponent, root, 0, (Button) bindings[12], (EditText) bindings[8], (EditText) bindings[10], (EditText) bindings[4], (TextView) bindings[3], (EditText) bindings[9], (EditText) bindings[6], (EditText) bindings[11], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bankLayout = (LinearLayout) bindings[1];
        this.bankLayout.setTag(null);
        this.vatDetailLayout = (LinearLayout) bindings[5];
        this.vatDetailLayout.setTag(null);
        this.normalDetailLayout = (LinearLayout) bindings[7];
        this.normalDetailLayout.setTag(null);
        this.bankNameInput.setTag(null);
        this.companyAddInput.setTag(null);
        this.headInput.setTag(null);
        this.invoiceTypeLabel.setTag(null);
        this.bankAccountInput.setTag(null);
        this.taxNumberInput.setTag(null);
        this.companyTelInput.setTag(null);
        this.invoiceTypeText.setTag(null);
        setRootTag(root);
        this.initDirtyFlags();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Invoice invoice = this.invoice;
        // Mask 0x3 means the invoice changed or this is the first pass. When neither bit is set,
        // every derived value keeps a default and no view is touched.
        long n3 = dirtyFlags & 0x3L;
        int headTypeResId;
        boolean incType;
        String bankName;
        String companyTel;
        String companyAdd;
        String head;
        String bankAccount;
        String taxNumber;
        boolean headEmptyFlag;
        String typeText;
        int normalDetailVisibility;
        boolean vatInvoice;
        if (n3 != 0L) {
            // A null invoice reads as not VAT and not inc type, with headTypeResId 0 and all
            // strings null, so the form is cleared.
            if (invoice != null) {
                headTypeResId = invoice.getHeadTypeResId();
                incType = invoice.isIncType();
                bankName = invoice.bankName;
                companyTel = invoice.companyTel;
                companyAdd = invoice.companyAdd;
                head = invoice.head;
                vatInvoice = invoice.vatInvoice;
                bankAccount = invoice.bankAccount;
                taxNumber = invoice.taxNumber;
            }
            else {
                vatInvoice = false;
                bankAccount = null;
                taxNumber = null;
                headTypeResId = 0;
                incType = false;
                companyTel = null;
                companyAdd = null;
                head = null;
                bankName = null;
            }
            if (n3 != 0L) {
                // Marks which branch applies. 0x400 (non-inc) later decides whether detailRequired
                // is read from the invoice, while 0x8 and 0x800 only record the inc branch.
                if (incType) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (vatInvoice) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A headTypeResId of -1 means no head type text. The 0x100 bit, set for any other id,
            // is what allows getString below, so -1 is never looked up as a resource.
            headEmptyFlag = (-1 == headTypeResId);
            // normalDetailLayout is VISIBLE (0) only for inc-type invoices and GONE (8) otherwise.
            if (incType) {
                normalDetailVisibility = 0;
            }
            else {
                normalDetailVisibility = 8;
            }
            // typeText uses the invoice's own vatInvoice value, taken before that local may be
            // forced to true further down.
            typeText = this.invoiceTypeText.getResources().getString(vatInvoice ? R.string.invoice_type_special_ele : R.string.invoice_type_universal_ele);
            if ((dirtyFlags & 0x3L) != 0L) {
                if (headEmptyFlag) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            vatInvoice = false;
            bankAccount = null;
            taxNumber = null;
            headEmptyFlag = false;
            headTypeResId = 0;
            incType = false;
            companyTel = null;
            typeText = null;
            normalDetailVisibility = 0;
            companyAdd = null;
            head = null;
            bankName = null;
        }
        String typeLabelText;
        // The null check matters because a missing invoice still raises 0x100 with the default id
        // 0.
        if ((dirtyFlags & 0x100L) != 0L && invoice != null) {
            typeLabelText = this.getRoot().getContext().getString(headTypeResId);
        }
        else {
            typeLabelText = null;
        }
        boolean detailRequired;
        // vatInvoice is asked only for non-inc invoices. For inc-type invoices the answer is
        // forced to true below.
        if ((dirtyFlags & 0x400L) != 0L && invoice != null) {
            detailRequired = invoice.vatInvoice;
        }
        else {
            detailRequired = false;
        }
        long n4 = dirtyFlags & 0x3L;
        // A -1 head type shows an empty label, and an inc-type invoice always requires the VAT
        // detail; without bits 0x3 both return to their defaults.
        if (n4 != 0L) {
            if (headEmptyFlag) {
                typeLabelText = "";
            }
            if (incType) {
                detailRequired = true;
            }
            if (n4 != 0L) {
                dirtyFlags |= detailRequired ? 0x2000L : 0x1000L;
            }
        }
        else {
            detailRequired = false;
            typeLabelText = null;
        }
        long n5 = dirtyFlags & 0x3L;
        // the VAT detail section is shown for VAT invoices and whenever the invoice type requires it
        int vatDetailVisibility;
        // Example: incType true and vatInvoice false give detailRequired true, so both sections
        // show (0). Both false give GONE (8) for both. incType false with vatInvoice true shows
        // only the VAT section.
        if (n5 != 0L) {
            if (detailRequired) {
                vatInvoice = true;
            }
            if (n5 != 0L) {
                dirtyFlags |= vatInvoice ? 0x80L : 0x40L;
            }
            vatDetailVisibility = !vatInvoice ? 8 : 0;
        }
        else {
            vatDetailVisibility = 0;
        }
        // On the first pass these texts are set before the watchers exist, so the initial fill is
        // not written back into the invoice.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.vatDetailLayout.setVisibility(vatDetailVisibility);
            this.normalDetailLayout.setVisibility(normalDetailVisibility);
            TextViewBindingAdapter.setText(this.bankNameInput, bankName);
            TextViewBindingAdapter.setText(this.companyAddInput, companyAdd);
            TextViewBindingAdapter.setText(this.headInput, head);
            TextViewBindingAdapter.setText(this.invoiceTypeLabel, typeLabelText);
            TextViewBindingAdapter.setText(this.bankAccountInput, bankAccount);
            TextViewBindingAdapter.setText(this.taxNumberInput, taxNumber);
            TextViewBindingAdapter.setText(this.companyTelInput, companyTel);
            TextViewBindingAdapter.setText(this.invoiceTypeText, typeText);
        }
        // Bit 0x2 appears only on the initial pass, so each input gets its watcher once unless
        // initDirtyFlags runs again.
        if ((dirtyFlags & 0x2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.bankNameInput, null, null, null, this.bankNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.companyAddInput, null, null, null, this.companyAddWatcher);
            TextViewBindingAdapter.setTextWatcher(this.headInput, null, null, null, this.headWatcher);
            TextViewBindingAdapter.setTextWatcher(this.bankAccountInput, null, null, null, this.bankAccountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.taxNumberInput, null, null, null, this.taxNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.companyTelInput, null, null, null, this.companyTelWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setInvoice(Invoice invoice) {
        // The model is stored before 0x1 is raised, so the pass scheduled below reads the new
        // invoice. Observers of property id 7 are notified first.
        this.invoice = invoice;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Sets only 0x2, replacing the -1 start value. The first pass therefore fills the views from
     * whatever invoice is bound then, possibly none, and installs the watchers.
     */
    public void initDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
}
