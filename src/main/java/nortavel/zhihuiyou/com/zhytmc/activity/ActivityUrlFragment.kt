/*
 * Shows an activity's linked page. It reads the Activity passed as JSON under "activity", sets the
 * title from linkTitle, and loads linkUrl in a JavaScript-enabled web view whose pause and resume
 * follow the fragment's.
 */
package nortavel.zhihuiyou.com.zhytmc.activity

import android.os.Bundle
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.Activity

/**
 * The web page an activity links to, under the link's title.
 */
class ActivityUrlFragment : AppFragment() {
    /**
     * Looked up again on each access, so it may only be used while the fragment has a view.
     */
    private val webView: WebView
        get() = requireView().findViewById(R.id.wv_activity_content)!!

    override fun getLayoutRes() = R.layout.fragment_activity_url

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val activity = arguments?.getString("activity")
            ?.let { Gson().fromJson<Activity>(it, ActivityTypeToken().type) } ?: Activity()
        setTitle(activity.linkTitle)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(activity.linkUrl)
    }
}
