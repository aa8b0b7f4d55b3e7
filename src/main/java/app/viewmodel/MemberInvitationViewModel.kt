/*
 * Keeps a shared set of pending member invitations selected for a bulk accept or reject, and
 * publishes the loaded list and the select-all state to observers. loadInvitations fills
 * invitations from the repository's paged verify list. toggleSelection and toggleSelectAll change
 * the selected set and then recompute selectAllChecked. applySelectionAction sends the selected
 * ids through submitInviteAction, and its callback updates those rows locally and empties the set.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.adapter.EmptyViewAdapter
import app.net.InvitationRepository
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.model.InvitationRequest
import nortavel.zhihuiyou.com.zhytmc.model.InviteActionAdmin
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvitation

class MemberInvitationViewModel : AppViewModel(){
    val invitations = MutableLiveData<List<MemberInvitation>>()
    val invitationRepository by lazy { add<InvitationRepository>() }
    val selected = HashSet<MemberInvitation>()
    val actionEnabled = MutableLiveData<Boolean>()
    val selectAllChecked = MutableLiveData<Boolean>()

    fun submitInviteAction(ids: Array<String>, accept: Boolean, action: () -> Unit) {
        asyncSnackbar(
                { action() },
                {
                    val inviteActionAdmin = InviteActionAdmin()
                    // joinToString uses its default ", " separator, so ids "3" and "7" go out as
                    // the single value "3, 7".
                    inviteActionAdmin.id = ids.joinToString()
                    inviteActionAdmin.accept = accept
                    invitationRepository.execute {
                        verifyInvitation(inviteActionAdmin)
                    }
                }
        )
    }

    /**
     * Returns false when the invitation was just checked and true when it was unchecked, and
     * refreshes selectAllChecked after every change.
     */
    fun toggleSelection(invitation: MemberInvitation, checked: Boolean): Boolean {
        var visible = true
        if (checked) {
            selected.add(invitation)
            visible = false
        } else {
            selected.remove(invitation)
        }
        selectAllChecked.value = isAllSelected()
        return visible
    }

    fun isSelected(invitation: MemberInvitation?): Boolean {
        return invitation in selected
    }

    fun isAllSelected(): Boolean {
        // A list that is not loaded yet, or is empty, counts as not all selected, so the
        // select-all box stays unchecked.
        val invitations = invitations.value ?: return false
        if (invitations.isEmpty()) {
            return false
        }
        // only invitations that are still pending can be selected
        val pending = invitations.filter { it.verifyStatus == 0 }
        // Only the sizes are compared, not the items: with 3 pending rows and 3 selected it
        // returns true.
        return pending.size == selected.size
    }

    fun loadInvitations(adapter: EmptyViewAdapter<MemberInvitation>) {
        loadList(invitations, adapter) {
            invitationRepository.execute {
                listManagerVerifyPage(InvitationRequest(), page.current, page.size)
            }
        }
    }

    fun applySelectionAction(adapter: EmptyViewAdapter<MemberInvitation>, accept: Boolean) {
        withCheck({ if (selected.isEmpty()) R.string.error_need_choose_one else null }, {
            val ids = selected.map { it.id.toString() }.toTypedArray()
            submitInviteAction(ids, accept) {
                // Accepted rows get status 1 and rejected rows get -1. The objects are changed in
                // place, so notifyDataSetChanged redraws them without a reload.
                selected.forEach { it.verifyStatus = if (accept) 1 else -1 }
                selected.clear()
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Clears the selection when every pending row is already chosen. Otherwise it adds all pending
     * rows, and the set drops any duplicates.
     */
    fun toggleSelectAll() {
        if (isAllSelected()) {
            selected.clear()
        } else {
            invitations.value?.let { selected.addAll(it.filter { it.verifyStatus == 0 }) }
        }
        selectAllChecked.value = isAllSelected()
    }
}
