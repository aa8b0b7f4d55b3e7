/*
 * Lists the hotels for the search in the CONFIG argument and narrows them with the keyword box and
 * three FilterViews. The fragment-scoped HotelFilterViewModel holds the paging state and the
 * query. The keyword box, pull-to-refresh, the location filter and restoreState all go through it
 * to load into the one HotelAdapter. setupStarPrice and setupSort write into viewModel.query and
 * call refresh. A tapped hotel opens the detail page with the same config and its hotelId.
 */
package nortavel.zhihuiyou.com.zhytmc.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.HotelAdapter
import app.adapter.StarAdapter
import app.ui.binding.HotelListBinding
import app.util.BundleJsonKt
import app.util.formatTime
import app.view.AppLayout
import app.view.PageHost
import app.viewmodel.HotelConfigTypeTokenForQuery
import app.viewmodel.HotelFilterViewModel
import com.google.gson.Gson
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment
import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig
import nortavel.zhihuiyou.com.zhytmc.model.QueryHotel
import nortavel.zhihuiyou.com.zhytmc.widget.FilterView

/**
 * The hotels of the searched city and dates (hotelListFragment), with the keyword box, the location,
 * star-and-price and sort filters; a hotel opens its rooms.
 */
class HotelListFragment : AppDataBindingFragment<HotelListBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(HotelFilterViewModel::class.java).apply { bind(this@HotelListFragment) }
    }
    private val adapter = HotelAdapter()

    override fun getLayoutRes() = R.layout.fragment_hotel_list

    override fun layout(): AppLayout = super.layout().apply { setLayoutType(2) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val view = requireView()
        // Parsed from the arguments on every prepare; this same object goes on to the detail page.
        val config = Gson().fromJson<HotelConfig>(arguments?.getString("CONFIG"), HotelConfigTypeTokenForQuery().type)
        view.requireViewById<TextView>(R.id.tv_toolbal_location).text = config.city?.name
        view.requireViewById<TextView>(R.id.tv_toolbal_date).text = getString(R.string.hotel_list_dates,
                formatTime(config.fromDate, "MM-dd"), formatTime(config.toDate, "MM-dd"))
        view.requireViewById<android.view.View>(R.id.iv_toolbal_left).setOnClickListener {
            PageHost.PageHostKt.`navigationPop$default`(this, 0, false, 3, null)
        }
        val search = view.requireViewById<EditText>(R.id.et_toolbal_search)
        // The config's keyword seeds the box only before any hotels are loaded, so after the view
        // is rebuilt the keyword last used stays.
        if (viewModel.hotelsLiveData.value == null) viewModel.page.keyword = config.keywords
        search.setText(viewModel.page.keyword)
        layout().bindSearch(this, viewModel, adapter, search)

        val list = view.requireViewById<RecyclerView>(R.id.rv_hotel_list_content)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val hotel = adapter.getItem(position) ?: return@setOnItemClickListener
            navigation(R.id.hotelDetailFragment, { args, _ ->
                BundleJsonKt.putJson(args, "CONFIG", config)
                args.putString("hotelId", hotel.hotelId)
            }, null, null)
        }
        viewModel.bindRefresh(view.requireViewById<SwipeRefreshLayout>(R.id.xv_hotel_list_refresh), list, adapter)

        viewModel.setupFilter(arguments, view.requireViewById(R.id.tv_hotel_list_location), adapter)
        setupStarPrice(view.requireViewById(R.id.tv_hotel_list_filter))
        setupSort(view.requireViewById(R.id.tv_hotel_list_sort))
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Loads through the view model into the same adapter the list shows.
        viewModel.loadHotels(this, adapter)
    }

    /** The star options and the price range; confirming sends them with the next search. */
    private fun setupStarPrice(filter: FilterView) {
        val stars = StarAdapter()
        // Indexed by the selected star's index, so the array needs an entry for every index the
        // star list can select.
        val rates = resources.getStringArray(R.array.hotel_star_rate)
        (filter.findCachedView(R.id.rv_hotel_filter_star) as RecyclerView).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = stars
        }
        val low = filter.findCachedView(R.id.et_hotel_filter_low) as EditText
        val high = filter.findCachedView(R.id.et_hotel_filter_high) as EditText
        // Reset only clears the inputs; the query and the list change only when complete is
        // tapped.
        filter.findCachedView(R.id.tv_hotel_filter_reset).setOnClickListener {
            stars.clearSelection()
            low.text = null
            high.text = null
        }
        filter.findCachedView(R.id.tv_hotel_filter_complete).setOnClickListener {
            val query = viewModel.query
            // With no star selected, an empty string is sent.
            query.setStarRate(stars.selected?.let { rates[it.index] } ?: "")
            // toIntOrNull turns an empty or non-numeric box into null, so "300" gives 300 and an
            // empty box gives no bound.
            query.setLowRate(low.text.toString().toIntOrNull())
            query.setHighRate(high.text.toString().toIntOrNull())
            filter.close()
            // Runs after all three values are set and the panel is closed, so the search uses them
            // together.
            viewModel.refresh(adapter, false)
        }
    }

    /** One row per sort of QueryHotel.SORTS; choosing one searches again in that order. */
    private fun setupSort(filter: FilterView) {
        val rows = filter.findCachedView(R.id.ll_filter_op) as LinearLayout
        val labels = resources.getStringArray(R.array.hotel_sort)
        // Labels are matched to sorts by position, so R.array.hotel_sort needs at least as many
        // entries as SORTS.
        QueryHotel.SORTS.forEachIndexed { i, sort ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_select_item, rows, false) as TextView
            row.text = labels[i]
            // The row for the query's current sort starts selected.
            row.isSelected = sort == viewModel.query.sort
            row.setOnClickListener {
                viewModel.query.sort = sort
                // Clears every row and selects only row i; tapping the third row, for example,
                // leaves only index 2 selected.
                for (j in 0 until rows.childCount) rows.getChildAt(j).isSelected = j == i
                filter.close()
                viewModel.refresh(adapter, false)
            }
            rows.addView(row)
        }
    }
}
