/*
 * Shows four order categories in a three-column grid and opens the order filter page for the one
 * tapped. openOrders passes the category as an Int argument, or no argument for all orders.
 */
package nortavel.zhihuiyou.com.zhytmc.home

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IconMenuAdapter
import app.ui.binding.HomeGuideBinding
import app.view.AppLayout
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment
import nortavel.zhihuiyou.com.zhytmc.model.IconMenu
import nortavel.zhihuiyou.com.zhytmc.model.Req

/**
 * The order tab: the order categories; each opens the order list of its kind.
 */
class OrderFragment : AppDataBindingFragment<HomeGuideBinding>() {
    override fun getLayoutRes() = R.layout.fragment_order

    override fun layout(): AppLayout = super.layout().apply { setLayoutType(2) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val adapter = IconMenuAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_order_items)!!.apply {
            // Three columns for four entries, so the last entry wraps to a second row.
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
        adapter.setNewData(menus())
    }

    private fun menus(): List<IconMenu> = listOf(
            IconMenu(R.string.order_all, R.drawable.ic_tab) { openOrders(null) },
            IconMenu(R.string.order_flight, R.drawable.tab_flight) { openOrders(Req.FLIGHT.toInt()) },
            IconMenu(R.string.order_hotel, R.drawable.tab_hotel) { openOrders(Req.HOTEL.toInt()) },
            IconMenu(R.string.order_train, R.drawable.tab_train) { openOrders(Req.TRAIN.toInt()) })

    /** The order list of one kind (goods type 1, 4 or 10), or of all kinds. */
    private fun openOrders(type: Int?) {
        // For all orders the type key is left out entirely instead of being set to a marker value,
        // so the next page sees no type key at all.
        navigation(R.id.orderFilterFragment, { args, _ -> type?.let { args.putInt("type", it) } }, null, null)
    }
}
