/*
 * Runs a web payment inside a WebView from a payment credential. a(chargeJson) keeps the success
 * and failure URLs from extra, turns the jdpay_wap credential into a URL-encoded form body, and
 * hands it with the target URL to the inherited a(url, data). f installs b_3 as the WebView
 * client. Its callbacks watch the loaded URLs and report the result through b.setResultAndFinish,
 * destroying the WebView once a result URL is reached.
 */
package com.pingplusplus.android.n

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.PingppLog
import com.pingplusplus.android.WebViewEx
import com.pingplusplus.android.j
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList

class b_2(activity: Activity, response: JSONObject) : j(activity, response) {

    /**
     * success_url from the charge's extra, matched as a URL prefix.
     */
    private var p: String? = null

    /**
     * Prefix of the result page; loading any URL that starts with it clears the inherited flag k.
     */
    private val q = "https://h5pay.jd.com/jdpay/payResult?"

    /**
     * fail_url from extra, matched only by exact equality.
     */
    private var r_2: String? = null

    override fun a(chargeJson: JSONObject) {
        val extra = chargeJson.optJSONObject("extra")
        p = extra.optString("success_url")
        r_2 = extra.optString("fail_url")
        val credential = chargeJson.getJSONObject("credential")
        val jdpay = credential.getJSONObject("jdpay_wap")
        PingppLog.d("PaymentActivity start jdpay_wap credential : " + credential)
        var url = "https://m.jdpay.com/wepay/web/pay"
        val dataList = arrayListOf<String>()
        val iter = jdpay.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            // channelUrl replaces the default target URL and is not sent in the body.
            if ("channelUrl" == key) {
                url = jdpay.getString(key)
            } else {
                val parts = ArrayList<String>()
                parts.add(key)
                try {
                    // If encoding fails, only the key is joined, which gives an entry with no
                    // equals sign.
                    parts.add(URLEncoder.encode(jdpay.getString(key), "UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                dataList.add(TextUtils.join("=", parts))
            }
        }
        // A credential with no body fields, either empty or holding only channelUrl, finishes as a
        // failure.
        if (dataList.size == 0) {
            b.setResultAndFinish("fail", "invalid_credential")
            return
        }
        val data = TextUtils.join("&", dataList)
        a(url, data.toByteArray())
    }

    override fun f() {
        a!!.webViewClient = b_3()
    }

    inner class b_3 : WebViewEx.c() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // On reaching the success URL, the payment finishes at once when h is set. Otherwise
            // success is stored in b.e and j is set for later handling.
            if (p != null && url.startsWith(p!!)) {
                if (this@b_2.h) {
                    this@b_2.b.setResultAndFinish("success")
                    return
                }
                this@b_2.b.e = "success"
                this@b_2.j = true
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Every finished page hides the view returned by c().
            this@b_2.c().visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var log: String
            // Success matches by prefix, failure only by exact equality with fail_url. Either way
            // the WebView is destroyed, a becomes null, and true stops the load.
            if (url.startsWith(p!!)) {
                this@b_2.b.setResultAndFinish("success")
                log = "jdPay success"
                this@b_2.a!!.destroy()
                this@b_2.a = null
            } else if (url == r_2) {
                this@b_2.b.setResultAndFinish("fail")
                log = "jdPay fail"
                this@b_2.a!!.destroy()
                this@b_2.a = null
            } else if ("https://www.jdpay.com/" == url) {
                this@b_2.a(url)
                return super.shouldOverrideUrlLoading(view, url)
            } else if (url.startsWith(q)) {
                this@b_2.k = false
                return super.shouldOverrideUrlLoading(view, url)
            } else {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // Only the success and failure branches reach this point; they log and return true to
            // consume the load.
            PingppLog.d(log)
            return true
        }
    }

    companion object

}
