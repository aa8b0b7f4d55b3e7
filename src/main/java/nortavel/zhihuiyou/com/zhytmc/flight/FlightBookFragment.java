/*
 * Builds the flight order-filling screen. It loads the fragment arguments into a fragment-scoped
 * FlightBookPresenter, then hands that presenter the passenger list, pay bar, contact picker,
 * pay-type radio group and switch views to wire up. Two observers feed changes back: passenger
 * lists from PassengerViewModel are merged into the presenter, and contact changes are pushed into
 * the data binding. A trip list shows the depart segment and, when present, the arrival segment,
 * with times, ports, price and tax, and a click that opens refund rules. Views are looked up
 * through a cache that onDestroyView empties.
 */
package nortavel.zhihuiyou.com.zhytmc.flight;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;
import app.adapter.AppViewHolder;
import app.adapter.BindingViewHolder;
import app.adapter.BookPassengerAdapter;
import app.adapter.EmptyViewAdapter;
import app.auth.UserSession;
import app.ui.binding.BasePassengerBinding;
import app.ui.binding.EmployeeBinding;
import app.pay.dialog.DialogsKt;
import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.util.TextUtilsKt;
import app.viewmodel.AppViewModel;
import app.viewmodel.BaseBookPayPresenter;
import app.viewmodel.FlightBookPresenter;
import app.viewmodel.PassengerViewModel;
import app.viewmodel.RefundRuleViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.FlightConfig;
import nortavel.zhihuiyou.com.zhytmc.config.QueryConfig;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.Cabin;
import nortavel.zhihuiyou.com.zhytmc.model.City;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.Flight;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;
import nortavel.zhihuiyou.com.zhytmc.model.FlightSale;
import nortavel.zhihuiyou.com.zhytmc.model.OriginUser;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts the booking form; the three view models are created lazily on first use and all are scoped
 * to this fragment instance.
 */
public final class FlightBookFragment extends AppDataBindingFragment<EmployeeBinding> {

    // view id -> view, filled lazily by findCachedView
    public HashMap viewCache;

    public final int layoutId = R.layout.fragment_flight_book;

    /**
     * Each delegate runs its factory once, on first access. After that, every getter call returns
     * the same presenter or view model.
     */
    public final kotlin.Lazy flightBookViewModel$delegate = kotlin.LazyKt
            .lazy(new FlightBookViewModelFactory(this));

    public final kotlin.Lazy ruleViewModel$delegate = kotlin.LazyKt
            .lazy(new RuleViewModelFactory(this));

    public final kotlin.Lazy passengerViewModel$delegate = kotlin.LazyKt
            .lazy(new PassengerViewModelFactory(this));

    /**
     * The cache is emptied after the view hierarchy is torn down, so a later onPrepare cannot get
     * views that belong to a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Safe to call before any lookup has happened, because the map is only created on the first
     * findCachedView call.
     */
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    /**
     * Setup order matters here: the presenter reads the arguments first, so the contact, config
     * and bindings used below all see the loaded booking.
     */
    @Override
    public void onPrepare(Bundle savedInstanceState) {
        setTitle(R.string.order_fill, true);
        getFlightBookViewModel().initFromBundle(getArguments());
        // Seeds the binding with the contact known at startup; ContactObserver below replaces it
        // whenever the contact LiveData emits.
        getDataBinding().setEmployee(getFlightBookViewModel().getContact());
        BaseBookPayPresenter flightBookViewModel = getFlightBookViewModel();
        RecyclerView rv_flight_book_passenger = (RecyclerView) findCachedView(ResourceIds.rv_flight_book_passenger);
        final PassengerAdapter passengerAdapter = new PassengerAdapter();
        TextView tv_flight_book_add = (TextView) findCachedView(ResourceIds.tv_flight_book_add);
        // The presenter owns the passenger list behaviour: it receives the RecyclerView, the
        // adapter that renders each BookPassenger and the add button.
        flightBookViewModel.bindPassengerList(this, rv_flight_book_passenger, passengerAdapter, tv_flight_book_add);

        // Kotlin Function1 wrapper, so observeData can call it with each new passenger list.
        final class PassengerListObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            public PassengerListObserver() {
                super(1);
            }

            /**
             * Each emitted list is passed on together with the passenger view model's current
             * selection, and the presenter merges them into its booking passengers.
             */
            public final void updatePassengers(List<DailyPassenger> list) {
                getFlightBookViewModel().addPassengers(list, getPassengerViewModel().getSelectedPassenger());
            }

            @Override
            public Object invoke(Object list) {
                updatePassengers((List) list);
                return Unit.INSTANCE;
            }
        }
        // Registers the observer through the fragment's observeData helper, which ties it to the
        // passenger view model's list.
        observeData(getPassengerViewModel().getPassengerList(), new PassengerListObserver());

        final class ContactObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            public ContactObserver() {
                super(1);
            }

            public final void applyEmployee(Employee employee) {
                getDataBinding().setEmployee(employee);
            }

            @Override
            public Object invoke(Object employee) {
                applyEmployee((Employee) employee);
                return Unit.INSTANCE;
            }
        }
        // Keeps the contact section in sync with edits made through the contact picker or the
        // presenter.
        observeData(getFlightBookViewModel().getContactLiveData(), new ContactObserver());

        BaseBookPayPresenter flightBookViewModel2 = getFlightBookViewModel();
        TextView tv_pay_price = (TextView) findCachedView(ResourceIds.tv_pay_price);
        TextView tv_pay_detail = (TextView) findCachedView(ResourceIds.tv_pay_detail);
        TextView tv_pay_pay = (TextView) findCachedView(ResourceIds.tv_pay_pay);
        // Price, detail and pay views are handed over together, so the presenter can update the
        // total and handle the pay action in one place.
        flightBookViewModel2.bindPayBar(this, tv_pay_price, tv_pay_detail, tv_pay_pay);

        BaseBookPayPresenter flightBookViewModel3 = getFlightBookViewModel();
        ImageView tv_flight_book_picker = (ImageView) findCachedView(ResourceIds.tv_flight_book_picker);
        flightBookViewModel3.bindContactPicker(tv_flight_book_picker);

        // Worked example: if the screen opens at 14:45, the tip shows the payment deadline as
        // "15:15", formatted in the "HH:mm" pattern.
        TextView tv_flight_book_tip = (TextView) findCachedView(ResourceIds.tv_flight_book_tip);
        // payment deadline shown to the user: 30 minutes from now
        tv_flight_book_tip.setText(
                getString(R.string.airplane_pay_tip, DateUtils.formatTime(
                        Calendar.getInstance().getTimeInMillis() + 1800000L,
                        "HH:mm", false)));

        // The second lookup below returns the same cached RecyclerView, so the layout manager and
        // the adapter end up on one view.
        RecyclerView rv_flight_book_trip = (RecyclerView) findCachedView(ResourceIds.rv_flight_book_trip);
        rv_flight_book_trip.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView rv_flight_book_trip2 = (RecyclerView) findCachedView(ResourceIds.rv_flight_book_trip);
        TripAdapter tripAdapter = new TripAdapter();
        // Adds the depart segment first and then the arrival segment, so a one-way booking shows
        // one card and a round trip shows two in travel order; if both are null the list stays
        // empty.
        FlightConfig config = getFlightBookViewModel().getConfig();
        FlightNo depart = config.getDepart();
        if (depart != null) {
            tripAdapter.addData(depart);
        }
        FlightNo arrival = config.getArrival();
        if (arrival != null) {
            tripAdapter.addData(arrival);
        }
        rv_flight_book_trip2.setAdapter(tripAdapter);

        BaseBookPayPresenter flightBookViewModel4 = getFlightBookViewModel();
        RadioGroup rgJourneyType = (RadioGroup) findCachedView(ResourceIds.rgJourneyType);
        // The radio group choice is handled entirely by the presenter; this fragment never reads
        // it back.
        flightBookViewModel4.bindPayTypeGroup(rgJourneyType);

        BaseBookPayPresenter flightBookViewModel5 = getFlightBookViewModel();
        SwitchCompat st_set_as_daily = (SwitchCompat) findCachedView(ResourceIds.st_set_as_daily);
        // The switch state is likewise owned by the presenter once it is bound.
        flightBookViewModel5.bindInsuranceSwitch(st_set_as_daily);
    }

    /**
     * Returns null without caching when the fragment has no view yet. A null findViewById result
     * is stored, but it reads back as a miss, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Picks the city name by matching the code against the query's from-city. Any other code,
     * including null, falls back to the to-city. Example: with from "A" and to "B", passing "A"
     * gives the from-city name, while "B" or "X" gives the to-city name. A missing city or name
     * yields "".
     */
    public final String getCityName(String cityCode) {
        QueryConfig config = getFlightBookViewModel().getConfig();
        String cityName;
        if (Intrinsics.areEqual(config.getFromCity() != null ? config.getFromCity().getCode() : null, cityCode)) {
            City a = config.getFromCity();
            if (a == null || (cityName = a.getName()) == null) {
                return "";
            }
            return cityName;
        }
        City b = config.getToCity();
        if (b == null || (cityName = b.getName()) == null) {
            return "";
        }
        return cityName;
    }

    /**
     * Each of these getters resolves its lazy delegate and casts the result to the concrete view
     * model type.
     */
    public final RefundRuleViewModel getRuleViewModel() {
        return (RefundRuleViewModel) this.ruleViewModel$delegate.getValue();
    }

    public final PassengerViewModel getPassengerViewModel() {
        return (PassengerViewModel) this.passengerViewModel$delegate.getValue();
    }

    public final FlightBookPresenter getFlightBookViewModel() {
        return (FlightBookPresenter) this.flightBookViewModel$delegate.getValue();
    }

    /**
     * Gets or creates the presenter in this fragment's ViewModelStore and binds it to the fragment
     * before first use, so configuration changes reuse the same instance.
     */
    private static final class FlightBookViewModelFactory extends Lambda<FlightBookPresenter>
            implements kotlin.jvm.functions.Function0<FlightBookPresenter> {
        private final FlightBookFragment fragment;

        FlightBookViewModelFactory(FlightBookFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final FlightBookPresenter invoke() {
            ViewModel model = new ViewModelProvider(fragment).get(FlightBookPresenter.class);
            AppViewModel viewModel = (AppViewModel) model;
            viewModel.bind(fragment);
            return (FlightBookPresenter) viewModel;
        }
    }

    /**
     * Same pattern as the presenter factory, for the refund-rule view model used by the trip
     * list's rule link.
     */
    private static final class RuleViewModelFactory extends Lambda<RefundRuleViewModel>
            implements kotlin.jvm.functions.Function0<RefundRuleViewModel> {
        private final FlightBookFragment fragment;

        RuleViewModelFactory(FlightBookFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final RefundRuleViewModel invoke() {
            ViewModel model = new ViewModelProvider(fragment).get(RefundRuleViewModel.class);
            AppViewModel viewModel = (AppViewModel) model;
            viewModel.bind(fragment);
            return (RefundRuleViewModel) viewModel;
        }
    }

    /**
     * Same pattern again, for the passenger view model whose list LiveData onPrepare observes.
     */
    private static final class PassengerViewModelFactory extends Lambda<PassengerViewModel>
            implements kotlin.jvm.functions.Function0<PassengerViewModel> {
        private final FlightBookFragment fragment;

        PassengerViewModelFactory(FlightBookFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final PassengerViewModel invoke() {
            ViewModel model = new ViewModelProvider(fragment).get(PassengerViewModel.class);
            AppViewModel viewModel = (AppViewModel) model;
            viewModel.bind(fragment);
            return (PassengerViewModel) viewModel;
        }
    }

    /**
     * Renders each booked passenger row from the presenter-managed list. It supplies the edit and
     * delete button ids and wires the card-type and passenger-type pickers for each row.
     */
    public final class PassengerAdapter extends BookPassengerAdapter<BasePassengerBinding> {

        /**
         * Picker callback bound to one row's holder and passenger, so a selection only changes
         * that row.
         */
        final class CardTypePicker extends Lambda implements Function2 {
            private final BindingViewHolder<BasePassengerBinding> holder;
            private final BookPassenger passenger;

            CardTypePicker(BindingViewHolder<BasePassengerBinding> holder, BookPassenger passenger) {
                super(2);
                this.holder = holder;
                this.passenger = passenger;
            }

            @Override
            public Object invoke(Object index, Object str) {
                invoke(((Number) index).intValue(), (String) str);
                return Boolean.TRUE;
            }

            /**
             * The picker index is used both for the label and as an index into getCardTypeValues,
             * so that array must stay parallel to getCardTypes, whose labels feed the picker. The
             * binding is refreshed so other bound fields see the new card type.
             */
            public final boolean invoke(int i, String str) {
                holder.setText2(R.id.tv_flight_passenger_card_type, str);
                passenger.setCardType(OriginUser.Companion.getCardTypeValues()[i]);
                ((BasePassengerBinding) holder.getBinding()).setPassenger(passenger);
                return true;
            }
        }

        final class PassengerTypePicker extends Lambda implements Function2 {
            private final BindingViewHolder<BasePassengerBinding> holder;
            private final BookPassenger passenger;

            PassengerTypePicker(BindingViewHolder<BasePassengerBinding> holder, BookPassenger passenger) {
                super(2);
                this.holder = holder;
                this.passenger = passenger;
            }

            @Override
            public Object invoke(Object index, Object str) {
                invoke(((Number) index).intValue(), (String) str);
                return Boolean.TRUE;
            }

            /**
             * Only the label and ageType are updated here; the binding is not re-set, unlike
             * CardTypePicker.
             */
            public final boolean invoke(int i, String str) {
                holder.setText2(R.id.tv_flight_passenger_type, str);
                // Index 1 maps to "CHD", index 2 to "INF", and any other index, including 0, maps
                // to "ADT". The order must match R.array.ageType.
                passenger.setAgeType(i != 1 ? (i == 2) ? "INF" : "ADT" : "CHD");
                return true;
            }
        }

        public PassengerAdapter() {
            super(FlightBookFragment.this, R.layout.item_flight_passenger);
        }

        /**
         * Binding runs in a fixed order: the passenger and union user are bound and flushed
         * immediately with executePendingBindings. After that, the name field's input type, the
         * row label and the click listeners are set on the already-bound views.
         */
        @Override
        public void bindItem(final BindingViewHolder<BasePassengerBinding> holder, int i) {
            Object obj = getPassengers().get(i);
            final BookPassenger bookPassenger = (BookPassenger) obj;
            holder.getBinding().setPassenger(bookPassenger);
            holder.getBinding().setUnionUser(UserSession.instance.getUnionUser());
            holder.getBinding().executePendingBindings();
            EditText editText = (EditText) holder.findView(R.id.et_flight_passenger_name);
            // A negative id gives input type 1 (TYPE_CLASS_TEXT). An id of zero or above gives 0
            // (TYPE_NULL), which stops keyboard input.
            if (editText != null) {
                // the name is only editable for passengers with a negative id
                editText.setInputType((0L > bookPassenger.getId() ? 1 : (0L == bookPassenger.getId() ? 0 : -1)) > 0 ? 1 : 0);
            }
            // The row label is 1-based: position 0 shows the flight_passenger string followed by
            // "1".
            holder.setText2(R.id.tvFlightPassengerNo,
                    FlightBookFragment.this.getString(R.string.flight_passenger) + (i + 1));
            // Listeners are set again on every bind, so a recycled holder always refers to the
            // passenger it currently shows.
            holder.setOnClickListener2(R.id.tv_flight_passenger_card_type, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    String[] cardTypes = OriginUser.Companion.getCardTypes();
                    DialogsKt.showListPicker(FlightBookFragment.this.getContext(), R.string.hint_card_type,
                            kotlin.collections.ArraysKt.toList(cardTypes), new CardTypePicker(holder, bookPassenger));
                }
            });
            holder.setOnClickListener2(R.id.tv_flight_passenger_type, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogsKt.showStringArrayPicker(FlightBookFragment.this.getContext(), R.string.hint_passenger_type,
                            R.array.ageType, new PassengerTypePicker(holder, bookPassenger));
                }
            });
        }

        /**
         * Tells the base adapter which view in each row opens the passenger editor.
         */
        @Override
        public int getEditButtonId() {
            return R.id.tv_flight_passenger_picker;
        }

        /**
         * Tells the base adapter which view in each row removes the passenger.
         */
        @Override
        public int getDeleteButtonId() {
            return R.id.tvFlightPassengerRemove;
        }
    }

    /**
     * Shows one card per flight segment, and every field tolerates a null FlightNo or Flight.
     */
    public final class TripAdapter extends EmptyViewAdapter<FlightNo> {
        public final String dateFormat;
        public final String dateFormatCn;

        /**
         * Two date patterns are used: a full date with weekday for the summary line, and a shorter
         * month-day form with weekday for the depart and arrive dates.
         */
        public TripAdapter() {
            super(R.layout.item_flight_book, null, 2, null);
            dateFormat = "yyyy-MM-dd EEE";
            dateFormatCn = "MM月dd日 EEE";
        }

        /**
         * Each value is read through null checks on flightNo and its flight; when either is
         * missing, null is passed on to formatTime and setText.
         */
        @Override
        public void convert(AppViewHolder appViewHolder, final FlightNo flightNo) {
            Flight flight;
            Long departDate;
            if (flightNo != null && (flight = flightNo.getFlight()) != null) {
                departDate = flight.getDepartMillis();
            } else {
                departDate = null;
            }
            // The summary line is built as the formatted depart date, a space, the depart city
            // name, "-" and then the arrive city name, with both names resolved through
            // getCityName.
            StringBuffer base = new StringBuffer()
                    .append(DateUtils.formatTime(departDate, dateFormat, false)).append(" ");
            String departCityCode;
            if (flightNo != null && (flight = flightNo.getFlight()) != null) {
                departCityCode = flight.getDepartCityCode();
            } else {
                departCityCode = null;
            }
            base.append(FlightBookFragment.this.getCityName(departCityCode)).append("-");
            String arriveCityCode;
            if (flightNo != null && (flight = flightNo.getFlight()) != null) {
                arriveCityCode = flight.getArriveCityCode();
            } else {
                arriveCityCode = null;
            }
            appViewHolder.setText(R.id.tv_flight_book_base,
                    base.append(FlightBookFragment.this.getCityName(arriveCityCode)));

            // The flight number text is the inc value followed directly by the flight's number,
            // with no separator.
            StringBuilder append = new StringBuilder().append(flightNo != null ? flightNo.getInc() : null);
            String flightNumber;
            if (flightNo != null && (flight = flightNo.getFlight()) != null) {
                flightNumber = flight.getNo();
            } else {
                flightNumber = null;
            }
            appViewHolder.setText(R.id.tv_flight_book_no, append.append(flightNumber).toString());

            String departTime;
            if (flightNo != null && (flight = flightNo.getFlight()) != null) {
                departTime = flight.getDepartTime();
            } else {
                departTime = null;
            }
            appViewHolder.setText(R.id.tv_flight_book_depart_time, departTime);

            // Uses the same depart millis as the summary line, formatted with the shorter pattern
            // for the date under the departure time.
            Long departDateCn;
            if (flightNo != null && (flight = flightNo.getFlight()) != null) {
                departDateCn = flight.getDepartMillis();
            } else {
                departDateCn = null;
            }
            appViewHolder.setText(R.id.tv_flight_book_depart_date,
                    DateUtils.formatTime(departDateCn, dateFormatCn, false));
            appViewHolder.setText(R.id.tv_flight_book_depart_port, flightNo != null ? flightNo.getDepartTip() : null);

            String arriveTime;
            if (flightNo != null && (flight = flightNo.getFlight()) != null) {
                arriveTime = flight.getArriveTime();
            } else {
                arriveTime = null;
            }
            appViewHolder.setText(R.id.tv_flight_book_arrive_time, arriveTime);

            // The arrival date uses the flight's own arrival millis, so an overnight flight shows
            // a different date from the departure.
            Long arriveDate;
            if (flightNo != null && (flight = flightNo.getFlight()) != null) {
                arriveDate = flight.getArrivalMillis();
            } else {
                arriveDate = null;
            }
            appViewHolder.setText(R.id.tv_flight_book_arrive_date,
                    DateUtils.formatTime(arriveDate, dateFormatCn, false));
            appViewHolder.setText(R.id.tv_flight_book_arrive_port, flightNo != null ? flightNo.getArriveTip() : null);

            // price of the first sale entry of the cabin, if any
            Cabin cabin;
            // CollectionsKt.getOrNull returns null for an empty list, so a cabin with no sale
            // entries leaves price null instead of throwing.
            List<FlightSale> salePrices;
            FlightSale sale;
            BigDecimal price;
            if (flightNo != null && (cabin = flightNo.getCabin()) != null
                    && (salePrices = cabin.getSalePrices()) != null && (sale = CollectionsKt.getOrNull(salePrices, 0)) != null) {
                price = sale.getPrice();
            } else {
                price = null;
            }
            // Builds one styled line: the formatted price with the order-price label, a space,
            // then the tax total with the fee label.
            SpannableStringBuilder buildAccentText = TextUtilsKt.buildAccentText(
                    NumberFormatKt.formatDecimal(price, false), R.string.airplane_order_price)
                    .append(" ");
            // The fee comes from the flight's tax total and stays null when either flightNo or its
            // flight is missing.
            Integer fee = null;
            if (flightNo != null) {
                Flight feeFlight = flightNo.getFlight();
                if (feeFlight != null) {
                    fee = feeFlight.getTaxTotal();
                }
            }
            TextUtilsKt.appendAccent(buildAccentText, R.string.airplane_order_fee, String.valueOf(fee));
            appViewHolder.setText(R.id.tv_flight_book_fee, buildAccentText);
            // The airline and cabin codes are read at click time from the flightNo captured for
            // this card, then passed with the adapter's context to the refund-rule view model.
            appViewHolder.setOnClickListener(R.id.tv_flight_book_rule, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RefundRuleViewModel ruleViewModel = FlightBookFragment.this.getRuleViewModel();
                    Context context = mContext;
                    String str = null;
                    Flight ruleFlight;
                    String airlineCode;
                    if (flightNo != null && (ruleFlight = flightNo.getFlight()) != null) {
                        airlineCode = ruleFlight.getAirline();
                    } else {
                        airlineCode = null;
                    }
                    if (flightNo != null) {
                        Cabin ruleCabin = flightNo.getCabin();
                        if (ruleCabin != null) {
                            str = ruleCabin.getCabin();
                        }
                    }
                    ruleViewModel.showRefundDetail(context, airlineCode, str);
                }
            });
        }
    }
}
