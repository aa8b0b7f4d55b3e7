/*
 * Shows one application for approval, with the OrderVerifyViewModel as presenter and its
 * verifyApply bound to the layout. The order arrives as JSON and is parsed into the flight, hotel
 * or train class. Two InfoAdapter lists show label–value rows: the order summary, and one row per
 * traveller. The approve and reject bar shows only for a pending status, and a load-state update
 * reports the submission and pops back.
 */
package nortavel.zhihuiyou.com.zhytmc.my

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.ui.binding.OrderVerifyBinding
import app.util.prefixYen
import app.viewmodel.OrderVerifyViewModel
import com.google.gson.Gson
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment
import nortavel.zhihuiyou.com.zhytmc.config.Order
import nortavel.zhihuiyou.com.zhytmc.config.OrderFlight
import nortavel.zhihuiyou.com.zhytmc.config.OrderHotel
import nortavel.zhihuiyou.com.zhytmc.config.OrderTrain
import app.util.NumberFormatKt

/**
 * One payment application opened from the approvals list: the order and its travellers, and for
 * a pending one the remark with the approve and reject buttons.
 */
class OrderVerifyFragment : AppDataBindingFragment<OrderVerifyBinding>() {

    /**
     * Created and bound on first use, in onPrepare.
     */
    val viewModel: OrderVerifyViewModel by lazy {
        ViewModelProvider(this)[OrderVerifyViewModel::class.java].apply { bind(this@OrderVerifyFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_order_verify

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.title_order_verify)
        val order = readOrder()
        // The order must reach the view model before verifyApply is read for binding.
        viewModel.bindOrder(order)
        dataBinding.setPresenter(viewModel)
        dataBinding.setVerifyApply(viewModel.verifyApply)

        val view = requireView()
        view.findViewById<TextView>(R.id.tvOrderVerifyStatus)!!.text = order.statusExp
        view.findViewById<RecyclerView>(R.id.rvOrderVerifyInfo)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = InfoAdapter().apply { setNewData(info(order)) }
        }
        view.findViewById<RecyclerView>(R.id.rvOrderVerify)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = InfoAdapter().apply {
                // The passenger field is a comma-separated name list. "Li, Wang,," gives two rows:
                // "Li" and "Wang", each with the traveller label.
                setNewData(order.passenger.split(",").filter { it.isNotBlank() }
                    .map { getString(R.string.label_traveler) to it.trim() })
            }
        }
        // Only a pending application can still be decided.
        view.findViewById<View>(R.id.llOrderVerifyOp)!!.visibility =
            if (Order.STATUS_WAIT == order.status) View.VISIBLE else View.GONE

        // Any load-state value is taken as a finished decision. The snackbar shows, and the pop
        // also removes this page, since true is passed.
        observeData(viewModel.loadState) {
            snackBar(R.string.msg_verify_submitted, null)
            navigationPop(R.id.orderVerifyFragment, true)
        }
    }

    /** The list page passes the order as JSON under "target", its class given by "type". */
    private fun readOrder(): Order {
        val args = requireArguments()
        // Any type other than hotel or train, including a missing one (getInt gives 0), is parsed
        // as a flight.
        val type = when (args.getInt("type")) {
            Order.TYPE_HOTEL -> OrderHotel::class.java
            Order.TYPE_TRAIN -> OrderTrain::class.java
            else -> OrderFlight::class.java
        }
        return Gson().fromJson(args.getString("target"), type)
    }

    /**
     * Builds the rows in display order: type, trip and date according to the order's class, then
     * amount and order number for every order. The remark row appears only when the remark has
     * non-blank text.
     */
    private fun info(order: Order): List<Pair<String, String>> {
        val rows = mutableListOf<Pair<String, String>>()
        when (order) {
            is OrderFlight -> {
                rows += getString(R.string.label_order_type) to getString(R.string.ticket_flight)
                rows += getString(R.string.label_order_trip) to
                        "${order.departPortCode}-${order.arrivalPortCode} ${order.airplane}"
                rows += getString(R.string.label_order_date) to order.departDate
            }
            is OrderHotel -> {
                rows += getString(R.string.label_order_type) to getString(R.string.ticket_hotel)
                rows += getString(R.string.label_order_trip) to "${order.hotelName} ${order.roomName} ${order.duration}"
                rows += getString(R.string.label_order_date) to order.startDate
            }
            is OrderTrain -> {
                rows += getString(R.string.label_order_type) to getString(R.string.ticket_train)
                rows += getString(R.string.label_order_trip) to
                        "${getString(R.string.from_to, order.departCity, order.arriveCity)} ${order.trainNo} ${order.seat}"
                rows += getString(R.string.label_order_date) to order.startDate
            }
        }
        // The amount is formatted and then prefixed with the yen sign.
        rows += getString(R.string.label_order_amount) to NumberFormatKt.formatDecimal(order.amount, false).prefixYen()
        // A missing transaction number shows as an empty value rather than "null".
        rows += getString(R.string.label_order_no) to (order.transcationNo ?: "")
        if (order.remark.isNotBlank()) rows += getString(R.string.label_order_remark) to order.remark
        return rows
    }

    /**
     * Rows are label–value pairs; the first goes to the label view and the second to the value
     * view.
     */
    class InfoAdapter : EmptyViewAdapter<Pair<String, String>>(R.layout.item_order_verify_info, null) {
        override fun convert(helper: AppViewHolder, item: Pair<String, String>?) {
            helper.setText2(R.id.tvVerifyPassengerLabel, item?.first)
            helper.setText2(R.id.tvVerifyPassengerName, item?.second)
        }
    }
}
