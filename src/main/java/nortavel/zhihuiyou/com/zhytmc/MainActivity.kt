/*
 * Runs the app's single activity: it shows activity_main, finds the NavHostFragment in
 * hostFragment on every access, and routes events that reach the activity. Update broadcasts are
 * received from onCreate until onDestroy and shown as a dialog. Payment results arriving through
 * onActivityResult go to the activity-scoped PayViewModel, and back presses go first to the page
 * that is showing.
 */
package nortavel.zhihuiyou.com.zhytmc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel.PayViewModel
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment

/**
 * The launcher: hosts the outer navigation graph nav_main and owns the view models that screens
 * share through the activity.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Looked up on each access rather than cached, so it follows the fragment manager after
     * recreation. The cast throws if hostFragment is not a NavHostFragment.
     */
    private val navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment

    val navController: NavController
        get() = navHost.navController

    /** Shows the update prompt of UpdateService's broadcast; a forced update has no way to dismiss it. */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing cancelable extra counts as true, so only an explicit false forces the
            // update.
            val cancelable = intent.getBooleanExtra("cancelable", true)
            val address = intent.getStringExtra("address")
            // The msgs lines are joined with line breaks, and no array gives a dialog without a
            // message. An empty or missing address makes update now only close the dialog.
            val builder = AlertDialog.Builder(this@MainActivity)
                .setTitle(R.string.update_title)
                .setMessage(intent.getStringArrayExtra("msgs")?.joinToString("\n"))
                .setCancelable(cancelable)
                .setPositiveButton(R.string.update_now) { _, _ ->
                    if (!address.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
                }
            // Only a cancelable prompt gets the later button.
            if (cancelable) builder.setNegativeButton(R.string.update_later, null)
            builder.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val filter = IntentFilter(UpdateService.action)
        // From API 33 a runtime receiver must state whether it is exported. Older releases lack
        // that flag, so there the receiver requires a permission named after the package, and only
        // senders holding it reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(updateReceiver, filter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(updateReceiver)
        super.onDestroy()
    }

    /** The Ping++ answer (extra "pay_result") goes to the pay state that the pay dialogs share. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted. Results without data, or without pay_result, are ignored.
        val payResult = data?.getStringExtra("pay_result") ?: return
        // ViewModelProvider(this) returns the activity-scoped instance, the same one that
        // fragments get when they ask with the activity as owner.
        ViewModelProvider(this).get(PayViewModel::class.java).onPayResult(payResult)
    }

    /** Colours the status bar like the page that is showing. */
    fun applyThemeColor(color: Int) {
        window.statusBarColor = color
    }

    /** The page that is showing handles back first; it returns true when the default back is wanted. */
    override fun onBackPressed() {
        // With no page, or a page that is not an AppFragment, the default back runs at once.
        val page = navHost.childFragmentManager.primaryNavigationFragment as? AppFragment
        if (page == null || page.handleBackPress())
            super.onBackPressed()
    }
}
