package nortavel.zhihuiyou.com.zhytmc

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.view.AppLayout
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import kotlinx.android.synthetic.main.fragment_main.*

class MainFragment : AppFragment() {
    override val layoutRes = R.layout.fragment_main
    private val navHostTag = "innerNavigation"

    override fun createAdapter(): AppLayout {
        return super.createAdapter().apply {
            setLayoutType(2)
            applyColor(mainActivity(), 0)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Back on this screen closes the whole activity instead of popping the back stack.
        setBackPressedHandler({
            mainActivity()?.finish()
            true
        })
        var createInner = false
        // After recreation the child manager already holds the nav host under this tag, so it is
        // reused to avoid a second host and a lost tab stack.
        var fragment = childFragmentManager.findFragmentByTag(navHostTag)
        if (fragment == null) {
            fragment = NavHostFragment.create(R.navigation.nav_tab)
            createInner = true
        }
        val transaction = childFragmentManager.beginTransaction()
        if (createInner)
            // Added only when newly created; a restored host is already in the container.
            transaction.add(R.id.fl_main_container, fragment, navHostTag)
        transaction.w(fragment)
        transaction.h()

        view?.post {
            val target = fragment as NavHostFragment
            // Posted so the nav host has been attached and its controller exists before the bottom
            // bar binds to it.
            bnv_main_tab.setupWithNavController(target.navController)
        }
    }
}
