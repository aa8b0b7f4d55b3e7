/*
 * Shows the cabins of the flight held in the CONFIG argument and moves the query on when one is
 * picked. onPrepare parses the FlightConfig from JSON, fills the header from its current flight
 * and cities, and fills CabinAdapter with that flight's cabins. Each row's order button calls
 * choose, which records the cabin, decides the next page and writes the same config object back as
 * JSON into that page's arguments. The rule button goes through RefundRuleViewModel instead and
 * leaves the config untouched.
 */
package nortavel.zhihuiyou.com.zhytmc.flight

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.util.BundleJsonKt
import app.util.formatTime
import app.view.AppLayout
import app.viewmodel.ConfigTypeToken
import app.viewmodel.RefundRuleViewModel
import com.google.gson.Gson
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.config.FlightConfig
import nortavel.zhihuiyou.com.zhytmc.model.Cabin
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo

/**
 * The cabins of the flight chosen in the flight list, with their prices. Choosing one books it, or
 * on the outbound leg of a round trip opens the flight list of the return leg first.
 */
class FlightCabinFragment : AppFragment() {
    /**
     * Parsed once in onPrepare and changed by choose before it is passed on, so the next page
     * receives the chosen cabin and the leg flag.
     */
    private lateinit var config: FlightConfig

    /**
     * Created on the first rule tap and scoped to this fragment.
     */
    private val ruleViewModel by lazy {
        ViewModelProvider(this).get(RefundRuleViewModel::class.java).apply { bind(this@FlightCabinFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_flight_cabin

    override fun layout(): AppLayout = super.layout().apply { setPrimaryColor(Color.WHITE) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        config = Gson().fromJson(requireArguments().getString("CONFIG"), ConfigTypeToken().type)
        val flightNo = config.currentFlightNo
        val flight = flightNo?.flight
        // isConfigRound is false while the outbound leg is being chosen. choose sets it to true
        // before opening the return flight list, so this one page titles both legs.
        setTitle(if (config.isConfigRound) R.string.flight_return_trip else R.string.flight_depart_trip)
        showText(R.id.tvCabinDepart, formatTime(flight?.departMillis, "MM月dd日 EEE", false))
        showText(R.id.tv_cabin_depart_time, flight?.departTime)
        showText(R.id.tv_cabin_depart_port, flightNo?.departTip)
        showText(R.id.tv_cabin_depart_city, config.currentFromCity?.name)
        showText(R.id.tv_cabin_arrive_time, flight?.arriveTime)
        showText(R.id.tv_cabin_arrive_port, flightNo?.arriveTip)
        showText(R.id.tv_cabin_arrive_city, config.currentToCity?.name)
        showText(R.id.tv_cabin_duration, flight?.flightTime)
        // Missing parts become empty strings in the formatted line instead of null.
        showText(R.id.tv_cabin_config, getString(R.string.flight_cabin_config, flightNo?.inc.orEmpty(), flight?.no.orEmpty(), flight?.meals.orEmpty()))

        // The adapter keeps the same FlightNo the header was filled from, so choose sets the cabin
        // on that object.
        val adapter = CabinAdapter(flightNo)
        requireView().findViewById<RecyclerView>(R.id.rv_cabin_content)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.addItems(flightNo?.cabins, true)
    }

    private fun showText(id: Int, text: CharSequence?) {
        requireView().findViewById<TextView>(id)!!.text = text
    }

    /** Keeps the cabin on the flight of the current leg and goes on to the next step. */
    private fun choose(flightNo: FlightNo?, cabin: Cabin) {
        flightNo?.cabin = cabin
        // On a round trip's first pass, isRound is true and isConfigRound is false, so the flag is
        // set and the flight list opens for the return leg. When this page comes back with the
        // flag true, or on a one-way trip, the booking page opens.
        val next = if (config.isRound && !config.isConfigRound) {
            config.isConfigRound = true
            R.id.flightListFragment
        } else R.id.flightBookFragment
        // The lambda builds the arguments after the flag and the cabin are set above, so the
        // serialized config carries both.
        navigation(next, { args, _ -> BundleJsonKt.putJson(args, "CONFIG", config) }, null, null)
    }

    inner class CabinAdapter(private val flightNo: FlightNo?) : EmptyViewAdapter<Cabin>(R.layout.item_flight_cabin, null) {
        override fun convert(helper: AppViewHolder, item: Cabin) {
            // Only the first sale price is shown. With no prices, the currency prefix is shown
            // with an empty amount.
            val sale = item.salePrices?.firstOrNull()
            helper.setText2(R.id.tv_item_flight_name, item.cabinLabel)
            helper.setText2(R.id.tv_item_flight_price, getString(R.string.rmb_prev, sale?.price?.toPlainString().orEmpty()))
            helper.setText2(R.id.tv_item_flight_amount, getString(R.string.flight_cabin_stock, item.stock.orEmpty()))
            helper.setOnClickListener2(R.id.tv_item_flight_rule) {
                // The rules are looked up by the airline of this row's flight and the row's cabin
                // field. context is read at tap time.
                ruleViewModel.showRefundDetail(context, flightNo?.flight?.airline, item.cabin)
            }
            helper.setOnClickListener2(R.id.tv_item_flight_order) { choose(flightNo, item) }
        }
    }
}
