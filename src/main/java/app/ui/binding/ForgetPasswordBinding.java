/*
 * Keeps the four inputs of the password reset form in two-way sync with a bound ResetPassword
 * model: code, mobile number, new password and confirmation. The constructor maps eight views,
 * passes them to the base, which keeps the four EditTexts, and schedules a full rebind;
 * setResetPassword stores a model and schedules a partial one. executeBindings copies the model's
 * values into the fields and, on a full rebind only, attaches the four inverse listeners that
 * write typed text back. Pending work is shared through dirtyFlags, swapped out under the object's
 * lock.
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
import nortavel.zhihuiyou.com.zhytmc.model.request.Auth;
import nortavel.zhihuiyou.com.zhytmc.model.request.ResetPassword;

public class ForgetPasswordBinding extends ResetPasswordBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the auth text view in slot 6 and the action button in slot 7 are looked up by id; slots
     * 0 to 5 hold the root, an inner layout and the four edit fields.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tv_forget_auth, 6);
        VIEWS_WITH_IDS.put(R.id.btn_forget_action, 7);
    }
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    /**
     * Copies the auth code field into the model's code; nothing is stored while no model is bound.
     */
    public InverseBindingListener authCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(authCodeInput);
            boolean resetPasswordJavaLangObjectNull = false;
            Auth resetPassword = ForgetPasswordBinding.this.resetPassword;
            resetPasswordJavaLangObjectNull = (resetPassword) != (null);
            if (resetPasswordJavaLangObjectNull) {
                resetPassword.setCode(text);
            }
        }
    };
    /**
     * Stores the confirmation through the public confirmPassword field rather than a setter;
     * executeBindings reads the same field back.
     */
    public InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            boolean resetPasswordJavaLangObjectNull = false;
            ResetPassword resetPassword = ForgetPasswordBinding.this.resetPassword;
            resetPasswordJavaLangObjectNull = (resetPassword) != (null);
            if (resetPasswordJavaLangObjectNull) {
                resetPassword.confirmPassword = text;
            }
        }
    };
    /**
     * The new password field feeds setPlainPassword, and the same value returns through
     * getPlainPassword on rebind.
     */
    public InverseBindingListener newPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(newPasswordInput);
            boolean resetPasswordJavaLangObjectNull = false;
            ResetPassword resetPassword = ForgetPasswordBinding.this.resetPassword;
            resetPasswordJavaLangObjectNull = (resetPassword) != (null);
            if (resetPasswordJavaLangObjectNull) {
                resetPassword.setPlainPassword(text);
            }
        }
    };
    /**
     * The extra input, from slot 2, carries the mobile number.
     */
    public InverseBindingListener extraInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(extraInput);
            boolean resetPasswordJavaLangObjectNull = false;
            Auth resetPassword = ForgetPasswordBinding.this.resetPassword;
            resetPasswordJavaLangObjectNull = (resetPassword) != (null);
            if (resetPasswordJavaLangObjectNull) {
                resetPassword.setMobile(text);
            }
        }
    };

    // bit 0: resetPassword changed, bit 1: full rebind including the text listeners
    public long dirtyFlags = -1L;
    /**
     * mapBindings builds an eight-slot array from the inflated root.
     */
    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Base order is button 7, auth 3, confirm 5, new password 4, extra 2, auth text 6; swapping
     * two EditText slots would bind the wrong model field without any error.
     */
    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (EditText) bindings[3]
                , (EditText) bindings[5]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (TextView) bindings[6]
        );
        // These fields are assigned in the base constructor, so they can only be used after super
        // returns.
        this.authCodeInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.extraInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 so the first rebind both fills the fields and attaches the watchers.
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
            // Replaces any pending flags with 2; because 2 & 0x3 is nonzero, the text refresh
            // still happens.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setResetPassword(ResetPassword resetPassword) {
        // A null model is accepted; the next rebind then clears the four fields, and later edits
        // are not stored.
        this.resetPassword = resetPassword;
        synchronized(this) {
            // OR preserves bit 1, so a model set right after construction gives flags 3 and a
            // single full rebind.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a change made while the bindings run sets a new bit
        // and schedules its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
         }
        String resetPasswordConfirmPassword = null;
        String resetPasswordAuthCode = null;
        String resetPasswordExtra = null;
        String resetPasswordNewPassword = null;
        ResetPassword resetPassword = ForgetPasswordBinding.this.resetPassword;

        // Either bit 0 or bit 1 selects the refresh; for example flags 1 from setResetPassword
        // gives 1 & 3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {


                if (resetPassword != null) {
                    resetPasswordAuthCode = resetPassword.getCode();
                    resetPasswordConfirmPassword = resetPassword.confirmPassword;
                    resetPasswordExtra = resetPassword.getMobile();
                    resetPasswordNewPassword = resetPassword.getPlainPassword();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // These pairs must mirror the listeners: auth to code, confirm to confirmPassword, new
            // password to plainPassword and extra to mobile, or a rebind would overwrite a field
            // with another field's value.
            TextViewBindingAdapter.setText(this.authCodeInput, resetPasswordAuthCode);
            TextViewBindingAdapter.setText(this.confirmPasswordInput, resetPasswordConfirmPassword);
            TextViewBindingAdapter.setText(this.newPasswordInput, resetPasswordNewPassword);
            TextViewBindingAdapter.setText(this.extraInput, resetPasswordExtra);
        }
        // the two-way text listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The texts were already set above in the same pass, so the first fill does not call
            // these listeners; later edits do.
            TextViewBindingAdapter.setTextWatcher(this.authCodeInput, null, null, null, authCodeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.extraInput, null, null, null, extraInputandroidTextAttrChanged);
        }
    }

}
