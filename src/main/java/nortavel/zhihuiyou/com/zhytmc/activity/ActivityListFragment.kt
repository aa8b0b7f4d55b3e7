/*
 * Lists activities in a vertical RecyclerView fed by ActivityViewModel. onPrepare sets up the list
 * and hands the swipe layout, the list and the adapter to bindRefresh. restoreState then asks the
 * model to load into that same adapter. A tap puts the activity, as JSON under "activity", into
 * the arguments of activityDetailFragment.
 */
package nortavel.zhihuiyou.com.zhytmc.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.BundleJsonKt
import app.viewmodel.ActivityViewModel
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment

/**
 * All running activities, page by page; a tap opens the activity's article.
 */
class ActivityListFragment : AppFragment() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(ActivityViewModel::class.java).apply { bind(this@ActivityListFragment) }
    }

    /**
     * Built with the fragment, before any view exists; its lambda only runs on a tap, after
     * onPrepare has set up the list.
     */
    private val adapter = ActivityAdapter { activity ->
        navigation(R.id.activityDetailFragment, { args, _ -> BundleJsonKt.putJson(args, "activity", activity) }, null, null)
    }

    override fun getLayoutRes() = R.layout.fragment_activity_list

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.title_home_hot)
        val list = requireView().findViewById<RecyclerView>(R.id.rv_activity_list)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        viewModel.bindRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.srl_activity_list)!!, list, adapter)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        viewModel.loadActivities(adapter)
    }
}
