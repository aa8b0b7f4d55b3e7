/*
 * Shows a searchable city list grouped by letter, with a side column of letters, and hands the
 * tapped city to the shared view model before closing. restoreState loads cities for the "target"
 * argument. The cityList observer splits the list into LabelGroups by runs of the same letter and
 * marks the first city of each run as a group head for the sticky headers. An idle scroll selects
 * the matching letter, and tapping a letter scrolls the content to that letter's first city, so
 * the two lists stay in step. Location results set the selected city and publish the list again.
 */
package nortavel.zhihuiyou.com.zhytmc

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.pay.dialog.StickyHeaderDecoration
import androidx.lifecycle.ViewModelProvider
import app.view.AppLayout
import app.view.PageHost
import app.viewmodel.CityViewModel
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.app.LocationFragment
import nortavel.zhihuiyou.com.zhytmc.model.City
import nortavel.zhihuiyou.com.zhytmc.model.LabelGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.baidu.location.BDLocation
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_city.*

class CityFragment : LocationFragment() {
    lateinit var mLabelAdapter: CityFragment.LabelAdapter
    lateinit var mContentAdapter: CityFragment.ContentAdapter
    // Scoped to the main activity, so screens that fetch CityViewModel from the same activity
    // share its state; bind runs once, on first access.
    val viewModel by lazy {
        ViewModelProvider(mainActivity!!).get(CityViewModel::class.java).apply { bind(this@CityFragment) }
    }

    override fun getLayoutRes(): Int = R.layout.activity_city

    override fun layout(): AppLayout {
        return super.layout().apply { setPrimaryColor(Color.WHITE) }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.title_choose_city)

        // Clears any keyword left in the shared page state so the list starts unfiltered.
        viewModel.page.keyword = ""
        mLabelAdapter = LabelAdapter()
        rv_city_label.layoutManager = LinearLayoutManager(context)
        rv_city_label.adapter = this@CityFragment.mLabelAdapter

        mContentAdapter = ContentAdapter()
        val layoutManager = LinearLayoutManager(context)
        rv_city_content.layoutManager = layoutManager
        // ContentAdapter implements StickyHeaderAdapter and supplies, for each position, the
        // letter and whether that city heads a group.
        rv_city_content.addItemDecoration(StickyHeaderDecoration.create(context))
        rv_city_content.adapter = this@CityFragment.mContentAdapter

        layout().bindSearch(this@CityFragment, viewModel, mContentAdapter, et_city_search)

        mContentAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // arguments may hold the value as a string or as JSON
                val target = this@CityFragment.arguments?.let {
                    if (it.containsKey("target")) {
                        // If the key is absent, target falls back to an empty string, which is
                        // still passed to updateCity.
                        it.get("target") as? String ?: Gson().fromJson<String>(it.getString("target"), ClickTargetToken().type)
                    } else null
                } ?: ""
                val flag = this@CityFragment.arguments?.let {
                    if (it.containsKey("flag")) {
                        it.get("flag") as? String ?: Gson().fromJson<String>(it.getString("flag"), ClickFlagToken().type)
                    } else null
                } ?: ""
                // target and flag are passed on exactly as show stored them, together with the
                // tapped City.
                viewModel.updateCity(target, flag, mContentAdapter.getItem(position))
                // Pops this page once the choice is stored, which returns to the caller.
                PageHost.PageHostKt.`navigationPop$default`(this@CityFragment, 0, false, 3, null)
            }
        })

        rv_city_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManager.findFirstVisibleItemPosition()
                    // The item after the first visible one decides the letter. For example, if
                    // position 10 is first visible, item 11's letter is selected; past the end
                    // this gives "", which matches no label, so the selection stays.
                    val then = mContentAdapter.getHeaderText(position + 1)
                    mLabelAdapter.selectLabel(then)
                }
            }
        })

        observeData(viewModel.cityList) {
            if (it != null) {
                val labelGroups = arrayListOf<LabelGroup>()
                var curLetter: String? = null
                var cities: ArrayList<City>? = null
                // Grouping relies on the list already being ordered by letter, because a letter
                // that returns after another starts a new group. For example, A, A, B gives A with
                // two cities and B with one, and the first A and the first B become heads.
                for (city in it) {
                    // Cities without a letter are left out of every group but are still shown in
                    // the content list.
                    val letter = city.letter ?: continue
                    if (letter != curLetter) {
                        curLetter = letter
                        city.isGroupHead = true
                        cities = arrayListOf()
                        cities.add(city)
                        labelGroups.add(LabelGroup(cities, letter))
                    } else {
                        // Cannot be null here: curLetter starts as null, so the first city with a
                        // letter always takes the branch above and creates the list.
                        cities!!.add(city)
                    }
                }
                mLabelAdapter.addItems(labelGroups, true)
                mContentAdapter.addItems(it, true)
            }
        }

        val service = (context?.getSystemService(Context.LOCATION_SERVICE)) as LocationManager?
        if (service != null && !service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            this@CityFragment.snackBar(R.string.error_location_permission, null)
        }
    }

    override fun onLocationResult(location: BDLocation) {
        // The location is turned into a city carrying only the located city name; refiltering with
        // an empty query then republishes the list so observers redraw with it.
        val city = City(1, location.city, "", "", "")
        viewModel.selectedCity = city
        viewModel.cityList.value?.also {
            viewModel.cityList.value = viewModel.filterCities(it, "")
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        val type = arguments?.let {
            if (it.containsKey("target")) {
                it.get("target") as? String ?: Gson().fromJson<String>(it.getString("target"), TargetToken().type)
            } else null
        } ?: ""
        // The caller's class name, stored by show as "target", is also the type used to choose
        // which cities to load.
        viewModel.loadCitiesForType(context, type)
    }

    // The letter index column. selectedIndex controls which letter is highlighted, and a tap shows
    // a short popup of that letter in its own window.
    inner class LabelAdapter : EmptyViewAdapter<LabelGroup>(R.layout.item_address_label, null) {
        private var windowManager: WindowManager? = null
        private var popupView: View? = null
        /**
         * Starts at 0, so the first letter is highlighted until a scroll or a tap changes it.
         */
        private var selectedIndex = 0

        override fun convert(helper: AppViewHolder, item: LabelGroup?) {
            helper.setText2(R.id.tv_item_address_label, item?.letter)
            helper.findView<TextView>(R.id.tv_item_address_label)
                    .apply {
                        setOnClickListener { v ->
                            this@LabelAdapter.showPopup(item, v)
                            val index = data.indexOf(item)
                            // Tapping the letter that is already selected only shows the popup and
                            // does not scroll.
                            if (selectedIndex != index) {
                                this@LabelAdapter.selectPosition(index)
                                val position = this@CityFragment.mContentAdapter.indexOfLetter(item?.letter)
                                this@CityFragment.rv_city_content.scrollToPosition(position)
                                val mManager: LinearLayoutManager = this@CityFragment.rv_city_content.layoutManager as LinearLayoutManager
                                // An offset of 0 puts the letter's first city at the top edge,
                                // where scrollToPosition alone would only bring it into view.
                                mManager.scrollToPositionWithOffset(position, 0)
                            }
                        }
                        // Set on every bind so a recycled row does not keep an old highlight.
                        this.isSelected = (selectedIndex == data.indexOf(item))
                    }
        }

        private fun dismissPopup() {
            // Does nothing when no popup is attached, so it can run both before showing a new
            // popup and from the delayed timer.
            if (popupView?.isAttachedToWindow == true) {
                windowManager!!.removeView(popupView)
            }
        }

        /**
         * A letter that no group has, such as "", leaves the selection unchanged.
         */
        fun selectLabel(letter: String?) {
            for (i in 0 until data.size) {
                if (letter == data[i].letter) {
                    selectPosition(i)
                    return
                }
            }
        }

        fun selectPosition(position: Int) {
            val previous = selectedIndex
            selectedIndex = position
            // Both the old row and the new row are rebound so the highlight moves.
            notifyItemChanged(previous)
            notifyItemChanged(selectedIndex)
        }

        private fun showPopup(labelGroup: LabelGroup?, view: View) {
            dismissPopup()
            windowManager = this@CityFragment.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            popupView = LayoutInflater.from(this@CityFragment.context).inflate(R.layout.popup_address_label, null)
            val tvLabel = popupView!!.findViewById<TextView>(R.id.tv_popup_address_label)!!
            tvLabel.text = labelGroup?.letter
            // A panel window that takes no focus and lets touches outside it through, so the lists
            // stay usable while the letter is shown.
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION_PANEL,
                    LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT)
            // The label's position inside its parent, applied with center gravity, so it acts as
            // an offset from the window center.
            params.x = view.left
            params.y = view.top
            params.gravity = Gravity.CENTER
            windowManager!!.addView(popupView, params)
            // The popup removes itself after 1200 ms.
            view.postDelayed({ dismissPopup() }, 1200)
        }
    }

    inner class ContentAdapter : EmptyViewAdapter<City>(R.layout.item_address_content, null), StickyHeaderDecoration.StickyHeaderAdapter {
        override fun getHeaderText(position: Int): String {
            // Out-of-range positions give "" here and false in isHeader, so callers such as the
            // scroll listener may pass position + 1 past the end.
            return if (position in 0..(data.size - 1))
                data[position].letter
            else
                ""
        }

        override fun isHeader(position: Int): Boolean {
            return if (position in 0..(data.size - 1))
                data[position].isGroupHead
            else
                false
        }

        override fun convert(helper: AppViewHolder, item: City?) {
            helper.setText2(R.id.tv_item_address_content, item?.name)
            helper.findView<View>(R.id.tv_item_address_content).tag = item
        }

        /**
         * Returns the index of the first city with this letter and 0 when none matches. With [A,
         * B, B], the letter "B" gives 1 and "C" gives 0.
         */
        fun indexOfLetter(letter: String?): Int {
            return data.forEachIndexed { index, city ->
                if (letter == city.letter)
                    return index
            }.let { 0 }
        }
    }

    companion object {
        /**
         * flag is stored unchanged and comes back to updateCity when a city is picked.
         */
        fun show(appFragment: AppFragment, flag: String) {
            // The caller's class name is passed as "target" so the chosen city can be routed back
            // to that screen.
            appFragment.navigation(R.id.cityFragment, { args, _ ->
                args.putString("flag", flag)
                args.putString("target", appFragment::class.simpleName)
            }, null, null)
        }
    }
}
