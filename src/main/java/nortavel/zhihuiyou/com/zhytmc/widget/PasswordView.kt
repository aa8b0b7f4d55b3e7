/*
 * Collects a fixed-length pay password typed on an external keypad. append and deleteLast edit the
 * buffer and redraw every cell; the callback fires each time the buffer reaches six characters,
 * including after a delete and retype.
 */
package nortavel.zhihuiyou.com.zhytmc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import nortavel.zhihuiyou.com.zhytmc.R

/**
 * The pay-password boxes: one cell per digit, each filled digit shown as a dot. The callback gets
 * the password once the last cell is filled; the typed digits stay so that a wrong password can
 * be corrected with the delete key.
 */
class PasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private val length = 6
    private val password = StringBuilder()
    private var callback: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 gives the six cells equal shares of the row.
        repeat(length) {
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(ContextCompat.getColor(context, R.color.text))
                setBackgroundResource(R.drawable.bg_password_cell)
            }, LayoutParams(0, resources.getDimensionPixelSize(R.dimen.password_cell), 1f))
        }
    }

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    fun append(digit: String) {
        // Empty input and input once full are ignored, so a seventh digit never reaches the
        // buffer.
        if (digit.isEmpty() || password.length >= length) return
        password.append(digit)
        showDots()
        if (password.length == length) callback?.invoke(password.toString())
    }

    fun deleteLast() {
        if (password.isEmpty()) return
        password.deleteCharAt(password.length - 1)
        showDots()
    }

    private fun showDots() {
        // Cell i shows a dot while i is below the typed length: with two digits cells 0 and 1 show
        // dots and 2 to 5 are blank.
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text = if (i < password.length) "●" else ""
        }
    }
}
