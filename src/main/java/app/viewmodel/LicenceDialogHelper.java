/*
 * Builds a dialog that shows a bundled licence page in a WebView with JavaScript turned on, and
 * shows that dialog on request. buildDialog must run before show; otherwise dialog is still null
 * and show does nothing.
 */
package app.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import nortavel.zhihuiyou.com.zhytmc.R;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public final class LicenceDialogHelper extends AppViewModel {
    public AlertDialog dialog;

    public final void buildDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_licence_content, null);

        WebView webView = view.findViewById(R.id.wvLicence);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/licence.html");
        webView.setWebViewClient(new WebViewClient() {});

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // A null listener still closes the dialog when the button is tapped.
        builder.setPositiveButton(R.string.close, null);
        dialog = builder.create();
    }

    public final void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void show() {
        if (dialog != null) dialog.show();
    }
}
