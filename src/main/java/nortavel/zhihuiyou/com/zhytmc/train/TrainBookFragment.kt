/*
 * Builds the train order form from the booking view model's restored arguments. onPrepare reads
 * the train, seat, date and contact, wires the passenger list, contact picker, pay type group and
 * pay bar to that view model, and feeds it passengers picked in the passenger view model and any
 * fee change. The three view models are lazy, each bound to this fragment on first access.
 */
package nortavel.zhihuiyou.com.zhytmc.train

import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.BookPassengerAdapter
import app.auth.UserSession
import app.ui.binding.TrainBookBinding
import app.ui.binding.TrainPassengerBinding
import app.util.NumberFormatKt
import app.util.formatTime
import app.viewmodel.PassengerViewModel
import app.viewmodel.TrainBookViewModel
import app.viewmodel.TrainScheduleViewModel
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment

/**
 * The order form of a seat: the train, its passengers, the contact and the pay type; the pay bar
 * books the order, waits for the seat to be held and pays it.
 */
class TrainBookFragment : AppDataBindingFragment<TrainBookBinding>() {
    /**
     * Lazy: created and bound on the first read, which for the schedule model is the first
     * timeline click.
     */
    private val bookViewModel by lazy {
        ViewModelProvider(this).get(TrainBookViewModel::class.java).apply { bind(this@TrainBookFragment) }
    }
    private val passengerViewModel by lazy {
        ViewModelProvider(this).get(PassengerViewModel::class.java).apply { bind(this@TrainBookFragment) }
    }
    private val scheduleViewModel by lazy {
        ViewModelProvider(this).get(TrainScheduleViewModel::class.java).apply { bind(this@TrainBookFragment) }
    }

    override fun getLayoutRes() = R.layout.fragment_train_book

    override fun onPrepare(savedInstanceState: Bundle?) {
        setTitle(R.string.order_fill, true)
        val viewModel = bookViewModel
        // Runs before any read of contact, train, seat or config below.
        viewModel.restoreArguments(this)
        dataBinding.setEmployee(viewModel.contact)
        val root = requireView()
        viewModel.bindPassengerList(
            this, root.findViewById<RecyclerView>(R.id.rv_train_book_passenger)!!, PassengerAdapter(),
            root.findViewById<TextView>(R.id.tv_train_book_add)!!
        )
        // Each new passenger list goes to the form together with passengerViewModel's current
        // selection.
        observeData(passengerViewModel.passengerList) {
            viewModel.addPassengers(it, passengerViewModel.selectedPassenger)
        }
        observeData(viewModel.contactLiveData) { dataBinding.setEmployee(it) }
        // A fee change only triggers updatePayPrice; the fee value itself is not passed.
        observeData(viewModel.fee) { viewModel.updatePayPrice() }
        viewModel.bindPayBar(
            this, root.findViewById(R.id.tv_pay_price)!!, root.findViewById(R.id.tv_pay_detail)!!,
            root.findViewById(R.id.tv_pay_pay)!!
        )
        viewModel.bindContactPicker(root.findViewById<ImageView>(R.id.tv_train_book_picker)!!)
        viewModel.bindPayTypeGroup(root.findViewById<RadioGroup>(R.id.rgJourneyType)!!)

        val train = viewModel.train
        // Sets a text view by id; the !! makes a missing id fail at once rather than later.
        fun text(id: Int, value: CharSequence?) {
            root.findViewById<TextView>(id)!!.text = value
        }
        // Shows month and day in the 月/日 form plus the weekday name.
        text(R.id.tv_train_book_date, formatTime(viewModel.config.date, "MM月dd日 EEE"))
        text(R.id.tv_train_book_depart_time, train.fromTime)
        text(R.id.tv_train_book_depart_port, train.fromStation)
        text(R.id.tv_train_book_arrive_time, train.toTime)
        text(R.id.tv_train_book_arrive_port, train.toStation)
        text(R.id.tv_train_book_no, train.trainNo)
        text(R.id.tv_train_book_duration, train.getDurationText(requireContext()))
        text(R.id.tv_train_book_seat, viewModel.seat.seatName)
        // The seat price goes into the rmb_prev string, formatted by formatDecimal with its flag
        // off.
        text(R.id.tv_train_book_price, getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(viewModel.seat.price, false)))
        root.findViewById<TextView>(R.id.tv_train_book_timeline)!!.setOnClickListener {
            scheduleViewModel.loadSchedule(requireContext(), train.trainNo)
        }
    }

    /** One row a passenger: name, ID card number, phone and sex, numbered in order. */
    inner class PassengerAdapter : BookPassengerAdapter<TrainPassengerBinding>(this, R.layout.item_train_passenger) {
        /**
         * Binds at once with executePendingBindings so a recycled row shows this passenger, not
         * the previous one, when drawn; labels count from 1, so position 0 reads train_passenger
         * followed by 1.
         */
        override fun bindItem(holder: BindingViewHolder<TrainPassengerBinding>, position: Int) {
            holder.binding.setPassenger(passengers[position])
            holder.binding.setUnionUser(UserSession.instance.unionUser)
            holder.binding.executePendingBindings()
            holder.setText2(R.id.iv_train_passenger_no, getString(R.string.train_passenger) + (position + 1))
        }

        /**
         * Ids of the edit and delete buttons inside each row, handed to BookPassengerAdapter.
         */
        override fun getEditButtonId() = R.id.tv_train_passenger_picker

        override fun getDeleteButtonId() = R.id.iv_train_passenger_delete
    }
}
