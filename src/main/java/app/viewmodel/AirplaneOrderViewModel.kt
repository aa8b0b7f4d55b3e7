/*
 * Loads one flight order, fills in readable city, airport and airline names from the shared
 * cityFlights and airlines lists, and publishes the order through airplaneOrder. initActionList
 * reads that published order to decide which action buttons a RecyclerView shows, so it adds no
 * actions until loadAirplaneOrder has delivered a result. Tapping the pay action leads to
 * payOrder, which builds payment parameters from the same order and opens the payment dialog.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IntegerAdapter
import app.net.FlightRepository
import app.pay.dialog.PayDialogs
import app.util.showHint
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.OrderAirplane
import nortavel.zhihuiyou.com.zhytmc.model.request.AirplaneRequest
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam
import java.math.BigDecimal

class AirplaneOrderViewModel : FlightViewModel() {

    /**
     * Holds the last loaded order; initActionList and payOrder both read its current value rather
     * than taking an order argument.
     */
    val airplaneOrder = MutableLiveData<OrderAirplane>()

    val airplaneService by lazy { add<FlightRepository>() }


    fun loadAirplaneOrder(orderId: String?, transcationNo: String?) {
        // viewState is set to 6 before the request and to 4 once the names are filled in, just
        // before the order is published; the first block receives the order returned by the query
        // in the second block.
        appInterface.viewState.value = 6
        val request = AirplaneRequest(orderId, transcationNo)
        async({ airplane ->
            val firstVoyage = airplane?.firstVoyage
            val lastVoyage = airplane?.lastVoyage

            // Only the first voyage's codes are matched, and the last voyage gets the reverse
            // route: for a first voyage PEK to SHA, the last voyage departs with the SHA names and
            // arrives with the PEK names.
            cityFlights.filter {
                it.airportCode == firstVoyage?.depart || it.airportCode == firstVoyage?.arrive
            }
                .forEach {
                    if (it.airportCode == firstVoyage?.depart) {
                        firstVoyage?.departCity = it.cityCName
                        firstVoyage?.departAirport = it.airportCName
                        lastVoyage?.arriveCity = it.cityCName
                        lastVoyage?.arriveAirport = it.airportCName
                    }
                    if (it.airportCode == firstVoyage?.arrive) {
                        firstVoyage?.arriveCity = it.cityCName
                        firstVoyage?.arriveAirport = it.airportCName
                        lastVoyage?.departCity = it.cityCName
                        lastVoyage?.departAirport = it.airportCName
                    }
                }

            // Unlike airports, airlines are matched for each voyage on its own airline code.
            airlines.filter {
                it.airlineCode == firstVoyage?.airline || it.airlineCode == lastVoyage?.airline
            }
                .forEach {
                    if (it.airlineCode == firstVoyage?.airline) {
                        (firstVoyage)?.incName = it.airlineCName
                    }
                    if (it.airlineCode == lastVoyage?.airline) {
                        (lastVoyage)?.incName = it.airlineCName
                    }
                }

            appInterface.viewState.value = 4
            airplaneOrder.value = airplane

        }, {
            airplaneService.execute { queryFlightOrderDetail(request) }
        })
    }

    fun initActionList(rv: RecyclerView, z: Boolean) {
        // reverseLayout is true, so the first item added, pay, is laid out at the far end of the
        // row.
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, true)

        val adapter = IntegerAdapter()
        val order = airplaneOrder.value
        // Both branches need z to be true; an order that is neither waiting for payment nor
        // ticketing, or a null order, gets no actions.
        if (order != null && order.isWaitingPayment && z) {
            adapter.addData(R.string.order_pay)
            adapter.addData(R.string.action_need_cancel)
        } else if (order != null && order.isTicketing && z) {
            adapter.addData(R.string.action_need_cancel)
        }
        adapter.setOnItemClickListener { _, _, it ->
            when (adapter.getItem(it)) {
                R.string.order_pay -> {
                    // The cast requires the view model's appInterface to be an AppFragment.
                    payOrder(appInterface as AppFragment)
                }
                R.string.action_need_cancel -> {
                    showHint(rv.context)
                }
            }
        }
        rv.adapter = adapter
    }

    fun payOrder(fragment: AppFragment) {
        val order = airplaneOrder.value
        val mainDetail = order?.mainDetail
        val param = PayParam.createFlightParam(mainDetail?.transationOrderNo)
        // A missing detail or amount gives an amount of zero.
        param.amount = mainDetail?.amount ?: BigDecimal(0)
        PayDialogs.showPayDialog(fragment, param, {
            // The callback passed to the dialog restores the interface state with null.
            appInterface.restoreState(null)
        })
    }
}
