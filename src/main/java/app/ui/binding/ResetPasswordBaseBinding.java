/*
 * Holds the fields shared by the password reset bindings: four edit fields and the ResetPassword
 * model, which subclasses fill and keep in sync through setResetPassword.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.request.ResetPassword;

public abstract class ResetPasswordBaseBinding extends ViewDataBinding {

    public ResetPasswordBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       Button btnForgetAction, EditText etForgetAuth,
                                       EditText etForgetConfirm, EditText etForgetPassword,
                                       EditText input, TextView tvForgetAuth
    ) {
        super(bindingComponent, root, localFieldCount);
        // Of the six views received, only the four EditTexts are stored; etForgetPassword becomes
        // the new password field and input becomes the extra field.
        this.authCodeInput = etForgetAuth;
        this.confirmPasswordInput = etForgetConfirm;
        this.newPasswordInput = etForgetPassword;
        this.extraInput = input;
    }

    public final EditText authCodeInput;
    public final EditText confirmPasswordInput;
    public final EditText newPasswordInput;

    /**
     * Written by setResetPassword implementations and read by their listeners; it is null until
     * one is set.
     */
    public ResetPassword resetPassword;
    public final EditText extraInput;

    public abstract void setResetPassword(ResetPassword resetPassword);

}
