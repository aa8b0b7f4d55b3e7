package nortavel.zhihuiyou.com.zhytmc.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.adapter.FeeAdapter
import app.pay.dialog.CommonPopupWindow
import app.ui.dialog.CommonDialogs
import app.util.NumberFormatKt
import app.util.formatDateString
import app.viewmodel.OrderHotelViewModel
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.Option
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderHotel

/**
 * One hotel order (arguments "id": sale order number, "canmodiffy": whether pay and refund are
 * offered): the order, its guests and contact, the room of its rate plan, and the pay or refund
 * action.
 */
class HotelOrderDetailFragment : AppFragment() {

    val viewModel by lazy {
        ViewModelProvider(this).get(OrderHotelViewModel::class.java).also { it.bind(this) }
    }

    override fun getLayoutRes() = R.layout.fragment_order_hotel_detail

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.title_my_order, true)
        observeData(viewModel.selectedOrder) { order -> order?.let { showOrder(it) } }
        observeData(viewModel.detail) { response ->
            val room = response?.getFirstHotel()?.rooms?.firstOrNull { it.ratePlans?.isNotEmpty() == true }
            text(R.id.tv_order_hotel_config).text = room?.let { "${it.name} | ${it.description}" }
        }
        text(R.id.tv_order_hotel_checkout).setOnClickListener {
            val rule = viewModel.detail.value?.getFirstHotel()?.prepayRules?.firstOrNull()
            CommonDialogs.showText(context, R.string.title_refund_change, rule?.description ?: getString(R.string.none))
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        viewModel.refreshOrder(arguments?.getString("id"))
    }

    private fun text(id: Int): TextView = requireView().findViewById(id)!!

    private fun showOrder(order: OrderHotel) {
        text(R.id.tv_order_hotel_status).text = order.statusText
        text(R.id.tv_order_hotel_no).text = getString(R.string.order_no) + "  " + order.saleOrderNo
        text(R.id.tv_order_hotel_time).text = getString(R.string.order_time_order_prev, order.createTime)
        text(R.id.tv_order_hotel_base).text = order.hotelName
        text(R.id.tv_order_hotel_in_time).text = getString(R.string.check_in_time) + getString(R.string.colon) +
                formatDateString(order.arrivalDate, "MM月dd日")
        text(R.id.tv_order_hotel_out_time).text = getString(R.string.check_out_time) + getString(R.string.colon) +
                formatDateString(order.departureDate, "MM月dd日")
        text(R.id.tv_order_hotel_duration).text = order.getDurationText(requireContext())
        text(R.id.tv_order_hotel_contact).text = order.contactName
        text(R.id.tv_order_hotel_phone).text = order.contactNumber
        text(R.id.tv_order_hotel_email).text = ""
        text(R.id.tv_order_hotel_paw).text = order.paymentTypeText
        text(R.id.tv_order_hotel_price).text = getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(order.totalPrice, false))
        val guests = order.guestName.orEmpty().split(",").filter { it.isNotBlank() }
        text(R.id.tv_order_hotel_amount).text = getString(R.string.amount_guest, guests.size)
        requireView().findViewById<RecyclerView>(R.id.rv_order_hotel_passenger)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GuestAdapter(guests)
        }
        text(R.id.tv_order_hotel_detail).setOnClickListener { showFee(order) }
        viewModel.showActions(requireView().findViewById(R.id.rv_order_hotel_op)!!,
                arguments?.getBoolean("canmodiffy") ?: false, order, null)
    }

    private fun showFee(order: OrderHotel) {
        val fees = FeeAdapter()
        fees.addData(Option(R.string.order_hotel_fee, getString(R.string.rmb_prev,
                NumberFormatKt.formatDecimal(order.totalPrice?.subtract(order.servicePrice ?: java.math.BigDecimal.ZERO), false))))
        fees.addData(Option(R.string.order_hotel_service, getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(order.servicePrice, false))))
        fees.addData(Option(R.string.order_total, getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(order.totalPrice, false))))
        CommonPopupWindow.builder(requireView().findViewById<View>(R.id.ll_order_hotel_bottom)!!)
                .setTitle(R.string.order_fee_detail).setAdapter(fees).build().show()
    }

    inner class GuestAdapter(guests: List<String>) : EmptyViewAdapter<String>(R.layout.item_passenger_train, guests) {
        override fun convert(helper: AppViewHolder, item: String?) {
            helper.setText2(R.id.tv_passenger_no, getString(R.string.guest_no, helper.adapterPosition + 1))
            helper.setText2(R.id.tv_passenger_name, item)
        }
    }
}
