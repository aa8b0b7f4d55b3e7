package nortavel.zhihuiyou.com.zhytmc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment

/**
 * The launcher: hosts the outer navigation graph nav_main and owns the view models that screens
 * share through the activity.
 */
class MainActivity : AppCompatActivity() {

    private val navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment

    val navController: NavController
        get() = navHost.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    /** Colours the status bar like the page that is showing. */
    fun applyThemeColor(color: Int) {
        window.statusBarColor = color
    }

    /** The page that is showing handles back first; it returns true when the default back is wanted. */
    override fun onBackPressed() {
        val page = navHost.childFragmentManager.primaryNavigationFragment as? AppFragment
        if (page == null || page.handleBackPress())
            super.onBackPressed()
    }
}
