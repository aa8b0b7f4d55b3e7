/*
 * One filter option with its text and a chosen flag; two options are equal when their text is
 * equal.
 */
package nortavel.zhihuiyou.com.zhytmc.model

class FilterContent {

    /**
     * Must be assigned before equals or hashCode runs, since both read it and throw while it is
     * unset.
     */
    lateinit var content : String
    var selected : Boolean = false


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != FilterContent::class.java) return false

        other as FilterContent

        return content == other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }
}
