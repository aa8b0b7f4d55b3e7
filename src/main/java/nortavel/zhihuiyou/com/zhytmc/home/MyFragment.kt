package nortavel.zhihuiyou.com.zhytmc.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IconMenuAdapter
import app.auth.UserSession
import app.ui.binding.MyFragmentBinding
import app.view.AppLayout
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment
import nortavel.zhihuiyou.com.zhytmc.model.IconMenu

/**
 * The my tab: the user and the company card, and the entries to the user's and the company's
 * pages.
 */
class MyFragment : AppDataBindingFragment<MyFragmentBinding>() {
    override fun getLayoutRes() = R.layout.fragment_my

    override fun layout(): AppLayout = super.layout().apply { setLayoutType(2) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val user = UserSession.instance.unionUser
        dataBinding.setUser(user)
        val view = requireView()
        view.findViewById<TextView>(R.id.tv_my_inc_name)!!.text = user.customerName
        view.findViewById<TextView>(R.id.tv_my_inc_person)!!.text = user.adminName
        view.findViewById<TextView>(R.id.tv_my_inc_number)!!.text = user.adminPhone
        view.findViewById<View>(R.id.clMyCompany)!!.setOnClickListener {
            navigation(R.id.action_mainFragment_to_companyFragment, null, null, null)
        }
        val adapter = IconMenuAdapter()
        view.findViewById<RecyclerView>(R.id.rv_my_items)!!.apply {
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
        adapter.setNewData(menus())
    }

    private fun menus(): List<IconMenu> {
        val admin = UserSession.instance.unionUser.isAdmin()
        return listOfNotNull(
            IconMenu(R.string.title_personal, R.drawable.ic_menu_personal) { open(R.id.action_mainFragment_to_personalFragment) },
            IconMenu(R.string.title_personal_setting, R.drawable.ic_menu_setting) { open(R.id.action_mainFragment_to_personalSettingFragment) },
            IconMenu(R.string.about_us, R.drawable.ic_menu_about) { open(R.id.action_mainFragment_to_aboutFragment) },
            IconMenu(R.string.title_member_record, R.drawable.ic_menu_invite) { open(R.id.action_mainFragment_to_memberRecordFragment) },
            IconMenu(R.string.title_member_confirm, R.drawable.ic_menu_invitation) { open(R.id.action_mainFragment_to_memberConfirmFragment) },
            if (admin) IconMenu(R.string.title_member_verify, R.drawable.ic_menu_member_verify) { open(R.id.action_mainFragment_to_memberVerifyFragment) } else null,
            if (admin) IconMenu(R.string.order_verify, R.drawable.ic_menu_order_verify) { open(R.id.verifyFragment) } else null,
            IconMenu(R.string.cost_center, R.drawable.ic_menu_cost) { open(R.id.action_mainFragment_to_costListFragment) },
        )
    }

    private fun open(action: Int) = navigation(action, null, null, null)
}
