/*
 * Shows one activity's details. It reads an Activity from the fragment arguments, fills the title
 * and date views, and renders the rest as an HTML page in a Tencent X5 WebView. buildArticleHtml
 * puts the page together: buildMediaHtml makes an image or video tag for each gallery URL,
 * buildLinkTag makes the link, and buildPageHtml wraps both around the content. The WebView is
 * paused and resumed along with the fragment, and link taps are caught so that only the activity's
 * link moves on to another fragment.
 */
package nortavel.zhihuiyou.com.zhytmc.activity

import android.os.Bundle
import android.text.TextUtils
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.Activity
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.util.BundleJsonKt
import kotlinx.android.synthetic.main.fragment_activity_detail.*
import java.util.Locale

class ActivityDetailFragment : AppFragment() {
    override fun getLayoutRes() = R.layout.fragment_activity_detail

    override fun onPause() {
        super.onPause()
        wv_activity_content.onPause()
    }

    override fun onResume() {
        super.onResume()
        wv_activity_content.onResume()
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val newItem = Activity()
        // The argument may be an Activity object or a JSON string. The cast is tried first, then
        // Gson parsing. If the key is missing, an empty Activity is used.
        val activity = arguments?.takeIf { it.containsKey("activity") }?.let {
            it["activity"] as? Activity ?: Gson().fromJson<Activity>(
                it.getString("activity"),
                ActivityTypeToken().type
            )
        } ?: newItem

        setTitle("")

        tv_activity_title.text = activity.activityName
        tv_activity_date.text = activity.displayStartDate

        // JavaScript is enabled so that scripts inside activityContent can run.
        with(wv_activity_content.settings) {
            javaScriptEnabled = true
        }
        with(wv_activity_content.settings) {
            defaultTextEncodingName = "UTF-8"
        }

        wv_activity_content.webViewClient =
            object : WebViewClient() {
                // Every navigation is consumed; only the activity's own link opens the URL page.
                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    url: String?
                ): Boolean {
                    // This is an exact string match against linkUrl. The activity is passed on as
                    // JSON under the key "activity", which is the form onPrepare's Gson branch
                    // reads back.
                    if (url == activity.linkUrl) {
                        navigation(R.id.action_activityDetailFragment_to_activityUrlFragment, { args, _ -> BundleJsonKt.putJson(args, "activity", activity) }, null, null)
                    }
                    return true
                }

            }

        // The base URL is null, so relative URLs in the content or media have no origin to resolve
        // against.
        wv_activity_content
            .loadDataWithBaseURL(null, buildArticleHtml(activity), "text/html", "UTF-8", null)
    }

    fun buildArticleHtml(activity: Activity): String {
        val content = activity.activityContent

        val media = buildMediaHtml(activity.galleryUrls)
        val footer = buildLinkTag(activity.linkTitle, activity.linkUrl)
        return buildPageHtml(content, media, footer)
    }

    /**
     * The content is inserted without encoding, so activityContent is rendered as markup. The
     * media and link parts are already escaped. A null part becomes an empty paragraph.
     */
    fun buildPageHtml(content: String?, media: String?, link: String?) = "" +
            "<!doctype html>\n" +
            "<html>\n" +
            "<head>\n" +
            "    <style type=\"text/css\">\n" +
            "\n" +
            "    .video-player{\n" +
            "        width: 100%;\n" +
            "        z-index:3;\n" +
            "    }\n" +
            "\n" +
            "    .footer{\n" +
            "        color: #A2A2A2;\n" +
            "        text-align: center;\n" +
            "        font-size:10px;\n" +
            "        padding-left:16px;\n" +
            "        padding-right:16px;\n" +
            "        padding-top:10px;\n" +
            "        padding-bottom:10px;\n" +
            "    }\n" +
            "\n" +
            "    .image{\n" +
            "        width: 100%;\n" +
            "        height:auto;\n" +
            "    }\n" +
            "\n" +
            "    </style>\n" +
            "    <meta name=\"viewport\"\n" +
            "          content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n" +
            "</head>\n" +
            "<body>\n" +
            "    <p>${content.orEmpty()}</p>\n" +
            "    <p>${media.orEmpty()}</p>\n" +
            "    <p>${link.orEmpty()}</p>\n" +
            "    <div class=\"footer\">${getString(R.string.msg_footer)}</div>\n" +
            "</body>\n" +
            "</html>"

    /**
     * htmlEncode escapes quotes and ampersands, so the URL stays inside the src attribute.
     */
    fun buildImageTag(origin: String) = "<img class=\"image\" src=\"${TextUtils.htmlEncode(origin)}\"/>"

    /**
     * A null url gives an empty string. A null title goes through toString, so it shows as the
     * text "null".
     */
    fun buildLinkTag(title: String?, url: String?) =
            url?.let { "<a href=\"${TextUtils.htmlEncode(url)}\">${TextUtils.htmlEncode(title.toString())}</a>" }.orEmpty()

    fun buildMediaHtml(urls: List<String>?): String =
            buildString {
                val imageExts = arrayOf("gif", "jpeg", "jpg", "bmp", "png")
                urls?.forEach {
                    // The extension is the text after the last dot. For example, "b/A.JPG" gives
                    // "jpg" and becomes an img. "a.png?x=1" gives "png?x=1", and a URL with no dot
                    // compares as a whole, so both become video tags.
                    if (imageExts.contains(it.lowercase(Locale.CHINA).substringAfterLast(".")))
                        append(buildImageTag(it))
                    else
                        append(buildVideoTag(it))
                }
            }

    fun buildVideoTag(origin: String) =
        "<video controls style=\"display:block; height:100%;\" class=\"video-player\">\n" +
                "    <source src=\"${TextUtils.htmlEncode(origin)}\">\n" +
                "</video>"
}
