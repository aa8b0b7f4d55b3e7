/*
 * Shows the orders of one kind in status tabs set up by the layout's setupTabs with
 * R.array.order_status. Each tab page is a MixOrderFragment that gets the same "type" and its tab
 * index as "status". The title follows the type: flight, hotel or train, otherwise the general
 * order title.
 */
package nortavel.zhihuiyou.com.zhytmc.order

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.Req

/**
 * The orders of one kind (argument "type": goods type 1, 4 or 10; none for all kinds), one page per
 * status tab of R.array.order_status; a page's "status" is its tab position, none on the first
 * tab (all statuses).
 */
class OrderFilterFragment : AppFragment() {

    override fun getLayoutRes() = R.layout.order_filter

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Null when "type" is absent, because getInt would otherwise give 0 and pass that on as a
        // type.
        val type = arguments?.takeIf { it.containsKey("type") }?.getInt("type")
        // The int is compared as a string against the Req constants; no type, or an unmatched one,
        // keeps the general title.
        setTitle(when (type?.toString()) {
            Req.FLIGHT -> R.string.order_flight
            Req.HOTEL -> R.string.order_hotel
            Req.TRAIN -> R.string.order_train
            else -> R.string.title_my_order
        }, true)
        val view = requireView()
        // The filter text view is always hidden here.
        view.findViewById<View>(R.id.tvOrderFilter)!!.visibility = View.GONE
        layout().setupTabs(this, view.findViewById<TabLayout>(R.id.tlOrderFilter)!!,
                view.findViewById<ViewPager2>(R.id.vpOrderFilter)!!, R.array.order_status) { position ->
            MixOrderFragment().withArguments { args ->
                type?.let { args.putInt("type", it) }
                // Tab 0 gets no "status"; tab 3 gets status 3.
                if (position > 0) args.putInt("status", position)
            }
        }
    }
}
