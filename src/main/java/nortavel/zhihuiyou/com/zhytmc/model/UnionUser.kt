/*
 * Extends Employee with department, customer and contact fields, and with role codes that are
 * compared against roleType. Equality and hashing use id only.
 */
package nortavel.zhihuiyou.com.zhytmc.model

import nortavel.zhihuiyou.com.zhytmc.R

class UnionUser : Employee() {
    var deptId: Long = 0
    var customerTypeNo = ""
    var adminName = ""
    var adminPhone = ""
    var owner = ""
    var linkMan = ""
    var linkPhone = ""

    companion object {
        const val PERSONAL_COSTOME = 10000
        const val ADMIN = 0
        const val EMPLOYEE = 1
        const val CUSTOMER = 2
    }

    fun getIdCardEntry(): Pair<Int, String> {
        // Pairs the idCard label resource with the card number, so a caller can show the label and
        // the value together.
        return R.string.idCard to getCardNo()
    }

    fun isAdmin() : Boolean {
        // True only when roleType is 0. EMPLOYEE, CUSTOMER and any other code give false.
        return roleType == ADMIN
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != UnionUser::class.java) return false

        other as UnionUser

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
