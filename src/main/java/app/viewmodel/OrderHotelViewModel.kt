/*
 * Loads a paged list of hotel orders, refreshes a single order and then its room price, and builds
 * a horizontal row of action buttons for paying or refunding. Network calls go through a lazily
 * built repository that is added to taskList. Results are published through the detail,
 * selectedOrder and orders LiveData fields. Pay and refund both finish by calling refreshOrder
 * with the order's saleOrderNo. Any method given a null order falls back to selectedOrder.value.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewAdapter
import app.adapter.IntegerAdapter
import app.net.DataTaskRunner
import app.net.HotelRepository
import app.pay.dialog.PayDialogs
import app.ui.dialog.CommonDialogs
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.request.HotelRefund
import nortavel.zhihuiyou.com.zhytmc.model.request.HotelRequest
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderHotel
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseHotel
import java.math.BigDecimal

class OrderHotelViewModel : PayViewModel() {

    // Built through its no-argument constructor and registered with the task list
    val service: HotelRepository by lazy {
        // If several constructors take no parameters, the last one found wins; if none does,
        // instance stays null and the !! below throws on first access.
        var instance: DataTaskRunner? = null
        for (constructor in HotelRepository::class.constructors) {
            if (constructor.parameters.isEmpty()) {
                instance = constructor.call() as DataTaskRunner
            }
        }
        // The runner is added to taskList before it is returned, so it is registered before any
        // call goes through it.
        taskList.add(instance!!)
        instance as HotelRepository
    }

    val detail = MutableLiveData<ResponseHotel?>()
    val selectedOrder = MutableLiveData<OrderHotel?>()
    val orders = MutableLiveData<List<OrderHotel>>()

    init {
        MutableLiveData<Any>()
    }

    fun showActions(rv: RecyclerView,
                    showButtons: Boolean,
                    hotel: OrderHotel? = null,
                    onRefreshed: ((OrderHotel?) -> Unit)? = null) {
        val target = hotel ?: selectedOrder.value
        // With reverseLayout set to true, items are laid out from the end of the row.
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, true)
        rv.adapter = (IntegerAdapter().apply {
            // At most one button is added, and pay takes precedence over refund; when showButtons
            // is false the adapter stays empty.
            if (target?.isPaidAndReserving() == true && showButtons) {
                addData(R.string.order_pay)
            } else if (target?.isBookingSuccess() == true && showButtons) {
                addData(R.string.order_refund_hotel)
            }
            // Each item is a string resource id, so the clicked id itself selects the action.
            setOnItemClickListener { _, _, pos ->
                when (getItem(pos)) {
                    R.string.order_pay -> {
                        payOrder(appInterface as AppFragment, target, onRefreshed)
                    }
                    R.string.order_refund_hotel -> {
                        confirmRefund(rv.context, target, onRefreshed)
                    }
                }
            }
        })
    }

    fun loadRoomPrice(order: OrderHotel?) {
        // detail is passed as the target for the result of getHotelDetail.
        async(detail, {
            // For a null order every field becomes an empty string; options is always empty and
            // currencyCode is always RMB.
            val map = HashMap<String, String>().apply {
                this["arrivalDate"] = order?.arrivalDate.orEmpty()
                this["departureDate"] = order?.departureDate.orEmpty()
                this["hotelIds"] = order?.hotelCode.orEmpty()
                this["options"] = ""
                this["ratePlanId"] = order?.ratePlanId.orEmpty()
                this["roomTypeId"] = order?.roomTypeId.orEmpty()
                this["currencyCode"] = "RMB"
                this["paymentType"] = order?.paymentType.orEmpty()
            }
            service.execute { getHotelDetail(map) }
        })
    }

    fun refreshOrder(orderNo: String?, onRefreshed: ((OrderHotel?) -> Unit)? = null) {
        async({
            selectedOrder.value = it
            // invoke returns Unit, which is never null, so loadRoomPrice runs only when no
            // onRefreshed callback was given.
            onRefreshed?.invoke(it) ?: loadRoomPrice(it)
        }, {
            service.execute { getHotelOrderDetail(orderNo.orEmpty()) }
        })
    }

    fun loadPagedOrders(adapter: EmptyViewAdapter<OrderHotel>) {
        async({
            it?.rows.also { data ->
                onTotalCount(it?.total ?: 0)
                appendData(data, adapter)
                // orders holds only the rows of the page just loaded, not everything appended to
                // the adapter so far.
                orders.value = data
            }
        }, {
            // The request's page takes its number and size from this view model's page state.
            val request = HotelRequest().also { it.page.also { page ->
                page.curPage = this@OrderHotelViewModel.page.current
                page.rowNum = this@OrderHotelViewModel.page.size
            } }
            service.execute { listHotelOrders(request) }
        }, {
            // Handled only when the list already shows data
            if (adapter.data.isEmpty()) false else {
                adapter.loadMoreFail()
                true
            }
        })
    }

    fun payOrder(fragment: AppFragment,
                 hotel: OrderHotel?,
                 onRefreshed: ((OrderHotel?) -> Unit)?) {
        val target = hotel ?: selectedOrder.value
        // The pay-way lookup is keyed by transationOrderNo, or by an empty string when the order
        // or its number is missing.
        queryPayWay(target?.transationOrderNo.orEmpty()) {
            // When the pay-way query returns account info, the pay dialog is not shown and a
            // message is shown instead.
            if (it?.accountInfoDto != null) {
                snackBar(R.string.error_ticket_pay)
            } else {
                PayParam.createHotelParam(target?.transationOrderNo).also {
                    // With no order or no totalPrice, the amount is zero.
                    it.amount = target?.totalPrice ?: BigDecimal(0)
                    PayDialogs.showPayDialog(fragment, it) {
                        // The refresh after paying uses saleOrderNo, which is a different field
                        // from the transationOrderNo used to pay.
                        refreshOrder(target?.saleOrderNo, onRefreshed)
                    }
                }
            }
        }
    }

    fun confirmRefund(context: Context?, order: OrderHotel?, onRefreshed: ((OrderHotel?) -> Unit)?) {
        CommonDialogs.show(context, R.string.hotel_refund_confirm,
                R.string.hotel_refund_message) { _, _ ->
            (order ?: selectedOrder.value).also { hotel ->
                hotel?.saleOrderNo.also {
                    // On success, a snackbar is shown first and the order is then reloaded.
                    asyncSnackbar({ _: Any? ->
                        snackBar(R.string.hotel_refund_success)
                        refreshOrder(hotel?.saleOrderNo, onRefreshed)
                    }, {
                        // Here it is the saleOrderNo captured by the enclosing also block, so it
                        // is null when there is no order.
                        service.execute { applyHotelRefund(HotelRefund(it)) }
                    })
                }
            }
        }
    }
}
