/*
 * Top-level text helpers, exposed to Java as TextUtilsKt, for styled spans built from string
 * resources, label joining, input validation and Chinese ID-number parsing. The span helpers
 * format a resource with a value, find that value by its first indexOf, and colour or resize just
 * that slice. Resources are read through AppApplication.appContext, so that context must exist
 * before they are called. The validators treat null as invalid.
 */
@file:JvmName("TextUtilsKt")

package app.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication
import java.util.Calendar
import java.util.regex.Pattern

fun SpannableStringBuilder.appendAccent(@StringRes res: Int, value: String): SpannableStringBuilder {
    // The resource must have a placeholder that puts value into the text; otherwise indexOf gives
    // -1 and setSpan rejects the range. Only the first occurrence is coloured.
    val spannableStringBuilder = newSpannable(AppApplication.appContext.getString(res, value))

    val start = spannableStringBuilder.indexOf(value)
    val end = start + value.length
    spannableStringBuilder.setSpan(foregroundSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    this.append(spannableStringBuilder)

    return this
}

fun buildAccentText(s: String, @StringRes res: Int): SpannableStringBuilder {
    // This is the same as appendAccent but returns a new builder instead of appending to one.
    val spannableStringBuilder = newSpannable(AppApplication.appContext.getString(res, s))

    val start = spannableStringBuilder.indexOf(s)
    val end = start + s.length
    spannableStringBuilder.setSpan(foregroundSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableStringBuilder
}


/**
 * A null ctx gives a null label, so the result is just name with a plain ":" colon.
 */
fun joinLabelById(name:String?, ctx:Context?, @StringRes labelId:Int, addFirst:Boolean) = joinWithColon(name, ctx, ctx?.getString(labelId), addFirst)

fun joinWithColon(name: String?, ctx: Context?, label: String?, addFirst:Boolean = true) : String {
    // E.g. name "Li", label "Age": addFirst gives "Li:Age", otherwise "Age:Li"; a null name
    // returns the label alone, or "".
    val colon = ctx?.getString(R.string.colon) ?: ":"
    return name?.let { _->
        buildString {
            if (addFirst) {
                append(name)
                append(colon)
                append(label ?: "")
            } else {
                append(label ?: "")
                append(colon)
                append(name)
            }
        }
    } ?: (label ?: "")
}


fun foregroundSpan(@ColorRes color: Int = R.color.colorAccent): ForegroundColorSpan {
    // The colour is resolved on each call, so each span gets a fresh instance.
    return ForegroundColorSpan(ContextCompat.getColor(AppApplication.appContext, color))
}

/**
 * 邮箱地址
 */
fun isEmail(email: String?): Boolean {
    val target: String
    // Leading and trailing whitespace is allowed by the \s* anchors.
    target = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$"
    return Pattern.matches(target, email ?: "")
}

/**
 * 是否空串
 */
fun isBlank(s: String?): Boolean {
    // Null, "" and whitespace-only strings all count as blank.
    return TextUtils.isEmpty(s?.trim())
}


/**
 * 18 位身份证号的校验码验证
 */
fun String?.isValidIdCard():Boolean {
    val s = this?.trim() ?: return false

    s.takeIf { it.length == 18 }?.let { str ->
        val chars = str.toCharArray()
        val factor = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val parity = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')
        // The first 17 characters must be digits; the 18th may be a digit or X.
        if ((0..16).any { chars[it] !in '0'..'9' }) return false
        // Each of the first 17 digits is multiplied by its weight and summed; e.g. a sum of 124
        // gives 124 % 11 = 3, so parity[3] = '9' must be the last character.
        val sum = (0..16).fold(0) { acc, index -> acc + factor[index]*(chars[index].toInt() - '0'.toInt()) }
        val last = parity[sum % 11].uppercaseChar()
        // The comparison ignores case, so a trailing 'x' matches 'X'.
        return (last == str.last().uppercaseChar())
    }

    return false
}

/**
 * 是否非空串
 */
fun isNotBlank(s: String?): Boolean {
    return isBlank(s).not()
}

/**
 * 是否是正确的移动电话号码
 */
fun isValidPhone(phone: String?): Boolean {
    if (TextUtils.isEmpty(phone)) {
        return false
    }
    // The length check runs before the regex, which then checks the prefix and that the remaining
    // 8 characters are digits.
    if (phone?.length != 11) {
        return false
    }
    val p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$")
    val m = p.matcher(phone)
    return m.matches()
}

/**
 * 汉字/英文
 */
fun isChineseOrAlpha(s: String?): Boolean {
    // The text must be all characters in that CJK range or all ASCII letters; mixed or empty input
    // fails.
    val target = "^[\\u4e00-\\u9fa5]+$|^[a-zA-Z]+$"
    return Pattern.matches(target, s ?: "")
}

/**
 * 数字、字母混合
 */
fun isAlphanumericMix(s: String?): Boolean {
    // The length must be 8 to 20, with at least one digit next to a non-digit; symbols count as
    // non-digits, so "abcd1234" and "1234!!!!" pass.
    return s != null && 8 <= s.length && 20 >= s.length
            && Pattern.matches(".*((\\d+\\D+)|(\\D+\\d+)).*", s)
}


/**
 * 从身份证号解析出生日期、性别和年龄
 */
fun parseIdCard(s: String?): Triple<String, String, String> {
    // Any input that cannot be parsed returns three empty strings.
    var dateOfBirth = ""
    var sex = ""
    var age = ""

    s ?: return Triple(dateOfBirth, sex, age)

    val currentYear = Calendar.getInstance()[Calendar.YEAR]
    var year: String
    var month: String
    var day: String

    when {

        // 首先验证是否都是数字（18 位时不含最后一位）
        (if (s.length == 18) s.dropLast(1) else s).find { char -> !char.isDigit() } != null -> {
            return Triple(dateOfBirth, sex, age)
        }

        s.length == 15 -> {
            // A 15-digit number stores a two-digit year, taken as 19xx; e.g. "85" gives 1985. The
            // last three digits decide sex: odd is "M".
            year = "19${s.substring(6, 8)}"
            month = s.substring(8, 10)
            day = s.substring(10, 12)
            dateOfBirth = "$year-$month-$day"

            sex = if (s.substring(s.length - 3, s.length).toInt() % 2 != 0) "M" else "F"

            age = "${currentYear - "19${s.substring(6, 8)}".toInt()}"
        }

        s.length == 18 -> {
            year = s.substring(6, 10)
            month = s.substring(10, 12)
            day = s.substring(12, 14)
            dateOfBirth = "$year-$month-$day"

            // For 18 digits, sex comes from the three digits before the check character.
            sex = if (s.substring(s.length - 4, s.length - 1).toInt() % 2 != 0) "M" else "F"

            // Age is a plain year difference; month and day are ignored.
            age = "${currentYear - s.substring(6, 10).toInt()}"
        }

        else ->  {
            return Triple(dateOfBirth, sex, age)
        }

    }

    return Triple(dateOfBirth, sex, age)
}


//********* 设置字符串样式

fun SpannableStringBuilder.applyRelativeSize(size: Float, value: String): SpannableStringBuilder {
    // This styles the first occurrence of value already in this builder, and value must be
    // present.
    val start = indexOf(value)
    val end = start + value.length
    setSpan(relativeSizeSpan(size), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun newSpannable(span: String, clear: Boolean = true): SpannableStringBuilder {
    // With clear = false the text is ignored and the builder starts empty.
    return SpannableStringBuilder(if (clear) span else "")
}

fun SpannableStringBuilder.appendRelativeSize(@StringRes res: Int, size: Float, value: String): SpannableStringBuilder {
    val spannableStringBuilder = newSpannable(AppApplication.appContext.getString(res, value))

    val start = spannableStringBuilder.indexOf(value)
    val end = start + value.length
    spannableStringBuilder.setSpan(relativeSizeSpan(size), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    this.append(spannableStringBuilder)

    return this
}

fun relativeSizeSpan(size: Float): RelativeSizeSpan {
    return RelativeSizeSpan(size)
}


fun String?.prefixYen(): String {
    if (this!= null) {
        // A null receiver gives "" rather than a bare currency sign.
        return "\uffe5${this}"
    }
    return ""
}


fun String.maskString(startIndex: Int, maskCount: Int): String {

    // E.g. "13812345678".maskString(3, 4) gives "138****5678"; startIndex + maskCount must not
    // pass the length, or substring throws.
    return StringBuilder(substring(0, startIndex)).apply(){
        repeat((0 until maskCount).count()) {
            append('*')
        }
        append(this@maskString.substring(startIndex + maskCount))
    }.toString()
}
