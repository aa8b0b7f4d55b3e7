/*
 * Holds a passenger record on top of OriginUser, with status, type and ready-made display strings.
 * Equality and hashing use the string id alone, so all records still holding the default empty id
 * compare equal.
 */
package nortavel.zhihuiyou.com.zhytmc.model

class DailyPassenger : OriginUser {
    var status = 0
    var type = 0
    var ageType = ""
    var customerNo = ""
    var ageTypeStr = ""
    var birthdate = ""
    var cardTypeStr = ""
    val genderStr = ""
    var id = ""
    var name = ""
    var phone = ""
    var typeStr = ""
    val deptId = ""

    constructor(){
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != DailyPassenger::class.java) return false

        other as DailyPassenger

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
