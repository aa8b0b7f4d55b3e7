package nortavel.zhihuiyou.com.zhytmc.my;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.databinding.ResourceIds;
import app.util.ContextActionsKt;

import java.util.Calendar;
import java.util.HashMap;

public final class AboutFragment extends AppFragment {
  public final int layoutId = R.layout.fragment_about;
  public HashMap viewCache;

  @Override public void onDestroyView() {
    super.onDestroyView();

    clearCachedViews();
  }

  public void clearCachedViews() {
    HashMap hashMap = this.viewCache;

    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override public int getLayoutRes() {
    return layoutId;
  }

  /**
   * Returns null while the fragment has no view. Otherwise a miss calls findViewById and stores
   * the result, so later calls for a found id skip the tree search.
   */
  public View findCachedView(int ID) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(ID);

    if (view == null) {
      View parent = getView();

      if (parent == null) return null;

      view = parent.findViewById(ID);

      viewCache.put(ID, view);
    }

    return view;
  }

  @Override public void onPrepare(Bundle savedInstanceState) {
    setTitle(R.string.about_us, true);

    String versionText = getString(R.string.about_version, "1.3.1");

    TextView tvAboutVersion = (TextView) findCachedView(ResourceIds.tvAboutVersion);

    tvAboutVersion.setText(versionText);

    TextView tvAboutBab = (TextView) findCachedView(ResourceIds.tvAboutBab);
    // The end year comes from the device calendar at the moment the screen is prepared.
    tvAboutBab.setText("Copyright©2018-" + Calendar.getInstance().get(Calendar.YEAR));

    TextView tvShowLicence = (TextView) findCachedView(ResourceIds.tvShowLicence);

    tvShowLicence.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Each click inflates a fresh dialog layout and WebView, and JavaScript is enabled before
        // the bundled licence page loads.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_licence_content, null);
        WebView webView = (WebView) inflate.findViewById(R.id.wvLicence);
        WebSettings webSet = webView.getSettings();
        // 支持Js
        webSet.setJavaScriptEnabled(true);
        // 访问asset下的licence.html
        webView.loadUrl("file:///android_asset/licence.html");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(inflate).setPositiveButton(R.string.close, null).show();

      }
    });

    // Both lookups return the same cached view, so Glide is bound to the view it loads into.
    Glide.with((ImageView) findCachedView(ResourceIds.ivAboutWechat))
        .load(R.drawable.icon_company_wechat)
        .into((ImageView) findCachedView(ResourceIds.ivAboutWechat));

    TextView tvAboutClick = (TextView) findCachedView(ResourceIds.tvAboutClick);

    tvAboutClick.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Context context = getContext();
        // The copy is skipped when the fragment is detached and has no context.
        if (context != null) {
          ContextActionsKt.copyToClipboard$default(context, getString(R.string.company_wechat_value), null, 0, 6, null);
        }
      }
    });
  }
}
