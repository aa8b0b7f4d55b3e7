/*
 * Keeps the hotel search form in step with the picker pages and HotelSearchViewModel. The city and
 * date view models belong to the activity, so the city and calendar pages opened from here can
 * post choices to them. Each choice goes into searchViewModel.setSearchParams together with the
 * keyword typed so far, and the form's texts follow the view model's LiveData. The query button
 * sends the keyword once more and opens the list.
 */
package nortavel.zhihuiyou.com.zhytmc.hotel

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.HotelTabBinding
import app.util.TimeUtils
import app.view.AppLayout
import app.viewmodel.CityViewModel
import app.viewmodel.HotelSearchViewModel
import app.viewmodel.TravelDateViewModel
import nortavel.zhihuiyou.com.zhytmc.CalendarFragment
import nortavel.zhihuiyou.com.zhytmc.CityFragment
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment

/**
 * The hotel search form of the home tab: city (city_hotel.json), check-in and check-out dates and a
 * keyword; searching opens the hotel list. The city and the dates come back from their pickers
 * through the activity's CityViewModel and TravelDateViewModel.
 */
class HotelTabFragment : AppDataBindingFragment<HotelTabBinding>() {
    private val cityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CityViewModel::class.java).apply { bind(this@HotelTabFragment) }
    }
    private val dateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TravelDateViewModel::class.java).apply { bind(this@HotelTabFragment) }
    }
    private val searchViewModel by lazy {
        ViewModelProvider(this).get(HotelSearchViewModel::class.java).apply { bind(this@HotelTabFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_tab_hotel

    override fun layout(): AppLayout = super.layout().apply { setLayoutType(2) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val view = requireView()
        val city = view.requireViewById<TextView>(R.id.tv_hoteltab_location)
        val checkIn = view.requireViewById<TextView>(R.id.tv_hoteltab_depart)
        val checkOut = view.requireViewById<TextView>(R.id.tv_hoteltab_arrive)
        val nights = view.requireViewById<TextView>(R.id.tv_hoteltab_duration)
        val keyword = view.requireViewById<EditText>(R.id.et_hoteltab_condition)
        // Captured once; the handlers below read its dates at the time they run.
        val config = searchViewModel.config

        observeData(searchViewModel.cityText) { city.text = it }
        observeData(searchViewModel.checkInText) { checkIn.text = it }
        observeData(searchViewModel.checkOutText) {
            checkOut.text = it
            // The nights are read from config here, so they update on every check-out change,
            // including one that a check-in pushes.
            nights.text = getString(R.string.hotel_duration, config.days)
        }
        // The keyword box is read at each change, so a typed keyword is not lost when the city
        // changes.
        observeData(cityViewModel.hotelCity) { searchViewModel.setSearchParams(null, null, it, keyword.text.toString()) }
        // A check-in on or after the check-out moves the check-out to the next day.
        observeData(dateViewModel.hotelCheckIn) { day ->
            if (day == null) return@observeData
            // With check-out on day 5, a check-in on day 3 keeps day 5, while a check-in on day 5
            // or 6 moves the check-out to the day after the check-in.
            val out = if (config.toDate > day) config.toDate else TimeUtils.companion.dayAfterMillis(day, true)
            searchViewModel.setSearchParams(day, out, null, keyword.text.toString())
        }
        // A check-out that is not after the check-in (an earlier one replayed) is not applied.
        observeData(dateViewModel.hotelCheckOut) { day ->
            if (day != null && day > config.fromDate) searchViewModel.setSearchParams(null, day, null, keyword.text.toString())
        }
        // A fromDate below zero is taken as no stay yet, so the dates default to today and
        // tomorrow, a one-night stay, with an empty keyword.
        if (config.fromDate < 0) {
            val today = TimeUtils.companion.nowMillis(true)
            searchViewModel.setSearchParams(today, TimeUtils.companion.dayAfterMillis(today, true), null, "")
        }

        city.setOnClickListener { CityFragment.show(this, "hotel") }
        checkIn.setOnClickListener { CalendarFragment.start(this, config.fromDate, "depart") }
        checkOut.setOnClickListener {
            // The day after check-in is passed as after, so the calendar starts the check-out
            // choice one night after check-in.
            CalendarFragment.start(this, config.toDate, "arrive", after = TimeUtils.companion.dayAfterMillis(config.fromDate, true))
        }
        view.requireViewById<TextView>(R.id.tv_hoteltab_query).setOnClickListener {
            // The keyword box is not observed, so its text is sent here before the list opens.
            searchViewModel.setSearchParams(null, null, null, keyword.text.toString())
            searchViewModel.openHotelList(this)
        }
    }
}
