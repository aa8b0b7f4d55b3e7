package nortavel.zhihuiyou.com.zhytmc.activity.myactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.auth.UserSession;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;
import unnamed.PhoneMasker;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView phoneText;

    private LinearLayout settingOneLayout, settingTwoLayout;

    @Override
    public void onBackPressed() {
        // Only settingTwoLayout's visibility decides: when it is GONE the activity finishes,
        // otherwise the panels swap back, so one press leaves the second panel and a second press
        // exits.
        if (settingTwoLayout.getVisibility() == View.GONE) {
            finish();
        } else {
            settingOneLayout.setVisibility(View.VISIBLE);
            settingTwoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        settingOneLayout = (LinearLayout) findViewById(R.id.setting_one);
        settingTwoLayout = (LinearLayout) findViewById(R.id.setting_two);
        findViewById(R.id.my_setting_longin).setOnClickListener(this);
        findViewById(R.id.quit_layout).setOnClickListener(this);
        findViewById(R.id.reset_layout).setOnClickListener(this);

        setToolbarTitle("\u8bbe\u7f6e");
        //设置当前登录的手机号
        phoneText = (TextView) findViewById(R.id.my_setting_iphone_tv);
        // Reads the session account directly, so UserSession must hold an account when this screen
        // opens.
        phoneText.setText(UserSession.instance.getAccount().mobile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Mirrors onBackPressed; the two should stay in step if either changes.
            case R.id.iv_toolbal_left:
                // 返回键
                if (settingTwoLayout.getVisibility() == View.GONE) {
                    finish();
                } else {
                    settingOneLayout.setVisibility(View.VISIBLE);
                    settingTwoLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.my_setting_longin:
                // 重置密码
                settingOneLayout.setVisibility(View.GONE);
                settingTwoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.quit_layout:
                // 退出登录
                showLogoutDialog();
                break;
            case R.id.reset_layout:
                // 修改密码
                resetPassword();
                break;
        }
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.logout);
        builder.setMessage(R.string.logout_info);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // UserSession.logout runs before the result is set, so by the time the caller
                // receives RESULT_OK the logout call has completed.
                UserSession.instance.logout(SettingActivity.this);
                Intent intent = getIntent();
                // The intent that started this activity is reused as the result data, with an
                // "exit" extra of 0 added.
                intent.putExtra("exit", 0);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        builder.create().show();
    }

    /*用户重置密码*/
    private void resetPassword() {
        final EditText o = (EditText) findViewById(R.id.et_setting_password_current);
        final EditText n = (EditText) findViewById(R.id.et_setting_password_new);
        final EditText r = (EditText) findViewById(R.id.et_setting_password_repeat);

        String op = o.getText().toString();
        String np = n.getText().toString();
        String rp = r.getText().toString();
        // 密码正确性验证
        int error = -1;
        // Checks run in order and stop at the first failure: empty current password, new password
        // failing isAlphanumericMix, repeat not equal to new, then new equal to current. For
        // example, an empty current field reports setting_password_origin_illegal whatever the
        // other two hold.
        if (TextUtils.isEmpty(op)) {
            error = R.string.setting_password_origin_illegal;
        } else if (!TextUtilsKt.isAlphanumericMix(np)) {
            error = R.string.setting_password_new_format;
        } else if (!np.equals(rp)) {
            error = R.string.setting_password_new_illegal;
        } else if (op.equals(np)) {
            error = R.string.setting_password_same;
        }
        if (-1 != error) {
            toast(error);
        } else {
            // 重置密码
            HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
            builder.setUrl("updatePwdByOldPwd");
            builder.post();
            // Each value goes through PhoneMasker.encodePassword before being added; the repeat
            // value is sent as passwordConfirm and the new one as plainPassword.
            builder.addParam("oldPassword", PhoneMasker.encodePassword(op));
            builder.addParam("passwordConfirm", PhoneMasker.encodePassword(rp));
            builder.addParam("plainPassword", PhoneMasker.encodePassword(np));
            RequestFactory updatePwdByOldPwd = builder.build();
            getHttpClient().execute(updatePwdByOldPwd, new ResultCallback<Response<String>>() {
                @Override
                public void onSuccess(Response<String> data) {
                    // Only a successful response clears the three fields and swaps back to the
                    // first panel.
                    o.setText("");
                    n.setText("");
                    r.setText("");
                    // 退回主界面
                    settingOneLayout.setVisibility(View.VISIBLE);
                    settingTwoLayout.setVisibility(View.GONE);
                    toast(R.string.setting_password_success);
                }
            });
        }
    }

}
