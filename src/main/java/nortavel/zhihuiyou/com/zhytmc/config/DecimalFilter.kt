/*
 * Rebuilds the text an edit would produce and blocks the edit if more than two characters follow
 * the first ".".
 */
package nortavel.zhihuiyou.com.zhytmc.config

import android.text.InputFilter
import android.text.Spanned

// 限制输入最多两位小数
class DecimalFilter: InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val text = dest?.toString()?:""
        val temp = StringBuilder(text)

        if (source != null) {
            val subStr = source.toString().substring(start, end)
            temp.insert(dstart, subStr)
        }

        val index = temp.indexOf(".")
        // For "1.234" the check is 5-1=4 > 3, so "" discards the input, while null accepts it.
        return if (index != -1 && (temp.length - index) > 3) "" else null
    }
}
