/*
 * Loads paged mixed orders and, for rows whose isGoodsTypeOne is true, parses goodsName into an
 * outbound and a return FlightTrip stored on row.obj. loadOrders sets viewState before the request
 * and sends searchOrders with the view model's current page. On success it updates the total,
 * mixOrders and the adapter. splitRoute cuts goodsName into two portions, and parseTrip reads each
 * one, resolving names through cityFlights and airlines.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.OrderSearchRepository
import nortavel.zhihuiyou.com.zhytmc.model.FlightBase
import nortavel.zhihuiyou.com.zhytmc.model.FlightTrip
import nortavel.zhihuiyou.com.zhytmc.model.MixOrder
import nortavel.zhihuiyou.com.zhytmc.model.MixParam
import nortavel.zhihuiyou.com.zhytmc.order.MixOrderFragment.MixOrderAdapter

class MixOrderViewModel : FlightViewModel(){
    val mixOrders = MutableLiveData<List<MixOrder>>()
    val mixRepository by lazy { add<OrderSearchRepository>() }

    fun loadOrders(type: Int?, status: Int?, adapter: MixOrderAdapter) {
        // The request starts in state 1 when rows are already shown and in state 6 otherwise; both
        // the success and failure paths end in state 4.
        appInterface.viewState.value = when(adapter.data.isNotEmpty()) {
            true -> 1
            else -> 6
        }
        async({
            onTotalCount(it?.total ?: 0)
            val rows = it?.rows
            // Only rows with isGoodsTypeOne get a parsed route; other rows keep their obj as it
            // was.
            rows?.filter { it.isGoodsTypeOne }?.forEach { row ->
                row.obj = splitRoute(row)
            }
            mixOrders.value = it?.rows
            appendData(it?.rows, adapter)
            appInterface.viewState.value = 4
        }, { mixRepository.execute { searchOrders(MixParam().apply {
            orderType = type
            orderStatus = status
            // The labelled this is needed because inside apply a bare page would refer to
            // MixParam's own page.
            page.curPage = this@MixOrderViewModel.page.current
            page.rowNum = this@MixOrderViewModel.page.size
        }) } }, {
            appInterface.viewState.value = 4
            // With no rows shown yet it returns false to async. Otherwise it marks load-more as
            // failed and returns true.
            if (adapter.data.isEmpty()) {
                false
            } else {
                adapter.loadMoreFail()
                true
            } }
        )
    }

    @Suppress("NAME_SHADOWING")
    fun splitRoute(order: MixOrder): Pair<FlightTrip?, FlightTrip?> {
        val matchGroup = order.goodsName
        // a second route segment, searched from index 6 on
        val matchGoup2 = """(\w{3})([ T0-9]{0,2})-(\w{3})([ T0-9]{0,2})""".toRegex().find(order.goodsName, 6)
        // When there is no second match the return portion is null, so the second trip in the pair
        // is null. The first portion is the whole goodsName, and parseTrip reads only its first
        // match.
        val returnPortion = matchGoup2?.let { matchGroup.substring(it.range.first) }
        return matchGroup.parseTrip() to returnPortion.parseTrip()
    }

    fun String?.parseTrip(): FlightTrip? {
        if (this == null) {
            return null
        }
        val trip = FlightTrip()
        """(\w{3})([ T0-9]{0,2})-(\w{3})([ T0-9]{0,2})@(.{10})@([0-9a-zA-Z]*)@([0-9a-zA-Z]*)""".toRegex().find(this)?.let {
            it.groupValues.let {
                // Both dates come from group 5, the ten characters after the first @. Group 7
                // supplies the number.
                trip.departDate = it.getOrNull(5) ?: ""
                trip.arrivalDate = it.getOrNull(5) ?: ""
                trip.no = it.getOrNull(7) ?: ""
                val fromCode = it.getOrNull(1) ?: ""
                val toCode = it.getOrNull(3) ?: ""
                // Every cached flight whose airport code equals group 1 or group 3 is applied, so
                // if several share a code the last one wins. The terminal text from group 2 or
                // group 4 is appended to the airport name.
                cityFlights.filter { it.airportCode == fromCode || it.airportCode == toCode }
                        .forEach { flight ->
                            if (flight.airportCode == fromCode) {
                                trip.from = FlightBase(flight.cityCName, flight.airportCName + it.getOrNull(2))
                            } else {
                                trip.to = FlightBase(flight.cityCName, flight.airportCName + it.getOrNull(4))
                            }
                        }
                // The first airline whose code equals group 6 sets inc; if none matches, inc is
                // left unchanged.
                airlines.filter { airline -> airline.airlineCode == it.getOrNull(6) }
                        .firstOrNull()
                        ?.apply { trip.inc = airlineCName }
            }
        }
        // Any non-null input yields a trip, even when the pattern does not match; in that case its
        // fields keep their defaults.
        return trip
    }
}
