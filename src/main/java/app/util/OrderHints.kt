/*
 * Shows the hint for a flight order that only customer service can cancel. The JvmName lets Java
 * call it as OrderHints.showHint.
 */
@file:JvmName("OrderHints")

package app.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import nortavel.zhihuiyou.com.zhytmc.R

/** A flight order is cancelled by customer service: the hint offers to phone it. */
fun showHint(context: Context) {
    // The positive button reads service_contact_info at click time and hands it to dialPhone;
    // cancel only closes.
    AlertDialog.Builder(context)
            .setTitle(R.string.action_need_cancel)
            .setMessage(R.string.msg_cancel_by_service)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.action_call_service) { _, _ -> ContextActionsKt.dialPhone(context, context.getString(R.string.service_contact_info)) }
            .show()
}
