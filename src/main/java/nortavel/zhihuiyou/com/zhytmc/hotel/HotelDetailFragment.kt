/*
 * Shows one hotel and books a room from it. onPrepare has the fragment-scoped HotelDetailViewModel
 * read the stay config and fills in the dates and nights. It then observes hotelLiveData and asks
 * for the hotel by the hotelId argument. show fills the header and hands the rooms to RoomAdapter.
 * Each room row builds its own PlanAdapter. A plan's book button calls book with the hotel kept on
 * RoomAdapter, the room and the plan, all sent as JSON together with the config.
 */
package nortavel.zhihuiyou.com.zhytmc.hotel

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.util.BundleJsonKt
import app.util.NumberFormatKt
import app.util.formatTime
import app.viewmodel.HotelDetailViewModel
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.response.Hotel
import nortavel.zhihuiyou.com.zhytmc.model.response.RatePlan
import nortavel.zhihuiyou.com.zhytmc.model.response.Room

/**
 * One hotel (hotelDetailFragment): its address and the stay, then each room with its rate plans; a
 * rate plan's book button opens the booking page.
 */
class HotelDetailFragment : AppFragment() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(HotelDetailViewModel::class.java).apply { bind(this@HotelDetailFragment) }
    }
    /**
     * One adapter serves the fragment's whole life; show replaces its rows and its hotel.
     */
    private val rooms = RoomAdapter()

    override fun getLayoutRes() = R.layout.fragment_hotel_detail

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.title_hotel_detail, true)
        // This must run before config is read below.
        viewModel.readConfig(this)
        val view = requireView()
        val config = viewModel.config
        view.requireViewById<TextView>(R.id.tv_hotel_detail_checkin).text = getString(R.string.hotel_check_in_date, formatTime(config.fromDate, "MM月dd日"))
        view.requireViewById<TextView>(R.id.tv_hotel_detail_checkout).text = getString(R.string.hotel_check_out_date, formatTime(config.toDate, "MM月dd日"))
        view.requireViewById<TextView>(R.id.tv_hotel_detail_duration).text = getString(R.string.hotel_duration, config.days)
        view.requireViewById<RecyclerView>(R.id.rv_hotel_detail_rooms).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rooms
        }
        observeData(viewModel.hotelLiveData) { hotel -> show(hotel) }
        // The hotel loads only when the view model holds none yet, so a rebuilt view reuses the
        // hotel already loaded and the observer above shows it. A missing hotelId is sent as an
        // empty string.
        if (viewModel.hotelLiveData.value == null) viewModel.loadHotel(requireArguments().getString("hotelId", ""))
    }

    private fun show(hotel: Hotel?) {
        // A hotel without detail changes nothing, not even the rooms.
        val detail = hotel?.detail ?: return
        setTitle(detail.hotelName, true, true)
        val view = requireView()
        view.requireViewById<TextView>(R.id.tv_hotel_detail_type).text = detail.starLevelText
        view.requireViewById<TextView>(R.id.tv_hotel_detail_address).text = detail.address
        view.requireViewById<TextView>(R.id.tv_hotel_detail_contact).text = detail.phone
        // Set before the rows are added, so every plan's book button finds the hotel.
        rooms.hotel = hotel
        rooms.addItems(hotel.rooms, true)
    }

    /** Opens the booking page for the room and rate plan, with the stay and the hotel. */
    private fun book(hotel: Hotel, room: Room, plan: RatePlan) {
        navigation(R.id.hotelBookFragment, { args, _ ->
            BundleJsonKt.putJson(args, "CONFIG", viewModel.config)
            BundleJsonKt.putJson(args, "hotel", hotel)
            BundleJsonKt.putJson(args, "room", room)
            BundleJsonKt.putJson(args, "ratePlan", plan)
        }, null, null)
    }

    inner class RoomAdapter : EmptyViewAdapter<Room>(R.layout.item_hotel_room, null) {
        var hotel: Hotel? = null

        override fun convert(helper: AppViewHolder, item: Room) {
            helper.setText2(R.id.tv_item_hotel_room_name, item.name)
            helper.setText2(R.id.tv_item_hotel_room_config, item.description)
            helper.setText2(R.id.tv_item_hotel_room_price, getString(R.string.price_start, item.lowestRateText))
            // A new plan adapter is made on every bind, so a recycled row never keeps another
            // room's plans.
            val plans = PlanAdapter(item)
            helper.findView<RecyclerView>(R.id.rv_item_hotel_room_detail).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = plans
            }
            plans.addItems(item.ratePlans, true)
        }
    }

    inner class PlanAdapter(private val room: Room) : EmptyViewAdapter<RatePlan>(R.layout.item_hotel_room_detail, null) {
        override fun convert(helper: AppViewHolder, item: RatePlan) {
            // Only the exact paymentType "SelfPay" shows pay at hotel. Any other value, null
            // included, shows pay online.
            val pay = getString(if ("SelfPay" == item.paymentType) R.string.pay_at_hotel else R.string.pay_online)
            helper.setText2(R.id.tv_item_hotel_room_detail_name, "${item.ratePlanName} · $pay")
            helper.setText2(R.id.tv_item_hotel_room_detail_price, getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(item.totalRate, false)))
            helper.setOnClickListener2(R.id.tv_item_hotel_room_detail_order) {
                // Uses the hotel held by the outer adapter. Before show has run there is none, and
                // the tap does nothing.
                rooms.hotel?.let { book(it, room, item) }
            }
        }
    }
}
