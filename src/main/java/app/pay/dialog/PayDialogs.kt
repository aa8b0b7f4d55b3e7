/*
 * Builds the payment dialogs: a pay-way list with a pay button, a PIN-pad password dialog, and a
 * silent lookup of one pay way by code. Each entry point gets a PayViewModel, registers observers
 * on its LiveData through the fragment, and only then calls payWays so the results reach those
 * observers. showPayDialog fills PayWayAdapter from payData and reshapes the pay button from
 * sufficientBalance. For most pay ways it hands the same view model to showPasswordDialog, whose
 * KeyboardAdapter feeds a PasswordView until its callback starts the payment. Completion is
 * signalled through payMessage, which triggers the caller's action.
 */
package app.pay.dialog

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.util.NumberFormatKt
import app.viewmodel.PayViewModel
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam
import nortavel.zhihuiyou.com.zhytmc.model.response.PayMap
import nortavel.zhihuiyou.com.zhytmc.widget.PasswordView

class PayDialogs {

    /**
     * Row clicks store the chosen index in the view model and redraw every row, so the old row
     * loses its selected state and the new one gains it.
     */
    class PayWayAdapter(val viewModel: PayViewModel) : EmptyViewAdapter<PayMap.Item>(R.layout.item_pay_way, null) {

        init {
            emptyViewEnabled = false
            this.setOnItemClickListener { adapter, view, position ->
                viewModel.selectPayWay(position)
                notifyDataSetChanged()
            }
        }

        /**
         * A disabled item is never shown as selected. Otherwise a row is selected when its name
         * equals the view model's selected item name. With a null item and no selection, both
         * sides are null, so the row is selected.
         */
        override fun convert(helper: AppViewHolder, item: PayMap.Item?) {
            helper.setText2(R.id.tv_pay_way, item?.name)

            var selected = true
            if (item != null && !item.enable) {
                selected = false
                helper.setEnabled2(R.id.tv_pay_way, false)
            } else {
                selected = item?.name == viewModel.getSelectedItem()?.name
            }
            helper.setSelected2(R.id.tv_pay_way, selected)
        }
    }

    /**
     * Holds twelve keys in a fixed order: 1 to 9, a blank key, 0, then a delete key. In a
     * three-column grid this gives four rows, with 0 centred on the last row.
     */
    class KeyboardAdapter : EmptyViewAdapter<String>(R.layout.item_keybroad, null) {

        init {
            (1..9).forEach {
                addData(it.toString())
            }
            addData("")
            addData("0")
            addData("x")
        }

        override fun convert(helper: AppViewHolder, item: String?) {
            var value = item
            val layout = helper.findView(R.id.cv_item_keybroad) as CardView

            // The blank key stays invisible but keeps its grid cell, so 0 and delete stay in their
            // columns.
            if (TextUtils.isEmpty(value)) {
                layout.visibility = View.INVISIBLE
            } else {
                layout.visibility = View.VISIBLE
            }
            val view = helper.findView(R.id.tv_item_keybroad) as TextView
            // the last key is the delete key and shows an icon instead of text
            if (helper.layoutPosition == itemCount - 1) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.esc, 0, 0, 0)
                // Blanks the stored "x" so that only the icon shows.
                value = ""
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            helper.setText2(R.id.tv_item_keybroad, value)
        }
    }

    companion object {
        fun showPasswordDialog(fragment: AppFragment, request: PayParam, viewModel: PayViewModel, action: () -> Unit) {

            // Assigned only after build returns. The lambdas below read it when they run, so
            // dismiss calls made after that point reach the built dialog.
            var dialog: Dialog? = null

            val builder = PopupDialogBuilder(fragment.requireContext())
            builder.layoutId = R.layout.popup_pay_password
            builder.setTitle(R.string.pay_password, null)
            builder.setLeftButton(com.pingplusplus.android.R.string.cancel, true, null)
            builder.contentCallback = { v ->
                val amountText = v.findViewById<TextView>(R.id.tv_pay_amount)!!
                val inputView = v.findViewById<PasswordView>(R.id.pv_pay_password)!!
                val keyView = v.findViewById<RecyclerView>(R.id.rv_pay_password)!!
                amountText.text = fragment.getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(request.amount, false))
                val keyboard = KeyboardAdapter()
                keyView.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                keyView.adapter = keyboard
                keyboard.setOnItemClickListener { adapter, view, position ->
                    if (position == keyboard.itemCount - 1) {
                        // Position 11, the last key, is the delete key. Every other position
                        // appends its label. The blank key appends an empty string.
                        inputView.deleteLast()
                    } else {
                        inputView.append(keyboard.getItem(position) as String)
                    }
                }
                fragment.observeData(viewModel.payMessage) {
                    // A non-null pay message closes the password dialog and runs the caller's
                    // completion action.
                    if (it != null) {
                        dialog?.dismiss()
                        action()
                    }
                }
                inputView.setCallback {
                    // The entered password is written into the shared request before startPay
                    // runs, so the view model sees it on the same request object.
                    request.payPassword = it
                    viewModel.startPay(fragment, v)
                }

            }

            dialog = builder.build()
        }

        fun showPayDialog(fragment: AppFragment, request: PayParam, action: () -> Unit) {
            val activity = fragment.mainActivity
            // Scoped to the activity, so this dialog and the password dialog opened from it share
            // one PayViewModel and its LiveData.
            val viewModel = ViewModelProvider(activity!!).get(PayViewModel::class.java)
            viewModel.bind(fragment)
            val payAdapter = PayWayAdapter(viewModel);

            var dialog: Dialog? = null

            val titleRes = if (request.isCompany) R.string.action_pay_company else R.string.action_pay_personal
            val context = fragment.requireContext()

            val builder = PopupDialogBuilder(context)
            builder.setLeftButton(com.pingplusplus.android.R.string.cancel, true, null)

            builder.setTitle(titleRes, null)
            builder.layoutId = R.layout.dialog_pay
            builder.contentCallback = { v ->
                val amountText = v.findViewById<TextView>(R.id.tv_pay_amount)!!
                val listView = v.findViewById<RecyclerView>(R.id.rv_pay_way)!!
                val payButton = v.findViewById<Button>(R.id.btn_pay_pay)!!
                payButton.setText(R.string.pay)
                payButton.setOnClickListener {
                    // Paying is blocked while the list has no pay ways, such as before payData
                    // arrives or after the balance check clears it.
                    if (payAdapter.getData().isEmpty()) {
                        fragment.snackBar(R.string.msg_payway_failed, null)
                        return@setOnClickListener
                    }
                    dialog?.dismiss()
                    // Only this pay way code starts the payment at once, without a password, and
                    // runs the action on a non-null pay message. Every other code opens the
                    // password dialog with the same request and view model.
                    if (request.payWayCode == "1000004") {
                        fragment.observeData(viewModel.payMessage) {
                            if (it != null) {
                                action()
                            }
                        }
                        viewModel.startPay(fragment, v)
                    } else {
                        showPasswordDialog(fragment, request, viewModel, action)
                    }
                }
                amountText.text = fragment.getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(request.amount, false))
                listView.layoutManager = LinearLayoutManager(fragment.requireContext())
                listView.adapter = payAdapter
            }

            dialog = builder.build()

            // Each payData emission replaces the list with the view model's current pay way items.
            fragment.observeData(viewModel.payData) {
                payAdapter.setNewData(null)
                payAdapter.addItems(viewModel.getPayWayItems(), true)
            }

            // Balance results only change the dialog for company payments. For personal payments
            // the button keeps the listener set in the content callback.
            fragment.observeData(viewModel.sufficientBalance) {
                if (it != null) {
                    // Every branch below yields a click listener, which replaces the pay button's
                    // listener.
                    if (!request.isCompany) {
                        return@observeData
                    }
                    payAdapter.setNewData(null)
                    val btnPay = dialog?.findViewById<TextView>(R.id.btn_pay_pay)
                    // The list was cleared just above, so the view model's pay ways tell whether
                    // there is a company account. With none, it shows the "no company account" tip
                    // and turns the button into cancel.
                    val view = if (viewModel.getPayWayItems().isEmpty()) {
                        payAdapter.setNewData(null)
                        btnPay?.setText(com.pingplusplus.android.R.string.cancel)
                        val view = fragment.layoutInflater.inflate(R.layout.item_tip_primary, null) as TextView
                        view.setText(R.string.error_company_pay_account_no)
                        payAdapter.addHeaderView(view)
                        View.OnClickListener {
                            dialog?.dismiss()
                        }
                    } else if (!it) {
                        // With insufficient balance, every item is disabled in both the view model
                        // and the adapter copy. The rows then render as disabled and unselected,
                        // and the button becomes cancel.
                        viewModel.getPayWayItems().forEach {
                            it.enable = false
                        }
                        payAdapter.getData().forEach {
                            it.enable = false
                        }
                        payAdapter.notifyDataSetChanged()
                        payAdapter.addHeaderView(fragment.layoutInflater.inflate(R.layout.item_tip_primary, null))
                        btnPay?.setText(com.pingplusplus.android.R.string.cancel)
                        View.OnClickListener {
                            dialog?.dismiss()
                        }
                    } else {
                        // With enough balance, the button just closes the dialog and runs the
                        // action. It no longer calls startPay or opens the password dialog.
                        btnPay?.setText(R.string.pay)
                        View.OnClickListener {
                            dialog?.dismiss()
                            action()
                        }
                    }
                    btnPay?.setOnClickListener(view)
                }
            }
            // Called last, after both observers are registered, so the pay way and balance results
            // are observed.
            viewModel.payWays(request, false)
        }

        /**
         * Loads the pay ways without showing a dialog and passes the first item whose code equals
         * payWayCode to action. When payWayCode is null or nothing matches, action is never
         * called.
         */
        fun selectPayWay(fragment: AppFragment, request: PayParam, payWayCode: Int?,
                         action: (item: PayMap.Item) -> Unit) {
            // Scoped to the fragment rather than the activity, unlike showPayDialog.
            val viewModel = ViewModelProvider(fragment).get(PayViewModel::class.java)
            viewModel.bind(fragment)
            fragment.observeData(viewModel.payData) {
                val items = ArrayList<PayMap.Item>()
                viewModel.getPayWayItems().forEach { it ->
                    if (payWayCode != null && it.payWayCode == payWayCode) {
                        items.add(it)
                    }
                }
                items.firstOrNull()?.let {
                    action(it)
                 }

            }
            // Unlike showPayDialog, this passes true as the second argument.
            viewModel.payWays(request, true)
        }

    }
}
