/*
 * Signs a user in with a phone number and password, and asks for licence agreement on first use. A
 * tap on login validates the inputs, sends the phone and encoded password to the login endpoint,
 * hands the result to UserSession and then routes to MainActivity. Other taps toggle password
 * visibility, switch between the code and password layouts, or open ForgetPsActivity. Agreement is
 * recorded by creating an empty marker file in the app's files directory; until that file exists,
 * a non-cancelable licence dialog appears each time initData runs.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import com.tencent.smtt.sdk.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.UserSession;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Account;
import nortavel.zhihuiyou.com.zhytmc.model.LoginInfo;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import java.io.File;
import java.io.IOException;

import unnamed.PhoneMasker;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout codeLayout, passwordLayout;            // 切换登录方式部分
	private TextView switchWayText;                             // 切换登录方式按钮
	private EditText phoneEdit;                                 // 手机号码输入框
	private EditText passwordEdit;                              // 密码输入框
	private ImageView passwordToggle;                           // 密码显示/隐藏切换按钮
	/**
	 * Starts true, so the first tap on the toggle reveals the password and each later tap flips
	 * the state.
	 */
	private boolean isShowPsCode = true;                        // 密码输入框显示/隐藏状态

	/**
	 * An empty phone gets its own tip before the format check, and the password format is checked
	 * only once the phone passes. All checks use trimmed text.
	 */
	private boolean validateInput () {
		if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
			toast(R.string.phone_tip);
			return false;
		} else if (!TextUtilsKt.isValidPhone(phoneEdit.getText().toString().trim())) {
			toast(R.string.phone_illegal);
			return false;
		}

		// 手机号码合法，校验密码格式
		if (!PhoneMasker.isPasswordFormat(passwordEdit.getText().toString().trim())) {
			toast(R.string.setting_password_new_format);
			return false;
		}

		return true;
	}

	private void login () {
		// The phone is sent trimmed, and the password is sent as the output of
		// PhoneMasker.encodePassword.
		RequestFactory requestFactory = RequestFactory
				.newBuilder()
				.setUrl("login")
				.addParam("mobile", phoneEdit.getText().toString().trim())
				.addParam("pwd", PhoneMasker.encodePassword(passwordEdit.getText().toString()))
				.build();
		getHttpClient().execute(requestFactory, new ResultCallback<Response<LoginInfo>>() {
			@Override
			public void onError (String err, int code) {
				toast(err);
			}

			@Override
			public void onSuccess(Response<LoginInfo> data) {
				// The route to MainActivity starts only from the success callback of
				// UserSession.login.
				UserSession.instance.login(LoginActivity.this, data.result, new ResultCallback<String>() {
					@Override
					public void onSuccess(String data) {
						ActivityRouter router = ActivityRouter.from(LoginActivity.this);
						router.setTarget(MainActivity.class);
						router.clearTop();
						router.start();
					}
				});
			}
		});
	}

	/**
	 * Loads the licence page from the app assets into a WebView with JavaScript enabled, inside a
	 * plain dialog. It is reached from the tvLicence view and from the link in the first-use
	 * dialog.
	 */
	private void showLicence () {
		View view = getLayoutInflater().inflate(R.layout.dialog_licence_content, null);
		final WebView webView = view.findViewById(R.id.wvLicence);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/licence.html");
		new AlertDialog.Builder(this)
				.setView(view)
				.show();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		findViewById(R.id.login).setOnClickListener(this);
		codeLayout = (LinearLayout) findViewById(R.id.login_code_lay);
		passwordLayout = (LinearLayout) findViewById(R.id.login_pssword_lay);
		switchWayText = (TextView) findViewById(R.id.login_switch_way);
		switchWayText.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.login_user);
		passwordEdit = findViewById(R.id.login_password);
		passwordEdit.setOnClickListener(this);
		passwordToggle = (ImageView) findViewById(R.id.login_ps_show);
		passwordToggle.setOnClickListener(this);
		findViewById(R.id.login_forget).setOnClickListener(this);
		findViewById(R.id.tvLicence).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showLicence();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.login_ps_show:
				if (isShowPsCode) {
					passwordToggle.setImageResource(R.mipmap.show_password);
					passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordToggle.setImageResource(R.mipmap.hide_password);
				}
				isShowPsCode = !isShowPsCode;

				passwordEdit.postInvalidate();
				// After the transformation change, the selection is set back to the end of the
				// text so the cursor stays after the last character.
				Editable et = passwordEdit.getText();
				if (et instanceof Spannable) {
					Spannable spanText = (Spannable) et;
					Selection.setSelection(spanText, et.length());
				}
				break;
			case R.id.login:
				if (validateInput()) {
					login();
				}
				break;
			case R.id.login_switch_way:
				// Each tap makes whichever layout was gone visible and hides the other one.
				if (codeLayout.getVisibility() == View.GONE) {
					codeLayout.setVisibility(View.VISIBLE);
					passwordLayout.setVisibility(View.GONE);
				} else {
					codeLayout.setVisibility(View.GONE);
					passwordLayout.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.login_forget:
				startActivity(new Intent(LoginActivity.this, ForgetPsActivity.class));
				break;
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// A stored account pre-fills its phone number.
		Account account = UserSession.instance.getAccount();
		if (account != null) {
			phoneEdit.setText(account.mobile);
		}

		// Message 1 calls onTimeout, and message 0 opens MainActivity and finishes this screen.
		// Any other value is ignored.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what){
					case 1:
						onTimeout();
						break;
					case 0:
						Intent entry=new Intent(LoginActivity.this,MainActivity.class);
						startActivity(entry);
						finish();
						break;
				}
			}
		};

		// Only the file's existence is checked; its contents are never read.
		final File licenceFile = new File(getFilesDir(), "licence");
		if (!licenceFile.exists()) {
			View view = getLayoutInflater().inflate(R.layout.dialog_licence, null);
			TextView license = view.findViewById(R.id.tvLicence);
			license.setMovementMethod(LinkMovementMethod.getInstance());

			String text = getString(R.string.msg_licence);
			String link = getString(R.string.licence);
			// The licence name is found inside the message so that only that substring becomes
			// clickable. For example, a 6-character name found at index 10 gives a span from 10 to
			// 16.
			int idx = text.indexOf(link);
			int len = link.length();

			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			builder.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View view) {
					showLicence();
				}
			}, idx, idx + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			license.setText(builder);

			new AlertDialog.Builder(this)
					.setTitle(R.string.licence_title)
					.setView(view)
					.setCancelable(false)
					.setNegativeButton(R.string.reject, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
							// The dialog is not cancelable, so rejecting and exiting the app is
							// the only other way out besides agreeing.
							exitApp();
						}
					})
					.setPositiveButton(R.string.agree_continue, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							try {
								// If creating the file fails, the error is only printed and the
								// dialog appears again next time.
								licenceFile.createNewFile();
							} catch (IOException e) {
								e.printStackTrace();
							}
							dialogInterface.dismiss();
						}
					})
					.show();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}
}
