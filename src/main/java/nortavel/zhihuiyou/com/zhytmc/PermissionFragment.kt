/*
 * A headless fragment that asks for the runtime permissions it was created with and hands the
 * results to the host activity. newInstance stores the permission names in the arguments. onStart
 * reads them and requests them with code 13. onRequestPermissionsResult passes the results for
 * that code to the PermissionViewModel it shares with the activity.
 */
package nortavel.zhihuiyou.com.zhytmc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.shared.base.viewmodel.PermissionViewModel

class PermissionFragment : Fragment() {
    companion object {
        fun newInstance(permissions: List<String>):Fragment{
            val fragment = PermissionFragment()
            val arguments = Bundle()
            arguments.putStringArray("permissions", permissions.toTypedArray())
            fragment.arguments = arguments
            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An empty plain View is returned, so the fragment shows nothing.
        return View(layoutInflater.context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 13 must match the request code used in onStart. Results for any other code are ignored.
        if (13 == requestCode) {
            // Hand the results to the activity-scoped view model
            ViewModelProvider(requireActivity())[PermissionViewModel::class.java].grantResults().setValue(grantResults)
        }

    }

    override fun onStart() {
        super.onStart()
        // This runs on every start. If the fragment was not built through newInstance, there are
        // no arguments and no request is made.
        arguments?.getStringArray("permissions")?.let { requestPermissions(it, 13) }
    }
}
