/*
 * Binds an ApplyCompany model to five EditText views in both directions. Model values reach the
 * views in executeBindings, and typed text goes back through five InverseBindingListener objects
 * that call a setter on whatever model is current when the text changes. A long bitmask records
 * pending work: setApplyCompany sets bit 0, markDirty sets bit 1, and executeBindings reads and
 * clears the mask inside a synchronized block. The constructor ends with markDirty, so the first
 * pass writes every field and attaches the text watchers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.ApplyCompany;

public class ApplyCompanyBinding extends BaseApplyCompanyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills; ids map to slots 7 to 25,
     * while slots 0 to 6 are outside this map and hold the root, the container and the five
     * inputs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final LinearLayout containerLayout;
    /**
     * Copies the text of companyNameInput into the model's company address each time the watcher
     * attached in executeBindings fires. If no model is set, the edit is not stored anywhere.
     */
    public InverseBindingListener companyAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(companyNameInput);
            ApplyCompany applyCompany = ApplyCompanyBinding.this.applyCompany;
            if (applyCompany != null) {
                applyCompany.setCompanyAddress(str);
            }
        }
    };
    /**
     * Same pattern: the text of taxNumberInput goes to setCode.
     */
    public InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(taxNumberInput);
            ApplyCompany applyCompany = ApplyCompanyBinding.this.applyCompany;
            if (applyCompany != null) {
                applyCompany.setCode(str);
            }
        }
    };
    /**
     * The text of bankNameInput goes to setCompanyTitle.
     */
    public InverseBindingListener companyTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(bankNameInput);
            ApplyCompany applyCompany = ApplyCompanyBinding.this.applyCompany;
            if (applyCompany != null) {
                applyCompany.setCompanyTitle(str);
            }
        }
    };
    /**
     * The text of bankAccountInput goes to setContactName.
     */
    public InverseBindingListener contactNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(bankAccountInput);
            ApplyCompany applyCompany = ApplyCompanyBinding.this.applyCompany;
            if (applyCompany != null) {
                applyCompany.setContactName(str);
            }
        }
    };
    /**
     * The text of companyAddressInput goes to setContactPhone. executeBindings fills this view
     * from getContactPhone, so the view and the model field pair up the same way in both
     * directions.
     */
    public InverseBindingListener contactPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(companyAddressInput);
            ApplyCompany applyCompany = ApplyCompanyBinding.this.applyCompany;
            if (applyCompany != null) {
                applyCompany.setContactPhone(str);
            }
        }
    };
    /**
     * Starts at -1, with every bit set, but markDirty in the constructor overwrites it with 2
     * before any binding pass runs.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivApplyCompanyBackground, 7);
        sViewsWithIds.put(R.id.ivApplyCompanyLogo, 8);
        sViewsWithIds.put(R.id.cvApplyCompany, 9);
        sViewsWithIds.put(R.id.tvApplyCompanyTitle, 10);
        sViewsWithIds.put(R.id.ivApplyCompanyBack, 11);
        sViewsWithIds.put(R.id.tvApplyCompanyName, 12);
        sViewsWithIds.put(R.id.tvApplyCompanyCity, 13);
        sViewsWithIds.put(R.id.etApplyCompanyCity, 14);
        sViewsWithIds.put(R.id.tvApplyCompanyPerson, 15);
        sViewsWithIds.put(R.id.tvApplyCompanyPhone, 16);
        sViewsWithIds.put(R.id.tvApplyCompanyCode, 17);
        sViewsWithIds.put(R.id.tvApplyCompanyCodeAction, 18);
        sViewsWithIds.put(R.id.tvApplyCompanyAddress, 19);
        sViewsWithIds.put(R.id.tvApplyCompanyTip, 20);
        sViewsWithIds.put(R.id.btnApplyCompanySubmit, 21);
        sViewsWithIds.put(R.id.btnApplyCompanyBack, 22);
        sViewsWithIds.put(R.id.clApplyCompanyLicense, 23);
        sViewsWithIds.put(R.id.tvApplyCompanyAgress, 24);
        sViewsWithIds.put(R.id.tvApplyCompanyLicense, 25);
    }

    public ApplyCompanyBinding(DataBindingComponent bindingComponent, View view) {
        // 26 slots cover indices 0 through 25, and 25 is the highest index used in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    public ApplyCompanyBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The argument order fixes which array slot reaches which superclass parameter, so
        // reordering either side moves views between fields. Slots 2 to 6 are the five EditText
        // views used by the listeners and by executeBindings.
        super(bindingComponent, view, 0, (Button) objArr[22], (Button) objArr[21], (ConstraintLayout) objArr[23], (CardView) objArr[9], (EditText) objArr[6], (TextView) objArr[14], (EditText) objArr[5], (EditText) objArr[2], (EditText) objArr[3], (EditText) objArr[4], (ImageView) objArr[11], (ImageView) objArr[7], (ImageView) objArr[8], (TextView) objArr[19], (TextView) objArr[24], (TextView) objArr[13], (TextView) objArr[17], (TextView) objArr[18], (TextView) objArr[25], (TextView) objArr[12], (TextView) objArr[15], (TextView) objArr[16], (TextView) objArr[20], (TextView) objArr[10]);
        // Clears the tag on each bound view once mapBindings has located it.
        this.companyNameInput.setTag(null);
        this.taxNumberInput.setTag(null);
        this.bankNameInput.setTag(null);
        this.bankAccountInput.setTag(null);
        this.companyAddressInput.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) objArr[1];
        this.containerLayout.setTag(null);
        // Attaches this binding to the root view before the first rebind is requested.
        setRootTag(view);
        // Stays last because it sets bit 1 and requests a rebind, and every field has to be
        // assigned before that first pass reads them.
        markDirty();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        // Reading and clearing under one lock means a setter running at the same time either sets
        // its bit before the read, so this pass handles it, or after the clear, so a later pass
        // does. No bit is lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApplyCompany applyCompany = this.applyCompany;
        // bit 0: model changed; bit 1: full rebind, which also attaches the text watchers
        long j2 = j & 3;
        // Worked cases: j = 2 (the first pass, with no model) gives j2 = 2, so all five fields are
        // set to null. j = 1 after setApplyCompany gives j2 = 1, so the fields are filled from the
        // model. j = 0 skips both blocks. A null model empties the fields instead of leaving old
        // text in them.
        if (j2 == 0 || applyCompany == null) {
            str = null;
            str2 = str;
            str3 = str2;
            str4 = str3;
            str5 = str4;
        } else {
            str5 = applyCompany.getCompanyTitle();
            str4 = applyCompany.getCode();
            str3 = applyCompany.getContactName();
            str2 = applyCompany.getCompanyAddress();
            str = applyCompany.getContactPhone();
        }
        if (j2 != 0) {
            // Each view shows the value that its own listener writes back. For example,
            // companyNameInput shows getCompanyAddress and writes through setCompanyAddress.
            TextViewBindingAdapter.setText(this.companyNameInput, str2);
            TextViewBindingAdapter.setText(this.taxNumberInput, str4);
            TextViewBindingAdapter.setText(this.bankNameInput, str5);
            TextViewBindingAdapter.setText(this.bankAccountInput, str3);
            TextViewBindingAdapter.setText(this.companyAddressInput, str);
        }
        // The watchers are attached after the setText calls, so on the first pass the model text
        // pushed into the views does not run the listeners. Once the watchers are attached, later
        // setText calls can run them, and they write the value back into the model.
        if ((j & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.companyNameInput, null, null, null, this.companyAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.taxNumberInput, null, null, null, this.codeListener);
            TextViewBindingAdapter.setTextWatcher(this.bankNameInput, null, null, null, this.companyTitleListener);
            TextViewBindingAdapter.setTextWatcher(this.bankAccountInput, null, null, null, this.contactNameListener);
            TextViewBindingAdapter.setTextWatcher(this.companyAddressInput, null, null, null, this.contactPhoneListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has work to do. Both bits are cleared together
            // there.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setApplyCompany(ApplyCompany applyCompany) {
        // The model is stored before the bit is set, so the pass this call schedules reads the new
        // model.
        this.applyCompany = applyCompany;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Passes property id 2 to notifyPropertyChanged so observers of this binding are told.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in, which drops a pending bit 0. Nothing is lost,
            // because bit 1 alone makes executeBindings refresh every field from the current
            // model.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
