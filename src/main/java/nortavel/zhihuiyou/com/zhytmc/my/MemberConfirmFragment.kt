/*
 * Shows member invitations in two lists. Invitations with status 0 go to a horizontal,
 * one-page-at-a-time list with confirm and reject buttons, and that list is the header of a
 * vertical pull-to-refresh list holding every other invitation. Each batch from
 * `viewModel.invitations` is split by status between the two adapters. `restoreState` starts the
 * loading. A button click calls `updateInvitation`, then refreshes both adapters and loads again.
 */
package nortavel.zhihuiyou.com.zhytmc.my

import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvitation
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.pay.dialog.DividerItemDecoration
import app.util.SpanBuilder
import app.util.formatDateString
import app.util.joinLabelById
import app.viewmodel.MemberInviteViewModel
import kotlinx.android.synthetic.main.refresh_recyclerview.*

class MemberConfirmFragment : AppFragment() {

    // The synthetic `srl_refresh` and `rv_recyclerview` used below come from this layout.
    private val layoutId = R.layout.refresh_recyclerview

    lateinit var mAdapter: MemberConfirmAdapter

    lateinit var mHeadAdapter: MemberConfirmHandleAdapter

    // Created on first access, scoped to this fragment and bound to it once; later reads reuse the
    // same instance.
    val viewModel: MemberInviteViewModel by lazy {
        ViewModelProvider(this)[MemberInviteViewModel::class.java].apply { bind(this@MemberConfirmFragment) }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.title_member_confirm)

        mAdapter = MemberConfirmAdapter()

        // Empty view and header are turned off because this adapter's list is itself the header
        // row of the body list.
        mHeadAdapter = MemberConfirmHandleAdapter().also {
            it.setEmptyViewEnabled(false)
            it.setHeaderEnabled(false)
        }

        // Needs `mAdapter` to be assigned already, so the body adapter is created first.
        viewModel.bindRefresh(srl_refresh, rv_recyclerview, mAdapter)

        rv_recyclerview.apply {
            addItemDecoration(DividerItemDecoration.createDefault(this@MemberConfirmFragment.context))
            layoutManager = LinearLayoutManager(this@MemberConfirmFragment.context)
            adapter = mAdapter
        }

        // horizontal, snapping list of the invitations that still wait for an answer
        (layoutInflater.inflate(R.layout.recycleview, null) as RecyclerView)
                .apply {
                    layoutManager = LinearLayoutManager(this@MemberConfirmFragment.context,
                            RecyclerView.HORIZONTAL, false)
                    adapter = mHeadAdapter
                    // The `PagerSnapHelper` settles the horizontal list on one invitation after
                    // each fling.
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(this)
                    onFlingListener = snapHelper
                }.also { mAdapter.addHeaderView(it) }

        // Observed only after both adapters and the header exist, so each batch has somewhere to
        // go.
        observeData(viewModel.invitations) { t ->
            val headList = t.filter { it.status == 0 }

            val bodyList = t.filter { it.status != 0 }

            // Every status-0 entry of this batch goes to the head list, which a first page
            // replaces; all the rest go to the body list below.
            mHeadAdapter.addItems(headList, viewModel.page.current == 1)

            // keep only the still pending invitations in the head list
            mHeadAdapter.data.filter { it.status == 0 }
                    .apply {
                        // The filtered copy is built before the clear, so clearing `data` does not
                        // empty the list that is re-added. This filters all head rows held so far,
                        // not only this batch.
                        mHeadAdapter.data.clear()
                        mHeadAdapter.addItems(this, false)
                        // Redraws the whole head list after the clear and re-add.
                        mHeadAdapter.notifyDataSetChanged()
                    }

            // An empty batch skips the call; otherwise rows are added with false, so earlier body
            // rows stay.
            if (bodyList.isNotEmpty())
                mAdapter.addItems(bodyList, false)

        }
    }

    override fun getLayoutRes(): Int = layoutId

    // Loads through the body adapter; the button callbacks call this with null to load again.
    override fun restoreState(savedInstanceState: Bundle?) {
        viewModel.loadInvitations(mAdapter)
    }

    // Binds one pending invitation, with the `me` word coloured and two buttons that answer it.
    inner class MemberConfirmHandleAdapter : EmptyViewAdapter<MemberInvitation>(R.layout.item_member_confirm_handle, null) {
        override fun convert(helper: AppViewHolder, item: MemberInvitation?) {

            val me = getString(R.string.me)
            val content = getString(R.string.info_invitation_info, me, item?.customerName)
            // `context!!` throws if a row is bound while the fragment is detached.
            val span = SpanBuilder(this@MemberConfirmFragment.context!!, content)
            // Marks the `me` text inside the formatted sentence so that the accent colour applies
            // to it.
            span.markText(me)
            span.appendColorRes(R.color.colorAccent)
            helper.setText2(R.id.tvMemberConfirmTitle, span)

            // A null item falls back to resource 0.
            helper.setTextRes(R.id.tvMemberConfirmStatus, item?.getStatusTextRes() ?: 0)
            // Pending rows show `createTime`, while body rows show `verifyTime`.
            helper.setText2(R.id.tvMemberConfirmDate,
                    formatDateString(item?.createTime, "yyyy-MM-dd"))

            helper.setText2(R.id.tvMemberConfirmPerson,
                    joinLabelById(item?.username, this@MemberConfirmFragment.context, R.string.invite_person, false))

            helper.setText2(R.id.tvMemberConfirmNumber,
                    joinLabelById(item?.invMobile, this@MemberConfirmFragment.context, R.string.phone_no, false))

            // `findView` may return null, so a layout without this button just gets no listener.
            helper.findView<Button>(R.id.btnMemberConfirm)?.setOnClickListener {
                // `true` confirms; `item!!` assumes the clicked row is bound.
                viewModel.updateInvitation(item!!, true) {
                    // Both lists reload because an answered invitation leaves the status-0 head
                    // list and now belongs in the body list; both are cleared and one request
                    // refills them.
                    viewModel.refresh(mHeadAdapter, true)
                    viewModel.refresh(mAdapter, true)
                    restoreState(null)
                }
            }

            helper.findView<Button>(R.id.btnMemberConfirmReject)?.setOnClickListener {
                // `false` rejects; the reload after it is the same as after confirming.
                viewModel.updateInvitation(item!!, false) {
                    viewModel.refresh(mHeadAdapter, true)
                    viewModel.refresh(mAdapter, true)
                    restoreState(null)
                }
            }
        }
    }

    // Binds answered invitations as plain text rows, with no buttons.
    inner class MemberConfirmAdapter : EmptyViewAdapter<MemberInvitation>(R.layout.item_member_confirm, null) {
        override fun convert(helper: AppViewHolder, item: MemberInvitation?) {
            val me = getString(R.string.me)
            helper.setText2(R.id.tvMemberConfirmInfo, getString(R.string.info_invitation_info, me,
                    item?.customerName))

            helper.setTextRes(R.id.tvMemberConfirmStatus, item?.getStatusTextRes() ?: 0)
            // Uses `verifyTime`, where the head list uses `createTime`.
            helper.setText2(R.id.tvMemberConfirmDate,
                    formatDateString(item?.verifyTime, "yyyy-MM-dd"))

            helper.setText2(R.id.tvMemberConfirmPerson,
                    joinLabelById(item?.username, this@MemberConfirmFragment.context, R.string.invite_person, false))

            helper.setText2(R.id.tvMemberConfirmNumber,
                    joinLabelById(item?.invMobile, this@MemberConfirmFragment.context, R.string.phone_no, false))
        }
    }

}
