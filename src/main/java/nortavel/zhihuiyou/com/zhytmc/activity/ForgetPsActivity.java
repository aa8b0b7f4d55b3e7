/*
 * Resets a forgotten password with two server calls: one requests an SMS code for the entered
 * phone number, and the other sends the reset once validateInputs passes. The form is bound to a
 * ResetPassword model through data binding, but validation reads the EditText views directly. Just
 * before the reset request, the new password is encoded onto that model. Server replies are shown
 * as toasts, and the screen closes only after a successful reset.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.request.Auth;
import nortavel.zhihuiyou.com.zhytmc.model.request.ResetPassword;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import unnamed.PhoneMasker;
import unnamed.ForgetPsBinding;

public class ForgetPsActivity extends BaseActivity {

	private EditText phoneInput;
	private EditText codeInput;
	private TextView codeButton;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private TextView resetButton;

	/**
	 * Checks run in a fixed order and only the first failure is toasted: phone format, then empty
	 * code, then new password format, then confirm format, then mismatch. For example, a valid
	 * phone, a filled code and two well-formed but different passwords end at
	 * setting_password_new_illegal. A result of -1 means every check passed.
	 */
	private boolean validateInputs () {
		int reason = TextUtilsKt.isValidPhone(phoneInput.getText().toString())
				? (!TextUtils.isEmpty(codeInput.getText().toString())
		         ? (PhoneMasker.isPasswordFormat(newPasswordInput.getText().toString())
		            ? (PhoneMasker.isPasswordFormat(confirmPasswordInput.getText().toString())
		               ? (newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString()) ? -1 : R.string.setting_password_new_illegal)
		                : R.string.setting_password_new_format)
		            : R.string.setting_password_new_format)
		          : R.string.auth_code_tip)
		      : R.string.phone_illegal;
		if (-1 != reason) {
			toast(reason);
			return false;
		}
		return true;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// The layout is attached here by DataBindingUtil. The binding starts with an empty
		// ResetPassword model, which the reset request later sends as its body.
		final ForgetPsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_forgetps);
		binding.setModel(new ResetPassword()); // 初始化空对象
		setToolbarTitle("忘记密码");

		phoneInput = (EditText) findViewById(R.id.et_forget_phone);
		codeInput = (EditText) findViewById(R.id.et_forget_code);
		codeButton = (TextView) findViewById(R.id.tv_forget_code);
		newPasswordInput = (EditText) findViewById(R.id.et_forget_new);
		confirmPasswordInput = (EditText) findViewById(R.id.et_forget_confirm);
		resetButton = (TextView) findViewById(R.id.tv_forget_reset);

		codeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The code request reads the phone through the binding and checks only its format,
				// not the other fields.
				String phone = binding.phoneInput.getText().toString();
				if (!TextUtilsKt.isValidPhone(phone)) {
					toast(R.string.phone_illegal);
					return;
				}

				Auth auth = new Auth();
				auth.setMobile(phone);
				RequestFactory factory = RequestFactory
						.newBuilder()
						.setUrl("smsCode/getCode")
						.setBody(auth)
						.build();
				getHttpClient().execute(factory, new ResultCallback<Response<String>>() {
					@Override
					public void onSuccess(Response<String> data) {
						// A reply with success false has its msg shown as is.
						if (data.success) {
							toast(R.string.auth_code_send);
						} else {
							toast(data.msg);
						}
					}
				});
			}
		});

		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!validateInputs()) {
					return;
				}

				ResetPassword model = binding.getModel();
				// The password is encoded from the input text onto the bound model, so every reset
				// tap encodes the value the user typed.
				model.plainPassword = PhoneMasker.encodePassword(newPasswordInput.getText().toString());
				RequestFactory factory = RequestFactory
						.newBuilder()
						.setUrl("setPwd4ForgetPwd")
						.setBody(model)
						.build();

				getHttpClient().execute(factory, new ResultCallback<Response<String>>() {
					@Override
					public void onSuccess(Response<String> data) {
						if (data.success) {
							toast(R.string.password_reset_success);
							finish();
						} else {
							toast(data.msg);
						}
					}
				});
			}
		});
	}

	@Override
	public int getLayoutId() {
		return 0;
	}
}
