/*
 * Holds an invitation to join a customer, with inviter and invitee details and two separate
 * states: the invitee's answer in status and an admin's check in verifyStatus. Each state maps to
 * a string resource for display, and equality and hashing use id only.
 */
package nortavel.zhihuiyou.com.zhytmc.model

import nortavel.zhihuiyou.com.zhytmc.R

class MemberInvitation {
    var createTime: String = ""
    var customerId: Long = 0
    var customerName: String = ""
    var id: Long = 0
    var invMobile: String = ""
    var invRole: Int? = null
    var inviteesMobile: String = ""
    var inviteesName: String = ""
    var status: Int = 0
    var userId: Long = 0
    var username: String = ""
    var verifyStatus: Int = 0
    var verifyTime: String? = null
    var verifyUserId: Long = 0
    var viewStatus: Int = 0
    var verifyName = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MemberInvitation::class.java) return false

        other as MemberInvitation

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * 1 maps to agree and -1 to reject. Any other value, including the default 0, maps to
     * status_invite_ing.
     */
    fun getStatusTextRes () : Int {
        return when (status) {
            1 -> R.string.status_invite_agree
            -1 -> R.string.status_invite_reject
            else -> R.string.status_invite_ing
        }
    }
    /**
     * Same mapping as getStatusTextRes, but it reads verifyStatus and returns the admin strings.
     */
    fun getVerifyStatusTextRes () : Int {
        return when (verifyStatus) {
            1 -> R.string.status_admin_agree
            -1 -> R.string.status_admin_reject
            else -> R.string.status_admin_ing
        }
    }
}
