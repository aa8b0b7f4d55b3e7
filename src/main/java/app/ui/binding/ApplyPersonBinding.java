/*
 * Binds an ApplyPerson model to five EditText views in both directions. Each listener copies one
 * view's text into the matching model setter. executeBindings pushes the model's getters back into
 * the same views and attaches the watchers on a full rebind. A bitmask shared under a lock
 * connects the calls: setPerson sets bit 0, markDirty in the constructor sets bit 1, and
 * executeBindings reads and clears both at once. Each view pairs with the same model field in both
 * directions, for example codeInput with getCode and setCode.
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
import nortavel.zhihuiyou.com.zhytmc.model.ApplyPerson;

public class ApplyPersonBinding extends ApplyPersonBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to array slots 7 to 23. Slots 0 to 6 are outside this map and hold the
     * root, the container and the five inputs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final LinearLayout containerLayout;
    /**
     * Copies codeInput's text into the model through setCode whenever its watcher fires. Edits
     * made while person is null are not kept.
     */
    public InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(codeInput);
            ApplyPerson applyPerson = ApplyPersonBinding.this.person;
            if (applyPerson != null) {
                applyPerson.setCode(str);
            }
        }
    };
    /**
     * The text of confirmInput goes to setConfirm.
     */
    public InverseBindingListener confirmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(confirmInput);
            ApplyPerson applyPerson = ApplyPersonBinding.this.person;
            if (applyPerson != null) {
                applyPerson.setConfirm(str);
            }
        }
    };
    /**
     * The text of nameInput goes to setName.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(nameInput);
            ApplyPerson applyPerson = ApplyPersonBinding.this.person;
            if (applyPerson != null) {
                applyPerson.setName(str);
            }
        }
    };
    /**
     * The text of passwordInput goes to setPassword.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(passwordInput);
            ApplyPerson applyPerson = ApplyPersonBinding.this.person;
            if (applyPerson != null) {
                applyPerson.setPassword(str);
            }
        }
    };
    /**
     * The text of phoneInput goes to setPhone.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(phoneInput);
            ApplyPerson applyPerson = ApplyPersonBinding.this.person;
            if (applyPerson != null) {
                applyPerson.setPhone(str);
            }
        }
    };
    /**
     * Starts at -1, with every bit set, and is overwritten with 2 by markDirty before the first
     * pass.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivApplyPersonBackground, 7);
        sViewsWithIds.put(R.id.ivApplyPersonLogo, 8);
        sViewsWithIds.put(R.id.cvApplyPerson, 9);
        sViewsWithIds.put(R.id.tvApplyPersonTitle, 10);
        sViewsWithIds.put(R.id.ivApplyPersonBack, 11);
        sViewsWithIds.put(R.id.tvApplyPersonName, 12);
        sViewsWithIds.put(R.id.tvApplyPersonPhone, 13);
        sViewsWithIds.put(R.id.tvApplyPersonCode, 14);
        sViewsWithIds.put(R.id.tvApplyPersonCodeAction, 15);
        sViewsWithIds.put(R.id.tvApplyPersonPassword, 16);
        sViewsWithIds.put(R.id.tvApplyPersonConfirm, 17);
        sViewsWithIds.put(R.id.tvApplyPersonTip, 18);
        sViewsWithIds.put(R.id.btnApplyPersonSubmit, 19);
        sViewsWithIds.put(R.id.btnApplyPersonBack, 20);
        sViewsWithIds.put(R.id.clApplyPersonLicense, 21);
        sViewsWithIds.put(R.id.tvApplyPersonAgress, 22);
        sViewsWithIds.put(R.id.tvApplyPersonLicense, 23);
    }

    public ApplyPersonBinding(DataBindingComponent bindingComponent, View view) {
        // 24 slots cover indices 0 through 23, and 23 is the highest index in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    public ApplyPersonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Following the base constructor's parameter order, slot 4 becomes codeInput, slot 6
        // confirmInput, slot 2 nameInput, slot 5 passwordInput and slot 3 phoneInput.
        super(bindingComponent, view, 0, (Button) objArr[20], (Button) objArr[19], (ConstraintLayout) objArr[21], (CardView) objArr[9], (EditText) objArr[4], (EditText) objArr[6], (EditText) objArr[2], (EditText) objArr[5], (EditText) objArr[3], (ImageView) objArr[11], (ImageView) objArr[7], (ImageView) objArr[8], (TextView) objArr[22], (TextView) objArr[14], (TextView) objArr[15], (TextView) objArr[17], (TextView) objArr[23], (TextView) objArr[12], (TextView) objArr[16], (TextView) objArr[13], (TextView) objArr[18], (TextView) objArr[10]);
        this.codeInput.setTag(null);
        this.confirmInput.setTag(null);
        this.nameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) objArr[1];
        this.containerLayout.setTag(null);
        // Attaches this binding to the root view before the first rebind.
        setRootTag(view);
        // Stays last so that every field is assigned before the first pass, which sets bit 1,
        // runs.
        markDirty();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            // Reading and clearing together under the lock means a concurrent setPerson is handled
            // either in this pass or in the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The name starts as null here, and the other four are nulled in the branch below. So with
        // no person, or with no relevant bit set, all five values are null.
        String str5 = null;
        ApplyPerson applyPerson = this.person;
        // bit 0: model changed; bit 1: full rebind, which also attaches the text watchers
        long j2 = j & 3;
        // Worked cases: j = 2 on the first pass with person still null gives j2 = 2, so the inputs
        // are emptied and the watchers attached. j = 1 after setPerson fills the inputs from the
        // model. j = 0 does nothing.
        if (j2 == 0 || applyPerson == null) {
            str = null;
            str2 = str;
            str3 = str2;
            str4 = str3;
        } else {
            str4 = applyPerson.getPhone();
            str3 = applyPerson.getCode();
            str2 = applyPerson.getConfirm();
            str = applyPerson.getPassword();
            str5 = applyPerson.getName();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.codeInput, str3);
            TextViewBindingAdapter.setText(this.confirmInput, str2);
            TextViewBindingAdapter.setText(this.nameInput, str5);
            TextViewBindingAdapter.setText(this.passwordInput, str);
            TextViewBindingAdapter.setText(this.phoneInput, str4);
        }
        // The watchers are attached after the text is set, so the first pass does not feed its own
        // writes back into the model. Later passes can run the listeners, and they store the same
        // text again.
        if ((j & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.confirmListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setPerson or markDirty call until executeBindings clears the
            // mask.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPerson(ApplyPerson applyPerson) {
        this.person = applyPerson;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 2 goes to notifyPropertyChanged, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in. That is enough, because bit 1 alone makes
            // executeBindings reload all five inputs from the current person.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
