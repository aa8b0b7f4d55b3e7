/*
 * Shows a management screen with two stacked sections: invoice details in row 0 and delivery
 * addresses in row 1. Each section shows a title and an action button. Tapping the detail link
 * opens that section's list screen, and tapping the action opens its edit screen. In onPrepare,
 * the fragment watches the invoice and delivery data on managerViewModel. Each update replaces the
 * matching list inside the section adapter and rebinds only that row. Rebinding puts a new nested
 * InvoiceAdapter or DeliveryAdapter over the list. restoreState asks managerViewModel to load
 * everything.
 */
package nortavel.zhihuiyou.com.zhytmc.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppViewHolder
import app.adapter.EmptyViewAdapter
import app.view.AppLayout
import app.view.ImageLoader
import app.viewmodel.AddressViewModel
import app.viewmodel.InvoiceViewModel2
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice

class ManagerFragment : AppFragment() {
    /**
     * Created on first use and scoped to this fragment, so bind runs once per view model instance.
     */
    private val managerViewModel by lazy { ViewModelProvider(this@ManagerFragment).get(InvoiceViewModel2::class.java).apply { bind(this@ManagerFragment) } }
    private val secondaryViewModel by lazy { ViewModelProvider(this@ManagerFragment).get(AddressViewModel::class.java).apply { bind(this@ManagerFragment) } }

    /**
     * Outer list with one row per section; it holds the data lists that the nested adapters
     * display.
     */
    inner class ManagerSectionAdapter : RecyclerView.Adapter<AppViewHolder>() {

        val invoices: ArrayList<Invoice> = ArrayList()

        val deliveries: ArrayList<Delivery> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return AppViewHolder(
                LayoutInflater.from(requireContext()).inflate(R.layout.item_manager, parent, false)
            )
        }

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {

            when (position) {
                0 -> bindInvoiceSection(holder)
                1 -> bindDeliverySection(holder)
            }

        }

        /**
         * Fixed at two rows; onBindViewHolder maps position 0 to invoices and 1 to deliveries and
         * leaves any other position unbound.
         */
        override fun getItemCount() = 2

        fun bindDeliverySection(holder: AppViewHolder) {
            holder.setTextRes(R.id.tv_manager_title, R.string.delivery_address)
            holder.setTextRes(R.id.tv_manager_action, R.string.action_delivery)
            holder.setOnClickListener(R.id.tv_manager_detail) {
                navigation(R.id.deliveryListFragment, null, null, null)
            }
            holder.setOnClickListener(R.id.fl_manager_action) {
                navigation(R.id.deliveryEditFragment, null, null, null)
            }


            // Each bind sets a new layout manager and a new DeliveryAdapter on the nested list, so
            // a rebind from notifyItemChanged is how fresh delivery data reaches the screen.
            val rv=holder.findView<RecyclerView>(R.id.rv_manager_content)
            rv.layoutManager=LinearLayoutManager(context)
            rv.adapter=DeliveryAdapter().apply { setNewData(deliveries) }

            holder.setVisibility2(R.id.fl_manager_action,View.VISIBLE)
        }

        fun bindInvoiceSection(holder: AppViewHolder) {
            holder.setTextRes(R.id.tv_manager_title, R.string.ticket_info)
            holder.setTextRes(R.id.tv_manager_action, R.string.action_ticket)
            holder.setOnClickListener(R.id.tv_manager_detail) {
                navigation(R.id.invoiceListFragment, null, null, null)
            }
            holder.setOnClickListener(R.id.fl_manager_action) {
                navigation(R.id.invoiceEditFragment, null, null, null)
            }

            val rv=holder.findView<RecyclerView>(R.id.rv_manager_content)
            rv.layoutManager=LinearLayoutManager(context)
            rv.adapter=InvoiceAdapter().apply { setNewData(invoices) }

            holder.setVisibility2(R.id.fl_manager_action,View.VISIBLE)
        }
    }

     /**
      * Shows each delivery as two lines: contact on the first, address on the second.
      */
     inner class DeliveryAdapter :
        EmptyViewAdapter<Delivery>(R.layout.item_double, null) {
        init {
            replaceOnAdd=true
            // The empty view is the empty_manager TextView with the delivery-specific message.
            setEmptyView(
                (LayoutInflater.from(requireContext()).inflate(R.layout.empty_manager, null) as TextView).apply {
                    setText(R.string.empty_delivery)
                }
            )
            ensureEmptyView()
        }

        override fun convert(holder: AppViewHolder, item: Delivery?) {
            // A null item renders the literal text "null  null", because Kotlin string templates
            // print null as "null".
            holder.setText(R.id.tv_double_first, "${item?.name}  ${item?.mobile}")
            // The address line is written inside the fillDelivery callback, so it is set only when
            // that callback runs; a null item skips it.
            item?.let { secondaryViewModel.fillDelivery(it) {
                it.let {
                    holder.setText(R.id.tv_double_second, "${it.pro} ${it.city} ${it.area} ${it.detailAdd}")
                }
            } }
        }
    }

    /**
     * Shows each invoice as its head plus a tax-number line built from two string resources and
     * the number.
     */
    inner class InvoiceAdapter : EmptyViewAdapter<Invoice>(R.layout.item_double, null) {
        init {
            replaceOnAdd=true
            setEmptyView(
                (LayoutInflater.from(requireContext()).inflate(R.layout.empty_manager, null) as TextView).apply {
                    setText(R.string.empty_invoice)
                }
            )
            ensureEmptyView()
        }

        override fun convert(holder: AppViewHolder, item: Invoice?) {
            holder.setText(R.id.tv_double_first, item?.head)
            holder.setText(R.id.tv_double_second,"${getString(R.string.tax_no)}${getString(R.string.colon)}${item?.taxNumber}")
        }
    }

    override fun getLayoutRes() = R.layout.fragment_mananger


    override fun layout(): AppLayout = super.layout().also { it.setLayoutType(2) }

    override fun onPrepare(savedInstanceState: Bundle?) {

        // The !! makes onPrepare throw if the layout lacks these views.
        ImageLoader.create(requireView().findViewById<ImageView>(R.id.iv_manager_background)!!).loadResource(R.drawable.background_manager)

        val managerSectionAdapter = ManagerSectionAdapter()

        requireView().findViewById<RecyclerView>(R.id.rv_manager)!!.layoutManager=LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_manager)!!.adapter=managerSectionAdapter

        observeData(managerViewModel.invoiceData) {
            // The list is cleared and refilled in place, so the section adapter keeps the same
            // instance, and notifyItemChanged(0) rebinds only the invoice row.
            managerSectionAdapter.invoices.clear()
            managerSectionAdapter.invoices.addAll(it)
            managerSectionAdapter.notifyItemChanged(0)
        }

        // Delivery data also comes from managerViewModel; secondaryViewModel is used only to fill
        // each address line.
        observeData(managerViewModel.deliveryData) {
            managerSectionAdapter.deliveries.clear()
            managerSectionAdapter.deliveries.addAll(it)
            managerSectionAdapter.notifyItemChanged(1)
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        managerViewModel.loadAll()
    }

}
