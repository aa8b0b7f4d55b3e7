/*
 * The main screen, which hosts the tab navigation. On prepare it reuses the child NavHostFragment
 * under a fixed tag, or creates one, and makes it the primary navigation fragment. Once the view
 * has posted, it connects the bottom navigation bar to that host's controller. Back finishes the
 * activity, and the check for member invitations runs at most once per instance.
 */
package nortavel.zhihuiyou.com.zhytmc

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.view.AppLayout
import app.viewmodel.MemberInviteViewModel
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import kotlinx.android.synthetic.main.fragment_main.*

class MainFragment : AppFragment() {
    override fun getLayoutRes() = R.layout.fragment_main
    // After the fragment is recreated, this tag lets the existing child host be found again
    // instead of a second one being added.
    private val navHostTag = "innerNavigation"

    /** Whether this main screen has asked for unanswered invitations yet; it asks once. */
    private var inviteChecked = false

    override fun layout(): AppLayout {
        return super.layout().apply {
            setLayoutType(2)
            applyColor(mainActivity, 0)
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Back on the main screen closes the activity and does not pop inner pages.
        backPressHandler = {
            mainActivity?.finish()
            true
        }
        var createInner = false
        var fragment = childFragmentManager.findFragmentByTag(navHostTag)
        if (fragment == null) {
            fragment = NavHostFragment.create(R.navigation.nav_tab)
            createInner = true
        }
        val transaction = childFragmentManager.beginTransaction()
        if (createInner)
            transaction.add(R.id.fl_main_container, fragment, navHostTag)
        // Runs for both a new host and a reused one, so the host is primary again after
        // recreation.
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.commit()

        // navController is read only after the view posts, because commit() schedules the
        // transaction and does not run it at once.
        view?.post {
            val target = fragment as NavHostFragment
            bnv_main_tab.setupWithNavController(target.navController)
        }

        // A logged-in user who has unanswered invitations is offered the confirm page.
        if (!inviteChecked) {
            inviteChecked = true
            ViewModelProvider(this)[MemberInviteViewModel::class.java].apply { bind(this@MainFragment) }.showInviteDialog()
        }
    }
}
