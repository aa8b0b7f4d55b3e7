/*
 * Lists the user's flight orders and turns the codes in each order into readable city, airport and
 * airline names, using reference lists loaded from local assets. It also builds the action buttons
 * for each order and starts payment. bind() starts two async loads that fill airIncs and
 * cityFlights, and loadOrderList pages orders from FlightRepository using only whichever of those
 * lists has already arrived. Each page goes to the adapter through appendData and to
 * orderLiveData. Paying first queries the pay way, then opens a dialog whose callback refreshes
 * the list.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewAdapter
import app.adapter.IntegerAdapter
import app.net.FlightRepository
import app.net.AssetDataRepository
import app.pay.dialog.PayDialogs
import app.util.showHint
import app.view.PageHost
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor
import nortavel.zhihuiyou.com.zhytmc.config.Record
import nortavel.zhihuiyou.com.zhytmc.model.Airline
import nortavel.zhihuiyou.com.zhytmc.model.CityFlight
import nortavel.zhihuiyou.com.zhytmc.model.request.FlightOrder
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderAirplaneItem
import java.math.BigDecimal

class OrderAirplaneViewModel : PayViewModel() {
    val airlineRepo: FlightRepository by lazy { add<FlightRepository>() }
    val cityFlightRepo: AssetDataRepository by lazy { add<AssetDataRepository>() }
    val orderLiveData = MutableLiveData<List<OrderAirplaneItem>>()
    lateinit var airIncs: List<Airline>
    lateinit var cityFlights: List<CityFlight>
    fun bindItemActions(rv: RecyclerView, item: OrderAirplaneItem?, adapter: EmptyViewAdapter<OrderAirplaneItem>) {
        // reverseLayout is true, so the row fills from right to left and the first added action,
        // pay, sits at the far end.
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, true)
        var actionAdapter = IntegerAdapter()
        // A null item or an order placed by another user leaves enabled false, so no actions are
        // added and the row stays empty.
        val enabled = item?.isOrderedByCurrentUser ?: false
        if (item?.isPendingPayment == true && enabled) {
            actionAdapter.addData(R.string.order_pay)
            actionAdapter.addData(R.string.action_need_cancel)
        } else if (item?.isTicketing == true && enabled) {
            actionAdapter.addData(R.string.action_need_cancel)
        }
        actionAdapter.setOnItemClickListener { _, _, position ->
            when (actionAdapter.getItem(position)) {
                R.string.action_need_cancel -> showHint(rv.context)
                R.string.order_pay -> payOrder(appInterface as AppFragment, item, adapter)
            }
        }
        rv.adapter = actionAdapter
    }

    fun loadOrderList(adapter: EmptyViewAdapter<OrderAirplaneItem>) {
        async({  result: Record<OrderAirplaneItem>? ->
            val total: Int = result?.total ?: 0;
            onTotalCount(total)
            val data = result?.records
            appendData(data, adapter)
            if (data != null) {
                data.forEach { orderItem ->
                    val departCode = orderItem.departCode;
                    val arriveCode = orderItem.arriveCode;
                    // cityFlights is set asynchronously in bind(). If orders arrive before it is
                    // assigned, no city or airport names are resolved for them.
                    val newCf = if (::cityFlights.isInitialized) cityFlights else emptyList()
                    // Keeps only the entries matching the departure or arrival code, and an entry
                    // matching both is added once through the departure branch.
                    val listCf = ArrayList<CityFlight>()
                    newCf.forEach { cf ->
                        if (cf.airportCode == departCode) {
                            listCf.add(cf)
                        } else if (cf.airportCode == arriveCode) {
                            listCf.add(cf)
                        }

                    }
                    // Any kept entry that does not match departCode must match arriveCode. For
                    // example, with departure PEK and arrival SHA, the PEK entry fills depart and
                    // departCity and the SHA entry fills arrive and arriveCity. If several entries
                    // share a code, the last one wins.
                    listCf.forEach { cf ->
                        if ( cf.airportCode == departCode) {
                            orderItem.departCity = cf.cityCName;
                            orderItem.depart = cf.airportCName;
                        }else {
                            orderItem.arriveCity = cf.cityCName;
                            orderItem.arrive = cf.airportCName.toString();
                        }
                    }

                    // airIncs is also set by the load started in bind(); until it is assigned,
                    // no airline names are resolved.
                    val newAir = if (::airIncs.isInitialized) airIncs else emptyList()
                    val airItem = ArrayList<Airline>()
                    newAir.forEach { airline ->
                        if (airline.airlineCode == orderItem.airline) {
                            airItem.add(airline)
                        }
                    }
                    // The first airline with a matching code is used, and orderItem.airline is
                    // overwritten from the code to its Chinese name. With no match, the code
                    // stays.
                    val listA = airItem.firstOrNull()
                    if (listA != null) {
                        orderItem.airline = listA.airlineCName;
                    }
                }

            }
            // Publishes only the current page, not the accumulated adapter data, and publishes
            // null when the page has no records.
            orderLiveData.value = data
        }, {
            // Page number and size come from the inherited paging state.
            airlineRepo.execute {
                queryFlightOrders(page.current, page.size, FlightOrder())
            }
        }  , { result: DataContainor<Record<OrderAirplaneItem>> ->
            if (adapter.data.isEmpty()) {
                false
            } else {
                adapter.loadMoreFail()
                true
            }
        })
    }

    fun payOrder(fragment: AppFragment, order: OrderAirplaneItem? , adapter: EmptyViewAdapter<OrderAirplaneItem>) {
        var orderNo: String? = order?.transationOrderNo
        // A missing order number is queried as an empty string.
        queryPayWay(orderNo ?: "") { payWay ->
            if(payWay?.accountInfoDto != null) {
                snackBar(R.string.error_ticket_pay)
            } else {
                val payParam = PayParam.createFlightParam(orderNo);
                // A missing amount is sent as zero.
                payParam.amount = order?.amount ?: BigDecimal(0);
                PayDialogs.showPayDialog(fragment, payParam) {
                    refresh(adapter)
                }
            }
        }
    }

    override fun bind(appInterface: PageHost) {
        super.bind(appInterface)
        // Null results are stored as empty lists. These loads may finish before or after
        // loadOrderList, which falls back to empty lists until they are assigned.
        async({ result: List<Airline>? -> airIncs = result ?: emptyList()}, {cityFlightRepo.loadAirlines(AppApplication.appContext)})
        async({ results: List<CityFlight>? -> cityFlights = results ?: emptyList()}, {cityFlightRepo.loadCityFlights(AppApplication.appContext)})
    }
}
