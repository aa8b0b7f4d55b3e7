/*
 * Models a passenger picked for a booking, adding id, contact and age-type fields to OriginUser.
 * The constructor sets the card type to "NI", and age type starts as "ADT". Equality uses id only.
 */
package nortavel.zhihuiyou.com.zhytmc.model

open class BookPassenger : OriginUser {
    var id: Long = 0
    var no: Long = 0
    var name = ""
    var mobile = ""
    var ageType = "ADT"
    var birthday = ""
    var customerNo = ""
    var department : Long = -1

    constructor(){
        setCardType("NI")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != BookPassenger::class.java) return false
        other as BookPassenger

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


    /** The passenger's name as the row's title shows it. */
    fun getNameLabel(): String = name

    fun getAgeTypeLabel(): String {
        return when(ageType){
            "INF"-> "婴儿"
            "CHD"-> "儿童"
            else -> "成人"
        }
    }
}
