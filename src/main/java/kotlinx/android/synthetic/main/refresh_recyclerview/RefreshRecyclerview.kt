// The view properties of layout refresh_recyclerview that MemberConfirmFragment and MixOrderFragment read (the old synthetic-view import).
package kotlinx.android.synthetic.main.refresh_recyclerview

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nortavel.zhihuiyou.com.zhytmc.R

/**
 * Each read calls findViewById on requireView, so the properties work only while the fragment has
 * a view. Outside that window requireView throws, and a layout without the id fails at !!.
 */
val Fragment.srl_refresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.srl_refresh)!!

val Fragment.rv_recyclerview: RecyclerView get() = requireView().findViewById(R.id.rv_recyclerview)!!
