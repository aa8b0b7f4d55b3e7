/*
 * Splash page with layout type 2: it starts UpdateService, watches the login view model's error
 * message, then asks the model to restore the saved login and refresh it.
 */
package nortavel.zhihuiyou.com.zhytmc

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.view.AppLayout
import app.viewmodel.UserLoginViewModel
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment

/**
 * First page: restores the saved login and goes on to the main screen, or to the login screen
 * when there is none or the server refuses it.
 */
class SplashFragment : AppFragment() {
    /**
     * Built on first use in onPrepare and bound to this fragment once, so later uses get the same
     * instance.
     */
    private val sessionViewModel by lazy {
        ViewModelProvider(this).get(UserLoginViewModel::class.java).apply { bind(this@SplashFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_splash

    override fun layout(): AppLayout = super.layout().apply { setLayoutType(2) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        requireContext().startService(Intent(requireContext(), UpdateService::class.java))
        observeData(sessionViewModel.errorMessage) {
            navigation(R.id.action_splashFragment_to_mainFragment, null, null, null)
        }
        sessionViewModel.loadLoginAndRefresh(requireContext())
    }
}
