/*
 * Holds one calendar date as epoch milliseconds, with an index and selection and validity flags.
 * Equality and hashing use date only, so items with different flags still match.
 */
package nortavel.zhihuiyou.com.zhytmc.model

import java.text.SimpleDateFormat

class CalendarItem (var date: Long = 0, var index: Int = -1, var selected: Boolean = false, var valid: Boolean = false){

    var fix : Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CalendarItem::class.java) return false

        other as CalendarItem

        return date == other.date
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        // Uses the default locale and time zone, so 7 March shows as "03-07".
        val format = SimpleDateFormat("MM-dd")
        return format.format(date).toString()
    }


}
