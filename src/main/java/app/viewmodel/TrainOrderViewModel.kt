/*
 * Train-order screen state: loads a paged order list, loads one order's detail into orderTrain,
 * and offers cancel, pay and refund actions chosen by the status of the order's first sale detail.
 * Each action goes through repository2 and, once it succeeds, calls loadOrderDetail, which stores
 * the fresh order and passes it to onResult. When a caller passes no order extension, bindActions
 * and refundOrder fall back to the one held in orderTrain, so loadOrderDetail should have run
 * first for those paths. loadOrderDetail also refreshes the service fee into paymentAmount, which
 * totalAmount adds to the order's premium.
 */
package app.viewmodel

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewAdapter
import app.adapter.IntegerAdapter
import app.net.TrainRepository
import app.pay.dialog.PayDialogs
import app.ui.dialog.CommonDialogs
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.Req
import nortavel.zhihuiyou.com.zhytmc.model.request.HotelRequest
import nortavel.zhihuiyou.com.zhytmc.model.request.OrderTrainRefund
import nortavel.zhihuiyou.com.zhytmc.model.request.OrderTrainRequest
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam
import nortavel.zhihuiyou.com.zhytmc.model.request.SaleOrderCancel
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrain
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainExt
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainItem
import java.math.BigDecimal

class TrainOrderViewModel : PayViewModel() {
    val trainItems = MutableLiveData<List<OrderTrainItem>>()

    val orderTrain = MutableLiveData<OrderTrain>()

    val paymentAmount = MutableLiveData<BigDecimal>()

    /**
     * Premium plus the fetched service fee, e.g. premium 100 and fee 5 give 105; if orderTrain,
     * its orderExt or its premium is null, the result is 0.
     */
    val totalAmount: BigDecimal
        get() = orderTrain.value?.orderExt?.premium?.add(paymentAmount.value) ?: BigDecimal(0)

    /**
     * Built on first access from whichever TrainRepository constructor takes no parameters, then
     * added to taskList before being returned.
     */
    val repository2: TrainRepository by lazy {
        // 通过无参构造函数创建仓库，并登记到当前 ViewModel
        var repository: TrainRepository? = null
        for (constructor in TrainRepository::class.constructors) {
            if (constructor.parameters.isEmpty()) {
                repository = constructor.call()
            }
        }
        taskList.add(repository!!)
        repository
    }

    fun showCancelDialog(context: Context, ext: OrderTrainExt?, onResult: ((OrderTrain) -> Unit)?) {

        // Only the first sale detail is used; with none, the cancel request is sent with sale
        // order number 0.
        val detail = ext?.saleOrderDetailList?.firstOrNull()

        CommonDialogs.show(context, R.string.order_cancel_title, R.string.order_cancel_info, DialogInterface.OnClickListener { dialog, which ->
            val cancel = SaleOrderCancel(detail?.saleOrderNo ?: 0L)

            // The first lambda runs only with the result of the second, so the detail is reloaded
            // after the cancel call returns.
            asyncSnackbar({ _: Any? -> loadOrderDetail(ext?.saleOrder?.transationOrderNo, onResult) }, {
                repository2.execute { cancelTrainOrder(cancel) }
            })
        })

    }

    //获取服务费
    fun refreshPremium() {
        async(paymentAmount, { repository2.execute { getServiceFee(Req()) } })
    }

    /**
     * z gates every action: when it is false, the row gets no buttons, though the click listener
     * is still set.
     */
    fun bindActions(rv: RecyclerView, z: Boolean, ext: OrderTrainExt? = null, onResult: ((OrderTrain) -> Unit)? = null) {
        val ext1 = ext ?: orderTrain.value?.orderExt
        // reverseLayout is true, so the first action added sits at the far end of the horizontal
        // row.
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, true)
        val adapter = IntegerAdapter()

        val detail = ext1?.saleOrderDetailList?.firstOrNull()
        // Only the first matching branch adds items: pending gives cancel; confirmed gives pay
        // then cancel; refunded gives refund.
        when {
            detail?.isPendingStatus == true && z -> adapter.addData(R.string.action_need_cancel)

            detail?.isConfirmedStatus == true && z -> {
                adapter.addData(R.string.order_pay)
                adapter.addData(R.string.action_need_cancel)
            }

            detail?.isRefundedStatus == true && z -> adapter.addData(R.string.order_refund)
        }

        // Items are string resource ids, so the clicked item's id selects the action.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItem(position)) {
                R.string.action_need_cancel ->
                    showCancelDialog(rv.context, ext1, onResult)

                R.string.order_pay ->
                    payOrder(appInterface as AppFragment, ext1, onResult)

                R.string.order_refund -> {
                    refundOrder(rv.context, ext1, onResult)
                }
            }
        }
        rv.adapter = adapter
    }


    fun loadOrderList(adapter: EmptyViewAdapter<OrderTrainItem>) {
        loadList(trainItems, adapter) {
            val request = HotelRequest().page
            request.curPage = page.current
            request.rowNum = page.size
            // Pages by page.current and page.size, which loadList supplies for each load.
            repository2.execute { listTrainOrders(Req.createTrainReq(), page.current, page.size) }
        }
    }

    fun payOrder(fragment: AppFragment, ext: OrderTrainExt?, onResult: ((OrderTrain) -> Unit)?) {
        val bookingNo = ext?.saleOrder?.transationOrderNo
        val param = PayParam.createTrainParam(bookingNo)

        // An order whose pay way carries account info is not paid here; the user only sees an
        // error message.
        queryPayWay(ext?.saleOrder?.transationOrderNo ?: "") { way ->
            if (way?.accountInfoDto != null) {
                snackBar(R.string.error_ticket_pay)
            } else {
                // The amount charged is the order's premium, or 0 when there is none.
                param.amount = ext?.premium ?: BigDecimal(0)
                PayDialogs.showPayDialog(fragment, param) {
                    loadOrderDetail(ext?.saleOrder?.transationOrderNo, onResult)
                }
            }
        }
    }

    fun refundOrder(context: Context, ext0: OrderTrainExt?, onResult: ((OrderTrain) -> Unit)?) {
        val ext = ext0 ?: orderTrain.value?.orderExt
        val detail = ext?.saleOrderDetailList?.firstOrNull()
        CommonDialogs.showRefund(context,
            R.string.train_refund_comfirm, R.string.train_refund_info, R.string.train_refund,
            DialogInterface.OnClickListener { dialog, which ->
                val refund = OrderTrainRefund()
                // The refund targets the order number and the passenger of the first sale detail
                // only.
                refund.trainOrderNo = ext?.orderNo
                refund.passengerNo = detail?.traPassenger?.passengerNo
                asyncSnackbar({ _: Any? -> loadOrderDetail(ext?.saleOrder?.transationOrderNo, onResult) }, {
                    repository2.execute { applyTrainRefund(refund) }
                })
            })
    }

    fun loadOrderDetail(transationOrderNo: String?, onResult: ((OrderTrain) -> Unit)? = null) {
        async({
            orderTrain.value = it
            onResult?.invoke(it)
        }, {
            val request = OrderTrainRequest(transationOrderNo)
            repository2.execute { getTrainOrderDetail(request) }
        })
        // Starts at once, alongside the detail request, not after it, so paymentAmount and
        // orderTrain may update in either order.
        refreshPremium()
    }
}
