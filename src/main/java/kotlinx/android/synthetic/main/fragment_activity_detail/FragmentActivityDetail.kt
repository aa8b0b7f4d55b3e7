// The view properties of layout fragment_activity_detail that ActivityDetailFragment reads (the old synthetic-view import).
package kotlinx.android.synthetic.main.fragment_activity_detail

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tencent.smtt.sdk.WebView
import nortavel.zhihuiyou.com.zhytmc.R

/**
 * All three properties look up their view anew in requireView on every read. They throw when the
 * fragment has no view, and !! throws when activity_detail's layout lacks the id.
 */
val Fragment.tv_activity_title: TextView get() = requireView().findViewById(R.id.tv_activity_title)!!
val Fragment.tv_activity_date: TextView get() = requireView().findViewById(R.id.tv_activity_date)!!
val Fragment.wv_activity_content: WebView get() = requireView().findViewById(R.id.wv_activity_content)!!
