/*
 * Shows a mixed list of flight, hotel and train orders in a refreshable RecyclerView and opens the
 * matching detail screen when a row is tapped. restoreState reads optional "type" and "status"
 * arguments and asks MixOrderViewModel to load orders into MixOrderAdapter. Because it reads
 * mAdapter, onPrepare must have run first. The adapter picks a row layout from the goods-type
 * flags through a MultiTypeDelegate and fills it from MixOrder fields, splitting the "@"-delimited
 * goodsName for hotels and trains. Flight rows nest a FlightTripAdapter that lists up to two legs
 * taken from the order's Pair payload.
 */
package nortavel.zhihuiyou.com.zhytmc.order

import android.os.Bundle
import android.util.SparseIntArray
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.util.BundleJsonKt
import app.util.NumberFormatKt
import app.util.appendRelativeSize
import app.util.daysBetweenStrings
import app.util.formatDateString
import app.util.formatTime
import app.util.newSpannable
import app.util.parseDate
import app.view.AppLayout
import app.viewmodel.MixOrderViewModel
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.FlightTrip
import nortavel.zhihuiyou.com.zhytmc.model.MixOrder
import nortavel.zhihuiyou.com.zhytmc.model.OrderStatus
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.refresh_recyclerview.*

class MixOrderFragment : AppFragment() {
    // Created on first access and bound to this fragment once; later reads return the same
    // instance.
    val viewModel by lazy {
        val model = ViewModelProvider(this).get(MixOrderViewModel::class.java)
        model.bind(this)
        model
    }

    override fun getLayoutRes() = R.layout.refresh_recyclerview

    override fun layout(): AppLayout {
        return super.layout().apply {
            layoutType = 2
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        mAdapter = MixOrderAdapter()
        // The view model gets the refresh layout, list and adapter together, so mAdapter must be
        // assigned before this call.
        viewModel.bindRefresh(
            srl_refresh,
            rv_recyclerview,
            mAdapter
        )
        rv_recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        // Taps are routed in the same order as the item types: goods type one opens flight detail,
        // four opens hotel detail, ten opens train detail, and a row matching none of them does
        // nothing. Each route passes the sale order number as "id", the transaction order number
        // as "no", and isCurrentUserOrdering as "canmodiffy".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val mixOrder = mAdapter.getItem(position)
            if (mixOrder?.isGoodsTypeOne == true) {
                navigation(R.id.flightOrderDetailFragment, { args, _ -> with(args) {
                    // For flights, obj is read as a Pair of first and second legs, and both legs
                    // are also passed to the detail screen as JSON under "depart" and "arrive".
                    val pair = mixOrder.obj as Pair<FlightTrip?, FlightTrip>
                    val order = mAdapter.getItem(position)
                    putString("id", order?.saleOrderNo)
                    putString("no", order?.transationOrderNo)
                    BundleJsonKt.putJson(this, "depart", pair.first)
                    BundleJsonKt.putJson(this, "arrive", pair.second)
                    putBoolean("canmodiffy", mixOrder.isCurrentUserOrdering)
                } }, null, null)
            } else if (mixOrder?.isGoodsTypeFour == true) {
                navigation(R.id.hotelOrderDetailFragment, { args, _ -> with(args) {
                    val order = mAdapter.getItem(position)
                    putString("id", order?.saleOrderNo)
                    putString("no", order?.transationOrderNo)
                    putBoolean("canmodiffy", mixOrder.isCurrentUserOrdering)
                } }, null, null)
            } else if (mixOrder?.isGoodsTypeTen == true) {
                navigation(R.id.trainOrderDetailFragment, { args, _ -> with(args) {
                    val order = mAdapter.getItem(position)
                    putString("id", order?.saleOrderNo)
                    putString("no", order?.transationOrderNo)
                    putBoolean("canmodiffy", mixOrder.isCurrentUserOrdering)
                } }, null, null)
            }
        }
    }

    // Accessing this before onPrepare assigns it throws UninitializedPropertyAccessException.
    lateinit var mAdapter: MixOrderAdapter

    // Layout id 0 is passed here because the multi-type delegate set in init supplies a layout for
    // each item type.
    inner class MixOrderAdapter : EmptyViewAdapter<MixOrder>(0, null) {
        /**
         * Reads obj as a pair of optional legs. Only the non-null legs are added to the nested
         * list, so a one-way order shows one trip row.
         */
        fun convertFlight(holder: AppViewHolder, mixOrder: MixOrder?) {
            val pair = mixOrder?.obj
                    as Pair<FlightTrip?, FlightTrip?>
            holder.setText2(
                R.id.tv_flight_order_status,
                OrderStatus.getOrderStatusText(mixOrder.orderChildStatus)
            )
            // A new nested adapter is built on every bind, so a recycled row never keeps the
            // previous order's legs. suppressLayout(true) stops the inner list from running its
            // own layout and scroll passes, so it behaves as static row content.
            holder.findView<RecyclerView>(R.id.rv_flight_order_trip).apply {
                layoutManager = LinearLayoutManager(mContext)
                adapter = FlightTripAdapter().also { tripAdapter ->
                    pair.first?.let { tripAdapter.addData(it) }
                    pair.second?.let { tripAdapter.addData(it) }
                }
                suppressLayout(true)
            }
            holder.setText2(
                R.id.tv_flight_order_order,
                getString(R.string.book_date) + getString(R.string.colon) + mixOrder.orderingTime
            )
            // Formats receivable without the extra flag, wraps it in rmb_prev, then appends
            // amount_with, scaling the amount to 1.3 times the surrounding text size.
            val amount = getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(mixOrder.receivable, false))
            val builder = newSpannable("")
            builder.appendRelativeSize(
                R.string.amount_with,
                1.3F,
                amount
            )
            holder.setText2(
                R.id.tv_flight_order_amount,
                builder
            )
        }

        /**
         * For example, a goodsName of "Lake-Twin@D1@D2" gives the hotel name "Lake", check-in "D1"
         * and check-out "D2". Missing pieces become null through getOrNull instead of throwing.
         */
        fun convertHotel(holder: AppViewHolder, mixOrder: MixOrder?) {
            // goodsName: "<hotel>-<...>@<check-in>@<check-out>"
            val split = mixOrder?.goodsName?.split("@")
            val hotelInfo = split?.getOrNull(0)?.split("-")
            val in_s = split?.getOrNull(1)
            val out_s = split?.getOrNull(2)
            // The stay length is computed from the raw check-in and check-out strings; either one
            // may be null when goodsName has fewer than three parts.
            val duration = mContext.getString(R.string.hotel_duration, daysBetweenStrings(in_s, out_s))
            holder.setText2(
                R.id.tv_hotel_order_status,
                OrderStatus.getRoomStatusText(mixOrder?.orderChildStatus)
            )
            holder.setText2(R.id.tv_hotel_order_name, hotelInfo?.getOrNull(0))
            // Hotel rows show the received field, while the flight and train rows show receivable.
            holder.setText2(
                R.id.tv_hotel_order_price,
                getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(mixOrder?.received, false))
            )
            holder.setText2(R.id.tv_hotel_order_info, mixOrder?.orderingLoginName)
            // A missing check-in or check-out part is shown as an empty string after the label,
            // not as null.
            holder.setText2(
                R.id.tv_hotel_order_in,
                getString(R.string.check_in_time) + getString(R.string.colon) + (split?.getOrNull(1)
                    ?: "")
            )
            holder.setText2(
                R.id.tv_hotel_order_out,
                getString(R.string.check_out_time) + getString(R.string.colon) + (split?.getOrNull(2)
                    ?: "")
            )
            holder.setText2(R.id.tv_hotel_order_duration, duration)
            holder.setText2(
                R.id.tv_hotel_order_order,
                getString(R.string.order_time_order_prev, mixOrder?.orderingTime)
            )
            val amount = getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(mixOrder?.received, false))
            holder.setText2(
                R.id.tv_hotel_order_amount,
                getString(R.string.amount_with, amount)
            )
        }

        fun convertTrain(holder: AppViewHolder, mixOrder: MixOrder?) {
            // goodsName: "<train>（<depart>-<arrive>）@<depart time>@<arrive time>"
            val split = mixOrder?.goodsName?.split("@")
            val name = split?.getOrNull(0)?.split("（")
            val trainNo = name?.getOrNull(0)
            val lineInfo = name?.getOrNull(1)?.substringBefore("）")?.split("-")
            val depCity = lineInfo?.getOrNull(0)
            val arrCity = lineInfo?.getOrNull(1)
            val depTime = parseDate(split?.getOrNull(1))
            val arrTime = parseDate(split?.getOrNull(2))
            holder.setText2(
                R.id.tv_train_order_status,
                OrderStatus.getTicketStatusText(mixOrder?.orderChildStatus)
            )
            holder.setText2(R.id.tv_train_order_info, "$trainNo")
            holder.setText2(R.id.tv_train_order_depart_city, depCity)
            holder.setText2(R.id.tv_train_order_arrive_city, arrCity)
            // An unparseable or missing time shows as empty text, not a formatted default.
            holder.setText2(
                R.id.tv_train_order_depart_time,
                if (depTime != null) formatTime(depTime, "HH:mm") else ""
            )
            holder.setText2(
                R.id.tv_train_order_arrive_time,
                if (arrTime != null) formatTime(arrTime, "HH:mm") else ""
            )
            holder.setText2(
                R.id.tv_train_order_date,
                formatTime(depTime, "MM:dd EEE")
            )
            holder.setText2(
                R.id.tv_train_order_order,
                getString(R.string.order_time_order_prev, mixOrder?.orderingTime)
            )
            val amount = getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(mixOrder?.receivable, false))
            holder.setText2(
                R.id.tv_train_order_amount,
                getString(R.string.amount_with, amount)
            )
        }

        /**
         * Any order that is neither goods type one nor four is drawn as a train, matching the
         * delegate's fallback type of 10, so the layout and the binder always agree.
         */
        override fun convert(holder: AppViewHolder, mixOrder: MixOrder?) {
            if (mixOrder?.isGoodsTypeOne == true) {
                convertFlight(holder, mixOrder)
            } else if (mixOrder?.isGoodsTypeFour == true) {
                convertHotel(holder, mixOrder)
            } else {
                convertTrain(holder, mixOrder)
            }
        }

        /**
         * Maps item types 1, 4 and 10 to their row layouts. The same array is passed for both
         * constructor parameters, and only the second one reaches the superclass.
         */
        init {
            val layoutIds = SparseIntArray().apply {
                put(1, R.layout.item_order_flight)
                put(4, R.layout.item_hotel_order)
                put(10, R.layout.item_order_train)
            }
            setMultiTypeDelegate(MixOrderTypeDelegate(layoutIds, layoutIds))
        }

        inner class MixOrderTypeDelegate(
            layoutRids: SparseIntArray,
            layoutIds: SparseIntArray
        ) : MultiTypeDelegate<MixOrder>(layoutIds) {
            /**
             * Checks the flags in the same order as convert and the click listener. A null item,
             * or one with neither flag set, gets type 10, the train layout.
             */
            override fun getItemType(mixOrder: MixOrder?): Int {
                return if (mixOrder?.isGoodsTypeOne == true) {
                    1
                } else if (mixOrder?.isGoodsTypeFour == true) {
                    4
                } else {
                    10
                }
            }
        }
    }

    // Draws one flight leg. Null inc or no values become empty strings before they are joined, and
    // the depart date is formatted with the pattern yyyy-MM-dd.
    inner class FlightTripAdapter : EmptyViewAdapter<FlightTrip>(R.layout.item_flight_order_trip, null) {
        override fun convert(holder: AppViewHolder, trip: FlightTrip?) {
            holder.setText2(R.id.tv_flight_order_info, (trip?.inc ?: "") + (trip?.no ?: ""))
            holder.setText2(R.id.tv_flight_order_depart_city, trip?.from?.city)
            holder.setText2(R.id.tv_flight_order_depart_port, trip?.from?.port)
            holder.setText2(R.id.tv_flight_order_arrive_city, trip?.to?.city)
            holder.setText2(R.id.tv_flight_order_arrive_port, trip?.to?.port)
            holder.setText2(R.id.tv_flight_order_date, formatDateString(trip?.departDate, "yyyy-MM-dd"))
        }
    }

    // Each argument is used directly if it is stored as an Int. Otherwise its string value is
    // parsed with Gson, so "4" becomes 4. Gson returns null for a null string and throws on text
    // that is not numeric. An absent key, or a missing arguments bundle, passes null.
    override fun restoreState(savedInstanceState: Bundle?) {
        viewModel.loadOrders(
            arguments?.run {
                if (containsKey("type")) {
                    get("type") as? Int
                            ?: Gson().fromJson<Int>(getString("type"), object : TypeToken<Int>() {}.type)
                } else {
                    null
                }
            },
            arguments?.run {
                if (containsKey("status")) {
                    get("status") as? Int
                            ?: Gson().fromJson<Int>(getString("status"), object : TypeToken<Int>() {}.type)
                } else {
                    null
                }
            },
            mAdapter
        )
    }
}
