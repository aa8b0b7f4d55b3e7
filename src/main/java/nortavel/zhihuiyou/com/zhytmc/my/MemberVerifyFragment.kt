/*
 * The MemberInvitationViewModel owns the list, the selection and two LiveData flags. actionEnabled
 * switches batch mode on and off, and selectAllChecked drives the choose-all label. The menu sets
 * actionEnabled; its observer shows the bar, clears the selection on exit, redraws the rows and
 * rebuilds the menu. The rows read those flags when they bind, so every change must be followed by
 * a redraw. The agree and reject buttons pass the adapter to applySelectionAction.
 */
package nortavel.zhihuiyou.com.zhytmc.my

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.pay.dialog.DividerItemDecoration
import app.util.formatDateString
import app.util.joinLabelById
import app.viewmodel.MemberInvitationViewModel
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvitation

/**
 * The administrator's list of accepted invitations waiting to join the company. The batch menu
 * shows the check boxes and the bar that approves or rejects the chosen ones.
 */
class MemberVerifyFragment : AppFragment() {

    /**
     * Created and bound on first use, so the first access, in onPrepare, attaches it to this
     * fragment.
     */
    val viewModel: MemberInvitationViewModel by lazy {
        ViewModelProvider(this)[MemberInvitationViewModel::class.java].apply { bind(this@MemberVerifyFragment) }
    }

    /**
     * Set in onPrepare; restoreState reads it, so it must run after onPrepare.
     */
    lateinit var mAdapter: MemberVerifyAdapter

    override fun getLayoutRes() = R.layout.fragment_member_verify

    override fun onPrepare(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        setTitle(R.string.title_member_verify)
        mAdapter = MemberVerifyAdapter()
        val view = requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvMemberVerifyContent)!!
        // The view model drives pull-to-refresh and fills mAdapter.
        viewModel.bindRefresh(view.findViewById<SwipeRefreshLayout>(R.id.slMemberVerifyRefresh)!!, list, mAdapter)
        list.addItemDecoration(DividerItemDecoration.createDefault(context))
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = mAdapter

        val chooseAll = view.findViewById<TextView>(R.id.tvMemberVerifyChoose)!!
        // The check boxes read the selection only while binding, so a full redraw is needed after
        // toggling.
        chooseAll.setOnClickListener {
            viewModel.toggleSelectAll()
            mAdapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.btnMemberVerifyAgree)!!.setOnClickListener {
            // True approves the chosen invitations and false rejects them; both go through the
            // same view model call.
            viewModel.applySelectionAction(mAdapter, true)
        }
        view.findViewById<View>(R.id.btnMemberVerifyReject)!!.setOnClickListener {
            viewModel.applySelectionAction(mAdapter, false)
        }
        observeData(viewModel.selectAllChecked) {
            // A null value counts as not checked.
            chooseAll.isSelected = it == true
            chooseAll.setText(if (it == true) R.string.action_choose_cancel else R.string.action_choose_all)
        }
        // Leaving batch mode clears the selection so nothing stays chosen for next time. The
        // redraw shows or hides the check boxes, and invalidating the menu makes
        // onCreateOptionsMenu swap its items.
        observeData(viewModel.actionEnabled) {
            view.findViewById<View>(R.id.clMemberVerify)!!.visibility = if (it == true) View.VISIBLE else View.GONE
            if (it != true) viewModel.selected.clear()
            mAdapter.notifyDataSetChanged()
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * The invitations are reloaded into the adapter each time the state is restored.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        viewModel.loadInvitations(mAdapter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_member_verify, menu)
        // Exactly one of the two items is visible: the batch entry outside batch mode, and cancel
        // inside it.
        val batch = viewModel.actionEnabled.value == true
        menu.findItem(R.id.menuVerifyAll).isVisible = !batch
        menu.findItem(R.id.menuVerifyCancel).isVisible = batch
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuVerifyAll -> {
                viewModel.actionEnabled.value = true
                true
            }
            R.id.menuVerifyCancel -> {
                viewModel.actionEnabled.value = false
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class MemberVerifyAdapter : EmptyViewAdapter<MemberInvitation>(R.layout.item_member_verify, null) {
        override fun convert(helper: AppViewHolder, item: MemberInvitation?) {
            // Every field may be null, since the adapter hands a nullable item.
            helper.setText2(R.id.tvMemberVerifyInfo, getString(R.string.info_invitation_info, item?.inviteesName, item?.customerName))
            // A missing item gives 0 as the text resource.
            helper.setTextRes(R.id.tvMemberVerifyStatus, item?.getVerifyStatusTextRes() ?: 0)
            helper.setText2(R.id.tvMemberVerifyPerson,
                    joinLabelById(item?.username, context, R.string.invite_person, false))
            helper.setText2(R.id.tvMemberVerifyNumber,
                    joinLabelById(item?.inviteesMobile, context, R.string.invited_person_number, false))
            // The date is the decision time if there is one, otherwise the creation time, shown
            // as, for example, "2020-04-09".
            helper.setText2(R.id.tvMemberVerifyDate, formatDateString(item?.verifyTime ?: item?.createTime, "yyyy-MM-dd"))

            val cb = helper.findView<CheckBox>(R.id.cbMemberVerifyChoose)
            // The listener is removed first because rows are reused. Otherwise setting isChecked
            // for this item would fire the previous item's listener and change its selection.
            cb.setOnCheckedChangeListener(null)
            // Only pending requests can be chosen, and only while the batch bar is shown.
            cb.visibility = if (viewModel.actionEnabled.value == true && item?.verifyStatus == 0) View.VISIBLE else View.GONE
            // The checked state always comes from the view model's selection, not from the reused
            // view.
            cb.isChecked = viewModel.isSelected(item)
            cb.setOnCheckedChangeListener { _, checked ->
                if (item != null) viewModel.toggleSelection(item, checked)
            }
        }
    }
}
