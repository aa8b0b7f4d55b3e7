/*
 * Wires the reset form to two view models. ResetPasswordViewModel holds the request bound to the
 * layout and performs the reset. SmsCodeViewModel drives the send-code control. Both are created
 * lazily on first access in onPrepare and bound to this fragment once per fragment instance.
 */
package nortavel.zhihuiyou.com.zhytmc.login

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ForgetPasswordBinding
import app.viewmodel.ResetPasswordViewModel
import app.viewmodel.SmsCodeViewModel
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment

/**
 * Resets a forgotten password: phone, the SMS code sent to it, the new password twice. On success
 * it goes back to the screen that opened it.
 */
class ForgetPasswordFragment : AppDataBindingFragment<ForgetPasswordBinding>() {
    private val resetViewModel by lazy {
        ViewModelProvider(this).get(ResetPasswordViewModel::class.java).apply { bind(this@ForgetPasswordFragment) }
    }
    private val smsCodeViewModel by lazy {
        ViewModelProvider(this).get(SmsCodeViewModel::class.java).apply { bind(this@ForgetPasswordFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_forget_password

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.title_forget_password)
        // The layout is bound to the view model's resetRequest.
        dataBinding.setResetPassword(resetViewModel.resetRequest)
        val root = requireView()
        // Links extraInput and the tv_forget_auth text to the SMS code view model, with the same
        // true flag the company form passes.
        smsCodeViewModel.bindViews(this, dataBinding.extraInput, root.findViewById<TextView>(R.id.tv_forget_auth)!!, true)
        root.findViewById<Button>(R.id.btn_forget_action)!!.setOnClickListener { resetViewModel.resetPassword() }
    }
}
