/*
 * Shows the AlertDialogs of the order screens, each callable from Java through @JvmStatic. show is
 * showRefund with the plain confirm label, and showText shows read-only text. A null context shows
 * nothing and reports nothing.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import nortavel.zhihuiyou.com.zhytmc.R

/** The confirm and text dialogs of the order screens. */
object CommonDialogs {

    /** Asks to confirm an action; the listener runs on confirm. */
    @JvmStatic
    fun show(context: Context?, @StringRes title: Int, @StringRes message: Int, listener: DialogInterface.OnClickListener) {
        // Delegates with R.string.confirm as the label, so both entry points share one builder.
        showRefund(context, title, message, R.string.confirm, listener)
    }

    /** As show, with its own label on the confirm button. */
    @JvmStatic
    fun showRefund(context: Context?, @StringRes title: Int, @StringRes message: Int, @StringRes confirm: Int,
                   listener: DialogInterface.OnClickListener) {
        // A null context returns at once. The cancel button passes null, so it closes the dialog
        // without running the listener.
        context ?: return
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(confirm, listener)
                .show()
    }

    /** A titled text, such as a refund rule, with a close button. */
    @JvmStatic
    fun showText(context: Context?, @StringRes title: Int, text: CharSequence?) {
        // A null text leaves only the title and the close button.
        context ?: return
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.close, null)
                .show()
    }
}
