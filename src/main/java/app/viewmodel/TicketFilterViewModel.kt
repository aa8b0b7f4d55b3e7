/*
 * Publishes the order type chosen in a single-choice dialog to filterOption, which the tabs
 * observe. The names and values arrays are matched by index, so they must have the same length and
 * order. An unset option counts as 0.
 */
package app.viewmodel

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import nortavel.zhihuiyou.com.zhytmc.R

/**
 * The order-type filter shared by the status tabs of the approvals page. The option is the order
 * type the list asks for: 0 for all, 1 flight, 4 hotel, 10 train.
 */
class TicketFilterViewModel : AppViewModel() {
    val filterOption = MutableLiveData<Int>()

    /** A tap on the filter view offers the types; a new choice is shown there and published. */
    fun showOrderFilter(filterView: TextView) {
        filterView.setOnClickListener {
            val names = filterView.resources.getStringArray(R.array.orderVerifyType)
            val values = filterView.resources.getIntArray(R.array.orderVerifyTypeValue)
            // The checked row is the index of the current value in values. A value missing from
            // the array gives -1, so no row is checked.
            AlertDialog.Builder(filterView.context)
                .setSingleChoiceItems(names, values.indexOf(filterOption.value ?: 0)) { dialog, which ->
                    dialog.dismiss()
                    filterView.text = names[which]
                    // The label always changes, but filterOption is set only when the value
                    // differs, so picking the current type again notifies no observer.
                    if (values[which] != (filterOption.value ?: 0)) filterOption.value = values[which]
                }
                .show()
        }
    }
}
