/*
 * Keeps the form's state between the bind calls and the booking flow. After bindPassengerList,
 * passengerList is shared with the adapter and drives the pay bar through updatePayPrice. contact,
 * payParam and saveAsDaily are written by the pickers, the radio group and the switch. bookAndPay
 * hands the repository result to openOrderDetail, which either requests a certificate or calls
 * payWithOrder.
 */
package app.viewmodel

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BookPassengerAdapter
import app.adapter.ContactAdapter
import app.api.UserApiProvider
import app.auth.UserSession
import app.net.FlightRepository
import app.net.HotelRepository
import app.net.PassengerOrderRepository
import app.net.TrainRepository
import app.pay.dialog.PayDialogs
import app.pay.dialog.PopupDialogBuilder
import app.util.NumberFormatKt
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger
import nortavel.zhihuiyou.com.zhytmc.model.Employee
import nortavel.zhihuiyou.com.zhytmc.model.QueryUser
import nortavel.zhihuiyou.com.zhytmc.model.Req
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam
import nortavel.zhihuiyou.com.zhytmc.model.response.BookResult
import java.math.BigDecimal

/**
 * The booking form shared by flight ("1"), train ("10") and hotel ("4"): passengers, contact, pay
 * type and pay bar. A subclass checks its form, builds its booking and hands it to bookAndPay,
 * which books the order and then pays it: company orders get their pay certificate and wait for
 * the company, personal orders go through the pay dialog and then open the order's detail.
 */
abstract class BaseBookPayPresenter : PayViewModel() {

    /**
     * Each repository is created on first use and only then added to taskList. A screen that never
     * books a train therefore never builds TrainRepository.
     */
    val flightRepository by lazy { FlightRepository().also { taskList.add(it) } }
    val trainRepository by lazy { TrainRepository().also { taskList.add(it) } }
    val hotelRepository by lazy { HotelRepository().also { taskList.add(it) } }
    val userRepository by lazy { UserApiProvider().also { taskList.add(it) } }
    private val passengerOrderRepository by lazy { PassengerOrderRepository().also { taskList.add(it) } }

    /** The sum the order costs, shown in the pay bar and paid. */
    abstract val amount: BigDecimal

    /** Checks the form; a failed check has shown its message and returns false. */
    abstract fun checkBeforePay(fragment: AppFragment): Boolean

    /** Builds the booking of the form and calls bookAndPay with it. */
    abstract fun pay(fragment: AppFragment)

    /** Shows the fee breakdown over the pay bar. */
    abstract fun showDetail(vPay: TextView)

    /** The passenger rows of the form, the adapter's own list once bindPassengerList has run. */
    var passengerList = ArrayList<BookPassenger>()

    /** The passengers to book, in row order; rows with the same id count once. */
    val passengers: HashSet<BookPassenger>
        get() = LinkedHashSet(passengerList)

    /** The contact of the order, the logged-in user until another is picked. */
    var contact: Employee = Employee().apply {
        // Filled from the session's unionUser when the presenter is built, so a user must be
        // present by then. A later change in the session does not update it.
        val user = UserSession.instance.unionUser
        userName = user.userName
        mobile = user.mobile
        email = user.email
    }

    /** A contact picked from the employee list. */
    val contactLiveData = MutableLiveData<Employee>()

    /** The company's employees, loaded the first time the contact picker opens. */
    val contacts = ArrayList<Employee>()

    /**
     * Set by every booking call, even one that carried no order number.
     */
    var bookResult: BookResult? = null

    /**
     * Set by bindPassengerList. While it is still null, addPassengers changes only the list.
     */
    private var passengerAdapter: BookPassengerAdapter<*>? = null
    /**
     * Null until bindPayBar runs, which makes updatePayPrice do nothing before then.
     */
    private var payPrice: TextView? = null
    /**
     * Toggled by bindInsuranceSwitch and read after booking to decide whether savePassengers runs.
     */
    private var saveAsDaily = false

    /** Takes the product and the user of the booking into the pay request. */
    fun initPayParam(req: Req) {
        // Copies the request fields into the shared payParam. Pay type and amount are set
        // elsewhere, by bindPayTypeGroup and bookAndPay.
        payParam.account = req.account
        payParam.device = req.device
        payParam.type = req.type
        payParam.id = req.id
        payParam.num = req.num
        payParam.productType = req.productType
        payParam.owner = req.owner
    }

    fun bindPassengerList(fragment: AppFragment, rv: RecyclerView, adapter: BookPassengerAdapter<*>, tvAdd: TextView) {
        passengerAdapter = adapter
        // Rows added before binding move into the adapter. From here on the presenter and the
        // adapter hold the same list object, so each side sees the other's edits.
        adapter.passengers.addAll(passengerList)
        passengerList = adapter.passengers
        rv.layoutManager = LinearLayoutManager(fragment.requireContext())
        rv.adapter = adapter
        // Row insertions, row removals and full refreshes recompute the price. A change to a
        // single row's contents (onItemRangeChanged) does not.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = updatePayPrice()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updatePayPrice()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updatePayPrice()
        })
        tvAdd.setOnClickListener { adapter.addPassenger() }
    }

    /**
     * Puts the passengers picked for the row selected in its place (the first of them) and after
     * it (the rest); passengers already in the form are not added twice.
     */
    fun addPassengers(list: List<DailyPassenger>?, selected: BookPassenger?) {
        if (list.isNullOrEmpty()) return
        // A picked passenger equal to a row already in the form is dropped. Equality is
        // BookPassenger's own, and picks are checked only against rows present before this call.
        val picked = list.map { it.toBookPassenger() }.filter { it !in passengerList }
        // The selected row is matched by identity, not equality, so it must be the very object
        // from this list. A null or absent selection gives -1.
        val index = passengerList.indexOfFirst { it === selected }
        // Example: rows [A, S, B], selected S and picks [X, Y] give [A, X, Y, B]. With no match,
        // or when every pick was dropped, the picks are appended instead, which for no picks
        // changes nothing.
        if (index >= 0 && picked.isNotEmpty()) {
            passengerList[index] = picked[0]
            passengerList.addAll(index + 1, picked.drop(1))
        } else {
            passengerList.addAll(picked)
        }
        // The list is changed in place, so the adapter is refreshed in full. updatePayPrice is
        // also called directly, because the observer exists only after binding.
        passengerAdapter?.notifyDataSetChanged()
        updatePayPrice()
    }

    private fun DailyPassenger.toBookPassenger() = BookPassenger().also {
        // An id that is not a number becomes 0, e.g. "123" gives 123 and "" gives 0. An empty
        // ageType falls back to "ADT", and a non-numeric deptId becomes -1.
        it.id = id.toLongOrNull() ?: 0L
        it.name = name
        it.mobile = phone
        it.ageType = ageType.ifEmpty { "ADT" }
        it.birthday = birthdate
        it.customerNo = customerNo
        it.department = deptId.toLongOrNull() ?: -1L
        it.cardType = cardType
        it.cardNo = cardNo
        it.gender = gender
    }

    fun bindPayBar(fragment: AppFragment, tvPrice: TextView, tvDetail: TextView, tvPay: TextView) {
        payPrice = tvPrice
        // Shows the price at once, because the adapter observer fires only on later changes.
        updatePayPrice()
        tvDetail.setOnClickListener { showDetail(tvPay) }
        tvPay.setOnClickListener {
            // pay runs only when checkBeforePay passes; a failed check has already shown its own
            // message.
            if (checkBeforePay(fragment)) pay(fragment)
        }
    }

    fun updatePayPrice() {
        payPrice?.let {
            // amount is read fresh on every call, so the bar follows whatever the subclass
            // computes from the current rows.
            it.text = it.context.getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(amount, false))
        }
    }

    /** Company payment (rbJourneyCompany) or personal; a personal customer has only the latter. */
    fun bindPayTypeGroup(group: RadioGroup) {
        // A personal customer is forced to personal payment before the radio is checked. The
        // personal button therefore comes out checked, and the hidden company button can never be
        // chosen.
        val personalCustomer = UserSession.instance.unionUser.customerId == UnionUser.PERSONAL_COSTOME.toLong()
        if (personalCustomer) payParam.payType = PayParam.TYPE_PERSONAL
        group.findViewById<View>(R.id.rbJourneyCompany)?.visibility = if (personalCustomer) View.GONE else View.VISIBLE
        // The listener is attached after the first check, so only the user's later taps write
        // payType.
        group.check(if (payParam.isCompany) R.id.rbJourneyCompany else R.id.rbJourneyPersonal)
        group.setOnCheckedChangeListener { _, checkedId ->
            payParam.payType = if (checkedId == R.id.rbJourneyCompany) PayParam.TYPE_COMPANY else PayParam.TYPE_PERSONAL
        }
    }

    /** The "save as frequent passengers" switch: new passengers are saved once the order is booked. */
    fun bindInsuranceSwitch(switch: SwitchCompat) {
        // The switch starts from the stored flag, so a recreated view shows the earlier choice.
        switch.isChecked = saveAsDaily
        switch.setOnCheckedChangeListener { _, isChecked -> saveAsDaily = isChecked }
    }

    /** The picker opens the company's employees; the one tapped becomes the contact. */
    fun bindContactPicker(picker: ImageView) {
        picker.setOnClickListener { v ->
            if (contacts.isEmpty()) {
                // The first tap loads employees with an empty QueryUser. If the result or its
                // records are null, contacts stays empty but the dialog still opens, and the next
                // tap loads again.
                async({ record ->
                    record?.records?.let { contacts.addAll(it) }
                    showContactDialog(v)
                }, { userRepository.execute { listUsers(QueryUser()) } })
            } else {
                showContactDialog(v)
            }
        }
    }

    private fun showContactDialog(v: View) {
        // dialog is assigned after build returns. The row click reads it only when tapped, by
        // which time it has been set.
        var dialog: Dialog? = null
        val builder = PopupDialogBuilder(v.context)
        builder.setTitle(R.string.title_choose_contact, null)
        builder.setLeftButton(R.string.cancel, true, null)
        builder.layoutId = R.layout.recycleview
        builder.contentCallback = { root ->
            val list = root.findViewById<RecyclerView>(R.id.rv_content)!!
            list.layoutManager = LinearLayoutManager(v.context)
            val adapter = ContactAdapter(contacts)
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position)?.let {
                    // The tapped employee updates both the field the booking reads and the
                    // LiveData the screen observes; a null item only closes the popup.
                    contact = it
                    contactLiveData.value = it
                }
                dialog?.dismiss()
            }
            list.adapter = adapter
        }
        dialog = builder.build()
    }

    /** Books the order of the given product type and goes on to pay it. */
    fun bookAndPay(fragment: AppFragment, type: String, book: Any, amount: Double) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 instead of the long
        // binary expansion that new BigDecimal(0.1) gives.
        payParam.amount = BigDecimal.valueOf(amount)
        async({ result: BookResult? ->
            bookResult = result
            // Passengers are saved before the order number is checked, so they are saved even when
            // the booking returned no order.
            if (saveAsDaily) savePassengers()
            // type must be a numeric string, since toInt throws otherwise. payWithOrder turns it
            // back into a string to compare it with the Req constants.
            openOrderDetail(fragment, type.toInt(), result?.getTransationOrderNo(), result?.getSaleOrderNo())
        }, {
            // Any type other than Req.FLIGHT and Req.TRAIN books a hotel.
            when (type) {
                Req.FLIGHT -> flightRepository.execute { bookFlight(book) }
                Req.TRAIN -> trainRepository.execute { addTrainOrder(book) }
                else -> hotelRepository.execute { bookHotel(book) }
            }
        })
    }

    private fun savePassengers() {
        // Only rows whose id is below zero are saved, each with its own request. Rows made by
        // toBookPassenger take their id from a number or 0.
        passengerList.filter { it.id < 0 }.forEach { p ->
            val daily = DailyPassenger().apply {
                name = p.name
                phone = p.mobile
                ageType = p.ageType
                birthdate = p.birthday
                cardType = p.cardType
                cardNo = p.cardNo
                gender = p.gender
            }
            // Each save runs on its own with an empty success handler; the answers are not
            // collected.
            asyncSnackbar({ }, { passengerOrderRepository.execute { saveOrderPassenger(daily) } })
        }
    }

    /**
     * Called with the booked order (requestCode is the product type, extra the sale order number):
     * a company order gets its pay certificate, a personal one is paid now.
     */
    open fun openOrderDetail(fragment: AppFragment, requestCode: Int, orderNo: String?, extra: String?) {
        // A missing order number means the booking failed: the snackbar shows and neither payment
        // path runs.
        if (orderNo == null) {
            snackBar(R.string.msg_book_failed)
            return
        }
        if (payParam.isCompany) {
            async({ _: Any? -> showCompanyOrderCreated(fragment) }, {
                // The amount is sent through toPlainString, so a value such as 1.0E7 goes out as
                // 10000000 rather than in exponent form.
                getPayRepository().execute { createEOCertificate(payParam.amount.toPlainString(), orderNo) }
            })
        } else {
            payWithOrder(fragment, requestCode, orderNo, extra)
        }
    }

    private fun showCompanyOrderCreated(fragment: AppFragment) {
        // Admins get a different success text from other users.
        val message = if (UserSession.instance.unionUser.isAdmin()) R.string.msg_company_order_admin_create_success
        else R.string.msg_company_order_create_success
        // The dialog cannot be cancelled, so the confirm button, which pops back toward
        // mainFragment, is the only way out.
        AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.msg_submit_success)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm) { _, _ -> fragment.navigationPop(R.id.mainFragment, false) }
                .show()
    }

    /** Opens the pay dialog for the order; once it is paid, its detail replaces the form. */
    fun payWithOrder(fragment: AppFragment, requestCode: Int, orderNo: String, extra: String?) {
        // requestCode came from type.toInt(), so it is turned back into a string to match the Req
        // constants; any other value is treated as a hotel.
        val param = when (requestCode.toString()) {
            Req.FLIGHT -> PayParam.createFlightParam(orderNo)
            Req.TRAIN -> PayParam.createTrainParam(orderNo)
            else -> PayParam.createHotelParam(orderNo)
        }
        // The new param takes the amount and the pay type chosen on the form.
        param.amount = payParam.amount
        param.payType = payParam.payType
        PayDialogs.showPayDialog(fragment, param) {
            val detail = when (requestCode.toString()) {
                Req.FLIGHT -> R.id.flightOrderDetailFragment
                Req.TRAIN -> R.id.trainOrderDetailFragment
                else -> R.id.hotelOrderDetailFragment
            }
            // popUpTo mainFragment, not inclusive, removes the form pages from the back stack, so
            // back from the detail returns to mainFragment. extra, the sale order number, is
            // passed as id and orderNo as no.
            fragment.navigation(detail, { args, _ ->
                args.putString("id", extra)
                args.putString("no", orderNo)
                args.putBoolean("canmodiffy", true)
            }, NavOptions.Builder().setPopUpTo(R.id.mainFragment, false).build(), null)
        }
    }
}
