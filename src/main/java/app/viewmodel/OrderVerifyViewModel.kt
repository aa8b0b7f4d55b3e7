/*
 * Pages through payment-approval orders filtered by a traveler keyword and an optional type and
 * status, adds city and airport names to flight orders, and appends each page to the supplied
 * adapter while publishing it in orderList. bindOrder stores the chosen order's transaction number
 * in verifyApply, and submitVerify then sends that same object as an approval or rejection,
 * posting the outcome to loadState, so bindOrder has to run before submitVerify.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.adapter.EmptyViewAdapter
import app.net.FlightRepository
import app.net.HotelRepository
import app.net.PayApplyRepository
import app.net.TrainRepository
import app.util.isBlank
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.config.Order
import nortavel.zhihuiyou.com.zhytmc.config.OrderFlight
import nortavel.zhihuiyou.com.zhytmc.config.Record
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerify
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerifyApply
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerifyPage

class OrderVerifyViewModel : FlightViewModel() {

    override val page = OrderVerifyPage()

    val orderList = MutableLiveData<List<Order>>()

    val loadState = MutableLiveData<Any>()

    /**
     * Shared by bindOrder and submitVerify; its reason is read from this object, so it must be set
     * here before submitting.
     */
    var verifyApply = OrderVerifyApply()

    val verifyService by lazy { add<PayApplyRepository>() }

    private val repositoryM by lazy { add<FlightRepository>() }

    private val repositoryN by lazy { add<TrainRepository>() }

    private val repositoryV by lazy { add<HotelRepository>() }


    fun loadVerifyOrders(adapter: EmptyViewAdapter<Order>, orderType: Int, status: Int) {

        appInterface.viewState.value = 6
        async({ record: Record<OrderVerify>? ->
            val list = record?.records?.map { Order.fromVerify(it)!! }
            list?.forEach {
                // Only flight orders get names; each port code takes the first matching airport,
                // and with no match its names are left unchanged.
                if (it !is OrderFlight) return@forEach
                val depart =
                    cityFlights.firstOrNull { city -> city.airportCode == it.departPortCode }
                if (depart != null) {
                    it.departCityName = depart.cityCName
                    it.departPortName = depart.airportCName
                }
                val arrive =
                    cityFlights.firstOrNull { city -> city.airportCode == it.arrivalPortCode }
                if (arrive != null) {
                    it.arriveCityName = arrive.cityCName
                    it.arrivalPortName = arrive.airportCName
                }
            }


            orderList.value = list
            appInterface.viewState.value = 4
            appendData(list, adapter)
        }, { verifyService.execute { listPayApplies(hashMapOf<String, String>().also { map ->
            map.put("curPage", page.current.toString())
            map.put("rowNum", page.size.toString())
            map.put("traveler", page.keyword)
            // A type or status of 0 is left out of the query, e.g. orderType 2 with status 0 sends
            // orderType=2 and no status.
            if (orderType != 0) {
                map.put("orderType", orderType.toString())
            }
            if (status != 0) {
                map.put("status", status.toString())
            }
        }) } }
            , {
                // handled here only when the list already shows data
                if (adapter.data.isEmpty()) false else {
                    // Returning true tells the caller the failure was dealt with; false leaves it
                    // to the default handling.
                    adapter.loadMoreFail()
                    true
                }
            }
        )
    }

    fun bindOrder(orderVerify: Order) {
        // A null transaction number is stored as an empty string.
        verifyApply.transcationNo = orderVerify.transcationNo ?: ""
    }

    fun submitVerify(pass: Boolean) {
        // The remark hint is paired with a condition that is false whenever pass is true and true
        // only for a rejection with a blank reason; operate is 1 for approval and 2 for rejection.
        withErrorCodes(kotlin.arrayOf(R.string.hint_verify_order_remark to (!pass && verifyApply.reason.isBlank())), {
            verifyApply.also { it.operate = if (pass) 1 else 2 }
            async(loadState, { verifyService.execute { auditPayApply(verifyApply) } })
        })
    }
}
