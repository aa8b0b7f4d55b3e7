package nortavel.zhihuiyou.com.zhytmc.model

class Account {
    var id : Long = 0
    var rankNo : Long = 0
    var employeeNo: String? = null
    var deptId: String? = null
    var name = ""
    var nameFirst: String? = null
    var nameLast: String? = null
    var mobile = ""
    var roleType: Int = 0
    var phone: String? = null
    var birthPlace: String? = null
    var birthday: String? = null
    var nationality: String? = null
    var customerId: String? = null
    var gender = ""
    var cardType = ""
    var cardNo = ""
    var ageType = ""
    var mobileCountry: String? = null
    var email: String? = null
    var headImg: String? = null
    var opDeptIds: String? = null
    var remarks: String? = null
    var deptManagerUserName: String? = null
    var agentType: String? = null
    var deptName: String? = null
    var owner: Long = 0
    var superPositionNo: String? = null
    var positionNo: String? = null
    var dept : Department? = null
    var deptOpList : List<Department> ? = null
    var cards:List<IdentifyCard> ? = null

    /**
     * Equality and hash use only id, so two accounts with different fields but the same id
     * collapse in sets and maps; unsaved accounts all share id 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals an Account even with the same id.
        if (other?.javaClass != Account::class.java) return false
        other as Account
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
