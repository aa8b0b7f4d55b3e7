/*
 * Shows one train from the JSON in the arguments and lists its seat classes. onPrepare parses the
 * train and config, fills the header views, hooks the timeline to the schedule view model and
 * loads the seat list. Each seat row enables its book button only when tickets remain, and a tap
 * passes the same arguments plus the chosen seat to the booking form.
 */
package nortavel.zhihuiyou.com.zhytmc.train

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.pay.dialog.DividerItemDecoration
import app.util.BundleJsonKt
import app.util.NumberFormatKt
import app.util.formatTime
import app.view.AppLayout
import app.viewmodel.TrainScheduleViewModel
import com.google.gson.Gson
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.config.TrainConfig
import nortavel.zhihuiyou.com.zhytmc.model.response.Seat
import nortavel.zhihuiyou.com.zhytmc.model.response.Train

/**
 * The train chosen in the list: its times and stations, the stops on request, and one row per
 * seat class with its price and tickets left; a class with tickets opens the booking form.
 */
class TrainDetailFragment : AppFragment() {
    private val scheduleViewModel by lazy {
        // Lazy, so it is created and bound only when the timeline is first tapped.
        ViewModelProvider(this).get(TrainScheduleViewModel::class.java).apply { bind(this@TrainDetailFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_train_detail

    override fun layout(): AppLayout = super.layout().apply { setPrimaryColor(Color.WHITE) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Gson returns null for a missing string, so absent arguments fall back to an empty Train
        // or TrainConfig.
        val train = Gson().fromJson(args.getString("train"), Train::class.java) ?: Train()
        // The keys differ in case, train and CONFIG; the booking form receives both unchanged.
        val config = Gson().fromJson(args.getString("CONFIG"), TrainConfig::class.java) ?: TrainConfig()
        setTitle(train.trainNo)
        val root = requireView()
        fun text(id: Int, value: CharSequence?) {
            root.findViewById<TextView>(id)!!.text = value
        }
        text(R.id.tv_train_detail_date, formatTime(config.date, "yyyy-MM-dd EEE"))
        text(R.id.tv_train_detail_depart_time, train.fromTime)
        text(R.id.tv_train_detail_depart_port, train.fromStation)
        text(R.id.tv_train_detail_arrive_time, train.toTime)
        text(R.id.tv_train_detail_arrive_port, train.toStation)
        text(R.id.tv_train_detail_no, train.trainNo)
        text(R.id.tv_train_detail_duration, train.getDurationText(requireContext()))
        root.findViewById<TextView>(R.id.tv_train_detail_timeline)!!.setOnClickListener {
            scheduleViewModel.loadSchedule(requireContext(), train.trainNo)
        }

        // The adapter keeps the whole argument bundle to forward it when a seat is booked.
        val adapter = SeatAdapter(args)
        root.findViewById<RecyclerView>(R.id.rv_train_detail_seat)!!.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration.createDefault(context))
            this.adapter = adapter
        }
        adapter.addItems(seats(train), true)
    }

    /** The seat classes the train sells, in the order the list row shows them. */
    private fun seats(train: Train): List<Seat> = train.tickets?.run {
        // Absent classes are null and dropped; no tickets object gives an empty list. With only
        // second seat and no-seat set, the list has two rows in that order.
        listOfNotNull(
            firstseat, secondseat, businessseat, hardseat, noseat, hardsleeperup, hardsleepermid, hardsleeperdown,
            softseat, softsleeperup, softsleeperdown, specialseat, advancedsoftsleeper, otherseat
        )
    } ?: emptyList()

    private inner class SeatAdapter(private val args: Bundle) : EmptyViewAdapter<Seat>(R.layout.item_train_seat, null) {
        override fun convert(helper: AppViewHolder, item: Seat) {
            val context = helper.itemView.context
            helper.setText2(R.id.tv_train_detail_seat, item.seatName)
            helper.setText2(
                R.id.tv_train_detail_price,
                context.getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(item.price, false))
            )
            helper.setText2(R.id.tv_train_detail_amount, item.describeSeatCount(context))
            // A sold-out class (count 0) keeps its row, but canBook false goes to setEnabled2 and
            // the button is dimmed to 40% opacity.
            val canBook = item.seatCount > 0
            helper.setEnabled2(R.id.tv_train_detail_book, canBook)
            helper.findView<TextView>(R.id.tv_train_detail_book).alpha = if (canBook) 1f else 0.4f
            helper.setOnClickListener2(R.id.tv_train_detail_book) {
                // Copies train and CONFIG so the booking form receives the same entries, then adds
                // this seat as JSON under the key seat.
                navigation(R.id.action_trainDetailFragment_to_trainBookFragment, { bundle, _ ->
                    bundle.putAll(args)
                    BundleJsonKt.putJson(bundle, "seat", item)
                }, null, null)
            }
        }
    }
}
