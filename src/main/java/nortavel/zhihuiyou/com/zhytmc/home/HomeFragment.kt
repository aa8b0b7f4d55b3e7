/*
 * Builds the home tab: a TabLayout of the entries of R.array.ticket, a frame holding the search
 * form of the selected tab, a background picture that changes with the tab, and the activity list.
 * The selected tab lives in the fragment-scoped TabViewModel. onPrepare reselects it, which runs
 * showTab to swap the background and the child fragment. ActivityViewModel feeds the activity
 * list. Taps on an activity and on the more link navigate, with the tapped activity sent as JSON.
 */
package nortavel.zhihuiyou.com.zhytmc.home

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeBinding
import app.util.BundleJsonKt
import app.view.AppLayout
import app.viewmodel.ActivityViewModel
import app.viewmodel.TabViewModel
import com.google.android.material.tabs.TabLayout
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.activity.ActivityAdapter
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment
import nortavel.zhihuiyou.com.zhytmc.flight.FlightTabFragment
import nortavel.zhihuiyou.com.zhytmc.hotel.HotelTabFragment
import nortavel.zhihuiyou.com.zhytmc.train.TrainTabFragment

/**
 * The home tab: the flight, hotel and train search forms under their tabs, with the tab's
 * background, and the hot activities below.
 */
class HomeFragment : AppDataBindingFragment<HomeBinding>() {
    private val tabViewModel by lazy {
        ViewModelProvider(this).get(TabViewModel::class.java).apply { bind(this@HomeFragment) }
    }

    private val activityViewModel by lazy {
        ViewModelProvider(this).get(ActivityViewModel::class.java).apply { bind(this@HomeFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_home

    override fun layout(): AppLayout = super.layout().apply { setLayoutType(2) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val tabs = requireView().findViewById<TabLayout>(R.id.tl_home_tab)!!
        // Tabs are added unselected, so the select call below is what first fires onTabSelected
        // and shows a form.
        resources.getStringArray(R.array.ticket).forEach { tabs.addTab(tabs.newTab().setText(it), false) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // This must follow the listener registration. Because no tab is selected yet, selecting
        // one fires onTabSelected; after recreation with selectedTab 1, for example, the hotel
        // form comes back. A selectedTab outside the tabs leaves the frame empty.
        tabs.getTabAt(tabViewModel.selectedTab)?.select()
        showActivities()
    }

    /** The hot activities: a tap opens one, "more" opens the whole list. */
    private fun showActivities() {
        val adapter = ActivityAdapter { activity ->
            navigation(R.id.action_mainFragment_to_activityDetailFragment,
                { args, _ -> BundleJsonKt.putJson(args, "activity", activity) }, null, null)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_home_activity)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        requireView().findViewById<TextView>(R.id.tv_home_more)!!.setOnClickListener {
            navigation(R.id.action_mainFragment_to_activityListFragment, null, null, null)
        }
        // The adapter is attached to the list before loading, so the rows show as soon as they
        // arrive.
        activityViewModel.loadActivities(adapter)
    }

    private fun showTab(position: Int) {
        // The position is stored before currentBackground is read, and a recreated fragment
        // reselects it in onPrepare.
        tabViewModel.selectedTab = position
        requireView().findViewById<ImageView>(R.id.iv_home_background)!!.setImageResource(tabViewModel.currentBackground)
        // Positions past 2 change only the background and keep whatever form is showing.
        val content = tabContent(position) ?: return
        // A form already showing for this tab is kept, so its query (a round trip, say) survives the
        // pickers it opens.
        if (childFragmentManager.findFragmentById(R.id.fl_home_content)?.javaClass == content.javaClass) return
        // Forms live in the child fragment manager, so they go with this fragment and are swapped
        // only inside fl_home_content.
        childFragmentManager.beginTransaction().replace(R.id.fl_home_content, content).commit()
    }

    /** The search form of a tab, in the order of R.array.ticket: flight, hotel, train. */
    private fun tabContent(position: Int): Fragment? = when (position) {
        0 -> FlightTabFragment()
        1 -> HotelTabFragment()
        2 -> TrainTabFragment()
        else -> null
    }
}
