/*
 * Shows the about screen: a toolbar title, a version line and a link that opens the licence in a
 * dialog. Tapping the link inflates a dialog layout whose embedded WebView loads a page bundled in
 * the app's assets.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.myactivity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle("\u5173\u4e8e\u6211\u4eec");

        String versionName = "1.1.0";
        // The fixed "1.1.0" is substituted into the about_version format resource, so the wording
        // around the number comes from that resource.
        versionName = getString(R.string.about_version, versionName);
        ((TextView) findViewById(R.id.tvAboutVersion)).setText(versionName);

        findViewById(R.id.tvShowLicence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLicence();
            }
        });
    }

    private void showLicence() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_licence_content, null);
        // 加载本地许可协议页面
        WebView wvLicence = contentView.findViewById(R.id.wvLicence);
        WebSettings ws = wvLicence.getSettings();
        ws.setJavaScriptEnabled(true);
        wvLicence.loadUrl("file:///android_asset/licence.html");

        // No buttons are set on the dialog; the inflated view, with its WebView already loading,
        // is the whole content.
        new AlertDialog.Builder(this).setView(contentView).show();
    }

}
