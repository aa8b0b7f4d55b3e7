/*
 * Holds one user account as public JVM fields, with its own department, the departments it can
 * operate on and its identity cards. Equality and hashing use id alone, so two accounts with the
 * same id count as one in sets and maps. opDeptIds matches deptOpList only after genIds has run.
 */
package nortavel.zhihuiyou.com.zhytmc.model

class Account {
    @JvmField var id : Long = 0
    @JvmField var rankNo : Long = 0
    @JvmField var employeeNo: String? = null
    @JvmField var deptId: String? = null
    @JvmField var name = ""
    @JvmField var nameFirst: String? = null
    @JvmField var nameLast: String? = null
    @JvmField var mobile = ""
    @JvmField var roleType: Int = 0
    @JvmField var phone: String? = null
    @JvmField var birthPlace: String? = null
    @JvmField var birthday: String? = null
    @JvmField var nationality: String? = null
    @JvmField var customerId: String? = null
    @JvmField var gender = ""
    @JvmField var cardType = ""
    @JvmField var cardNo = ""
    @JvmField var ageType = ""
    @JvmField var mobileCountry: String? = null
    @JvmField var email: String? = null
    @JvmField var headImg: String? = null
    @JvmField var opDeptIds: String? = null
    @JvmField var remarks: String? = null
    @JvmField var deptManagerUserName: String? = null
    @JvmField var agentType: String? = null
    @JvmField var deptName: String? = null
    @JvmField var owner: Long = 0
    @JvmField var superPositionNo: String? = null
    @JvmField var positionNo: String? = null
    @JvmField var dept : Department? = null
    @JvmField var deptOpList : List<Department> ? = null
    @JvmField var cards:List<IdentifyCard> ? = null

    /**
     * Only the exact string "M" gives true; "m", an empty gender or any other value gives false.
     */
    fun isMan(): Boolean = gender == "M"

    /** Writes the ids of deptOpList into opDeptIds, comma separated. */
    fun genIds() {
        // A null deptOpList makes opDeptIds null, and an empty list gives "". A department with a
        // null id leaves an empty slot, so ids A, null, B give "A,,B".
        opDeptIds = deptOpList?.joinToString(",") { it.id ?: "" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Account::class.java) return false
        other as Account
        // Other fields are ignored, so two new accounts both still at id 0 compare equal.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
