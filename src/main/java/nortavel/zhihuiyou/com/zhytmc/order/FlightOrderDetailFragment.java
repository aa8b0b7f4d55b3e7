/*
 * Shows the detail of one flight order. restoreState asks the order view model to load the order
 * by its "id" and "no" arguments. onPrepare registers a callback on the view model's order data,
 * and each order it receives fills the passenger list, trip rows, status, contact, payment way,
 * price, headcount and booking time, and wires the fee and refund buttons. Trip rows come from the
 * "depart" and "arrive" arguments, each read as a FlightTrip object or as Gson JSON, and then get
 * cabin name and level from the order's first and second voyages. Views are looked up through an
 * id cache that is emptied in onDestroyView.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.FlightBase;
import nortavel.zhihuiyou.com.zhytmc.model.FlightPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.FlightTrip;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.OrderAirplane;
import nortavel.zhihuiyou.com.zhytmc.model.PayOrder;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.response.PayMap;

import com.google.gson.Gson;

import app.databinding.ResourceIds;
import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.adapter.FeeAdapter;
import app.adapter.PassengerAdapter;
import app.pay.dialog.PayDialogs;
import app.pay.dialog.CommonPopupWindow;
import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.viewmodel.AppViewModel;
import app.viewmodel.AirplaneOrderViewModel;
import app.viewmodel.RefundRuleViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final class FlightOrderDetailFragment extends AppFragment {
    /**
     * Maps a view id to the view found under the current root view. findCachedView creates it
     * lazily, and onDestroyView empties it so views from a destroyed layout are not handed out
     * again.
     */
    public HashMap viewCache;
    /**
     * Layout resource inflated for this fragment, reported through getLayoutRes.
     */
    public final int layoutId = R.layout.fragment_order_flight_detail;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view hierarchy is torn down, so the next layout starts with an empty
        // cache instead of stale views.
        clearFindViewByIdCache();
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    /**
     * Built on the first getOrderViewModel call and cached for this fragment instance, so bind
     * runs once per fragment object. ViewModelProvider scopes the model to this fragment.
     */
    public final Lazy orderViewModel$delegate = LazyKt.lazy(new Function0<AirplaneOrderViewModel>() {
        public final AirplaneOrderViewModel invoke() {
            FlightOrderDetailFragment fragment = FlightOrderDetailFragment.this;


            AppViewModel model = (AppViewModel) new ViewModelProvider(fragment).get(AirplaneOrderViewModel.class);

            model.bind(fragment);
            return (AirplaneOrderViewModel) model;
        }
    });
    /**
     * Same lazy pattern as the order model: created, bound to this fragment once, then reused by
     * every later getRefundViewModel call.
     */
    public final Lazy refundViewModel$delegate = LazyKt.lazy(new Function0<RefundRuleViewModel>() {
        public final RefundRuleViewModel invoke() {
            FlightOrderDetailFragment fragment = FlightOrderDetailFragment.this;


            AppViewModel model = (AppViewModel) new ViewModelProvider(fragment).get(RefundRuleViewModel.class);

            model.bind(fragment);
            return (RefundRuleViewModel) model;
        }
    });

    /**
     * Forces the lazy delegate, creating and binding the refund model on first use.
     */
    public final RefundRuleViewModel getRefundViewModel() {
        return (RefundRuleViewModel) this.refundViewModel$delegate.getValue();
    }

    /**
     * Forces the lazy delegate; called by onPrepare, restoreState and the click handlers, which
     * all share the one instance.
     */
    public final AirplaneOrderViewModel getOrderViewModel() {
        return (AirplaneOrderViewModel) this.orderViewModel$delegate.getValue();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        setTitle(R.string.title_my_order, true);
        // The callback runs for each order value delivered, rebuilding adapters and texts from
        // scratch each time rather than patching the previous state.
        observeData(getOrderViewModel().getAirplaneOrder(), new Function1<OrderAirplane, Unit>() {
            public Unit invoke(OrderAirplane orderAirplane) {
                RecyclerView passengerView = (RecyclerView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.rv_order_flight_passenger);
                // The layout manager is set before the adapter so the list can lay out its first
                // rows.
                passengerView.setLayoutManager(new LinearLayoutManager(FlightOrderDetailFragment.this.getContext()));
                RecyclerView passengerView2 = (RecyclerView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.rv_order_flight_passenger);
                // Filled near the end of this callback from the "canmodiffy" argument; stays null
                // when that argument is absent.
                Object canModify = null;
                // The passenger list is null when no order is present.
                passengerView2.setAdapter(new PassengerAdapter(orderAirplane != null ? orderAirplane.getPassengers() : null));

                // The depart trip falls back to an empty trip, the arrive trip stays null when absent
                FlightTrip defaultTrip = new FlightTrip();
                Bundle arguments = FlightOrderDetailFragment.this.getArguments();
                Object departObj;
                // The argument may hold a FlightTrip directly or a JSON string. The instanceof
                // check tries the object first, and only when that fails is getString parsed with
                // Gson. A null string from getString makes Gson return null, which falls back to
                // the empty trip.
                if (arguments != null && arguments.containsKey("depart")) {
                    Object departValue = arguments.get("depart");
                    departObj = departValue instanceof FlightTrip ? (FlightTrip) departValue : null;
                    if (departObj == null) {
                        departObj = new Gson().fromJson(arguments.getString("depart"), new DepartTripToken().getType());
                    }
                } else {
                    departObj = null;
                }
                // From here on the depart trip is never null, so it always yields the first trip
                // row.
                FlightTrip departTrip = (FlightTrip) (departObj != null ? departObj : defaultTrip);
                Bundle arguments2 = FlightOrderDetailFragment.this.getArguments();
                Object arriveObj;
                // Read the same two ways as "depart", but with no default: a missing or
                // unparseable value leaves arriveTrip null and only one trip row is shown.
                if (arguments2 != null && arguments2.containsKey("arrive")) {
                    Object arriveValue = arguments2.get("arrive");
                    arriveObj = arriveValue instanceof FlightTrip ? (FlightTrip) arriveValue : null;
                    if (arriveObj == null) {
                        arriveObj = new Gson().fromJson(arguments2.getString("arrive"), new ArriveTripToken().getType());
                    }
                } else {
                    arriveObj = null;
                }
                FlightTrip arriveTrip = (FlightTrip) arriveObj;

                RecyclerView tripView = (RecyclerView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.rv_order_flight_trip);
                tripView.setLayoutManager(new LinearLayoutManager(FlightOrderDetailFragment.this.getContext()));
                RecyclerView tripView2 = (RecyclerView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.rv_order_flight_trip);
                FlightTripAdapter tripAdapter = new FlightTripAdapter();
                // Voyage index 0 pairs with the depart trip and index 1 with the arrive trip.
                // getOrNull yields null past the end, so a one-voyage list gives arriveVoyage
                // null, and the arrive trip's cabin name and level become "".
                List<OrderAirplane.Voyage> voyages = orderAirplane.getVoyages();
                OrderAirplane.Voyage departVoyage = voyages != null ? CollectionsKt.getOrNull(voyages, 0) : null;
                List<OrderAirplane.Voyage> voyages2 = orderAirplane.getVoyages();
                OrderAirplane.Voyage arriveVoyage = voyages2 != null ? CollectionsKt.getOrNull(voyages2, 1) : null;
                String departCabinName;
                // A missing voyage or a null cabin name both become "", so the row never receives
                // null here.
                if (departVoyage == null || (departCabinName = departVoyage.getCabinName()) == null) {
                    departCabinName = "";
                }
                departTrip.setCabinName(departCabinName);
                String departCabinLevel;
                if (departVoyage == null || (departCabinLevel = departVoyage.getCabinLevel()) == null) {
                    departCabinLevel = "";
                }
                departTrip.setCabinLevel(departCabinLevel);
                // The cabin fields are set only when a return trip exists; with no arrive trip the
                // second voyage is ignored.
                if (arriveTrip != null) {
                    String arriveCabinName;
                    if (arriveVoyage == null || (arriveCabinName = arriveVoyage.getCabinName()) == null) {
                        arriveCabinName = "";
                    }
                    arriveTrip.setCabinName(arriveCabinName);
                }
                if (arriveTrip != null) {
                    String arriveCabinLevel;
                    if (arriveVoyage == null || (arriveCabinLevel = arriveVoyage.getCabinLevel()) == null) {
                        arriveCabinLevel = "";
                    }
                    arriveTrip.setCabinLevel(arriveCabinLevel);
                }
                // The depart row is added before the arrive row, so the list shows outbound first
                // and return second.
                tripAdapter.addData(departTrip);
                if (arriveTrip != null) {
                    tripAdapter.addData(arriveTrip);
                }
                tripView2.setAdapter(tripAdapter);

                TextView textView = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_status);
                textView.setText(orderAirplane != null ? orderAirplane.getStatusText() : null);
                TextView textView2 = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_no);
                // Builds the order-number line as the label, two spaces, then the main detail's
                // sale order number.
                StringBuilder append = new StringBuilder().append(FlightOrderDetailFragment.this.getString(R.string.order_no)).append("  ");
                OrderAirplane.Detail mainDetail = orderAirplane != null ? orderAirplane.getMainDetail() : null;
                Long saleOrderNo;
                if (mainDetail != null) {
                    saleOrderNo = mainDetail.getSaleOrderNo();
                } else {
                    saleOrderNo = null;
                }
                textView2.setText(append.append(saleOrderNo).toString());
                TextView textView3 = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_contact);
                OrderAirplane.Account accountInfo = orderAirplane != null ? orderAirplane.getAccountInfo() : null;
                String contact;
                if (accountInfo != null) {
                    contact = accountInfo.getContact();
                } else {
                    contact = null;
                }
                textView3.setText(contact);
                TextView textView4 = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_phone);
                OrderAirplane.Account accountInfo2 = orderAirplane != null ? orderAirplane.getAccountInfo() : null;
                String phone;
                if (accountInfo2 != null) {
                    phone = accountInfo2.getPhone();
                } else {
                    phone = null;
                }
                textView4.setText(phone);
                TextView textView5 = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_email);
                // The email field is always set to empty here; no order field is read for it.
                textView5.setText("");
                PayDialogs.Companion companion = PayDialogs.Companion;
                FlightOrderDetailFragment flightOrderDetailFragment = FlightOrderDetailFragment.this;
                // The pay parameter is built from an empty string. Only the current pay-way id
                // below comes from the order.
                PayParam createFlightParam = PayParam.createFlightParam("");
                PayOrder actualInfoSearchVO = orderAirplane != null ? orderAirplane.getActualInfoSearchVO() : null;
                String payWay;
                if (actualInfoSearchVO != null) {
                    payWay = actualInfoSearchVO.payWay;
                } else {
                    payWay = null;
                }
                // Parses the order's pay-way string with Kotlin's toIntOrNull, so "3" gives 3
                // while a non-numeric or missing value gives null and is passed on as no current
                // choice.
                Integer payWayId = payWay != null ? StringsKt.toIntOrNull(payWay) : null;
                // The callback receives the chosen pay-way item and writes its name into the
                // pay-way label.
                companion.selectPayWay(flightOrderDetailFragment, createFlightParam, payWayId, new Function1<PayMap.Item, Unit>() {
                    public Unit invoke(PayMap.Item it) {
                        TextView textView6 = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_paw);
                        String name = it.name;
                        // A pay-way item with no name shows the current_none string instead.
                        textView6.setText(name == null
                                ? FlightOrderDetailFragment.this.getString(R.string.current_none)
                                : name);
                        return Unit.INSTANCE;
                    }
                });

                TextView textView7 = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_price);
                FlightOrderDetailFragment flightOrderDetailFragment2 = FlightOrderDetailFragment.this;
                Object[] priceArgs = new Object[1];
                OrderAirplane.Detail mainDetail2 = orderAirplane != null ? orderAirplane.getMainDetail() : null;
                BigDecimal amount = mainDetail2 != null ? mainDetail2.getAmount() : null;
                String amountText;
                // Formatting runs only when an amount exists; otherwise null is passed as the
                // format argument of rmb_prev.
                if (amount != null) {
                    amountText = NumberFormatKt.formatDecimal$default(amount, false, 1, null);
                } else {
                    amountText = null;
                }
                priceArgs[0] = amountText;
                textView7.setText(flightOrderDetailFragment2.getString(R.string.rmb_prev, priceArgs));
                TextView textView8 = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_amount);
                FlightOrderDetailFragment flightOrderDetailFragment3 = FlightOrderDetailFragment.this;
                Object[] countArgs = new Object[1];
                List<FlightPassenger> passengers = orderAirplane != null ? orderAirplane.getPassengers() : null;
                // The headcount falls back to 0 when the order or its passenger list is missing.
                countArgs[0] = passengers != null ? Integer.valueOf(passengers.size()) : Integer.valueOf(0);
                textView8.setText(flightOrderDetailFragment3.getString(R.string.amount_person, countArgs));
                TextView textView9 = (TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_time);
                FlightOrderDetailFragment flightOrderDetailFragment4 = FlightOrderDetailFragment.this;
                Object[] timeArgs = new Object[1];
                OrderAirplane.Detail mainDetail3 = orderAirplane != null ? orderAirplane.getMainDetail() : null;
                String bookTime;
                // The booking time is passed to order_time_order_prev as the raw string from the
                // main detail, without reformatting.
                if (mainDetail3 != null) {
                    bookTime = mainDetail3.getBookTime();
                } else {
                    bookTime = null;
                }
                timeArgs[0] = bookTime;
                textView9.setText(flightOrderDetailFragment4.getString(R.string.order_time_order_prev, timeArgs));

                ((TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_detail)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The fee popup gets a fresh adapter on every click, so rows never pile up
                        // across clicks.
                        FeeAdapter feeAdapter = new FeeAdapter();
                        // Reads the view model's current order at click time, not the value
                        // captured when the listener was set, so it reflects the latest load.
                        OrderAirplane value = (OrderAirplane) FlightOrderDetailFragment.this.getOrderViewModel().getAirplaneOrder().getValue();
                        List<FlightPassenger> passengerList = value != null ? value.getPassengers() : null;
                        // The passenger count becomes the per-person multiplier in each of the
                        // three fee rows, and is 0 when there are no passengers.
                        int size = passengerList != null ? passengerList.size() : 0;
                        // Tax = total amount - (ticket price - discount)
                        OrderAirplane.Detail detail;
                        BigDecimal totalAmount;
                        BigDecimal tax;
                        // Tax needs both the total amount and the par price, while a missing
                        // discount counts as 0. For example, amount 1200, par price 1000 and
                        // discount 50 give a net price of 950 and a tax of 250. A missing amount
                        // or par price leaves tax null.
                        if (value != null && (detail = value.getMainDetail()) != null && (totalAmount = detail.getAmount()) != null) {
                            OrderAirplane.Detail priceDetail = value.getMainDetail();
                            BigDecimal ticketPrice;
                            BigDecimal netPrice;
                            if (priceDetail != null && (ticketPrice = priceDetail.getParPrice()) != null) {
                                OrderAirplane.Detail discountDetail = value.getMainDetail();
                                BigDecimal discount;
                                if (discountDetail == null || (discount = discountDetail.getDiscountAmount()) == null) {
                                    discount = new BigDecimal(0);
                                }
                                netPrice = ticketPrice.subtract(discount);
                            } else {
                                netPrice = null;
                            }
                            tax = netPrice != null ? totalAmount.subtract(netPrice) : null;
                        } else {
                            tax = null;
                        }
                        OrderAirplane.Detail ticketDetail;
                        BigDecimal ticketPrice;
                        String ticketText;
                        // Any missing link from order to par price, or a null formatted result,
                        // shows the ticket price as "0".
                        if (value == null || (ticketDetail = value.getMainDetail()) == null || (ticketPrice = ticketDetail.getParPrice()) == null
                                || (ticketText = NumberFormatKt.formatDecimal$default(ticketPrice, false, 1, null)) == null) {
                            ticketText = "0";
                        }
                        String priceText = FlightOrderDetailFragment.this.getString(R.string.rmb_person, ticketText, size);
                        // Rows are added in a fixed order: ticket price, tax, then discount.
                        feeAdapter.addData(new Option(R.string.fee_airplane_price, priceText));
                        String taxText = FlightOrderDetailFragment.this.getString(R.string.rmb_person,
                                NumberFormatKt.formatDecimal$default(tax, false, 1, null), size);
                        feeAdapter.addData(new Option(R.string.fee_airplane_tax, taxText));
                        OrderAirplane.Detail discountDetail = value != null ? value.getMainDetail() : null;
                        // Unlike the tax calculation, the discount row does not replace a missing
                        // discount with 0; the value is formatted as it is.
                        BigDecimal discount = discountDetail != null ? discountDetail.getDiscountAmount() : null;
                        String discountText = FlightOrderDetailFragment.this.getString(R.string.rmb_person,
                                NumberFormatKt.formatDecimal$default(discount, false, 1, null), size);
                        feeAdapter.addData(new Option(R.string.fee_airplane_discount, discountText));
                        // The popup is anchored to the bottom bar layout, titled with the
                        // fee-detail string and backed by the three-row adapter.
                        CommonPopupWindow.Builder builder = CommonPopupWindow.builder((LinearLayout) FlightOrderDetailFragment.this.findCachedView(ResourceIds.ll_order_flight_bottom));
                        builder.setTitle(R.string.order_fee_detail);
                        builder.setAdapter(feeAdapter);
                        builder.build().show();
                    }
                });
                ((TextView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_flight_refund)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OrderAirplane value = (OrderAirplane) FlightOrderDetailFragment.this.getOrderViewModel().getAirplaneOrder().getValue();
                        // Refund rules are looked up from the first voyage's airline and cabin
                        // only, using the order current at click time.
                        OrderAirplane.Voyage voyage = value != null ? value.getFirstVoyage() : null;
                        FlightOrderDetailFragment.this.getRefundViewModel()
                                .showRefundDetail(FlightOrderDetailFragment.this.getContext(),
                                        voyage != null ? voyage.getAirline() : null,
                                        voyage != null ? voyage.getCabin() : null);
                    }
                });

                AirplaneOrderViewModel orderViewModel = FlightOrderDetailFragment.this.getOrderViewModel();
                RecyclerView recyclerView = (RecyclerView) FlightOrderDetailFragment.this.findCachedView(ResourceIds.rv_order_flight_op);
                // Modification defaults to false when the argument is missing or cannot be read.
                Object defaultModify = Boolean.FALSE;
                Bundle arguments3 = FlightOrderDetailFragment.this.getArguments();
                // The key is read as "canmodiffy", exactly as spelled. A stored Boolean is used
                // directly; otherwise the string form is parsed through Gson with CanModifyToken.
                if (arguments3 != null && arguments3.containsKey("canmodiffy")) {
                    Object modifyValue = arguments3.get("canmodiffy");
                    if (modifyValue instanceof Boolean) {
                        canModify = modifyValue;
                    }
                    if (canModify == null) {
                        canModify = new Gson().fromJson(arguments3.getString("canmodiffy"), new CanModifyToken().getType());
                    }
                }
                // The action list is built once per order value, with the modify flag that
                // controls which actions initActionList offers.
                orderViewModel.initActionList(recyclerView, (Boolean) (canModify != null ? canModify : defaultModify));
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Starts the order load that feeds the data observed in onPrepare, using the "id" and "no"
        // arguments.
        AirplaneOrderViewModel orderViewModel2 = getOrderViewModel();
        Bundle arguments = getArguments();
        Object noValue = null;
        Object idValue;
        // The id may be stored as a String or given as JSON text. A stored String is used
        // directly; otherwise getString is parsed with Gson through IdStringToken.
        if (arguments != null && arguments.containsKey("id")) {
            Object idArgument = arguments.get("id");
            idValue = idArgument instanceof String ? (String) idArgument : null;
            if (idValue == null) {
                idValue = new Gson().fromJson(arguments.getString("id"), new IdStringToken().getType());
            }
        } else {
            idValue = null;
        }
        Object defaultValue = "";
        // A missing or unparseable id becomes "", so loadAirplaneOrder never receives null for it.
        String id = (String) (idValue == null ? "" : idValue);
        Bundle arguments2 = getArguments();
        // The order number is read the same way as the id and falls back to the same empty
        // default.
        if (arguments2 != null && arguments2.containsKey("no")) {
            Object noArgument = arguments2.get("no");
            if (noArgument instanceof String) {
                noValue = noArgument;
            }
            if (noValue == null) {
                noValue = new Gson().fromJson(arguments2.getString("no"), new NoStringToken().getType());
            }
        }
        orderViewModel2.loadAirplaneOrder(id, (String) (noValue != null ? noValue : defaultValue));
    }

    /**
     * Adapter for the trip list: one row per FlightTrip, depart first and return second as the
     * observer adds them.
     */
    public final class FlightTripAdapter extends EmptyViewAdapter<FlightTrip> {
        public FlightTripAdapter() {
            super(R.layout.item_order_flight_detail, null, 2, null);
        }

        @Override
        public void convert(AppViewHolder helper, FlightTrip item) {
            StringBuilder sb = new StringBuilder();
            String noFallback = null;
            String departDate;
            String dateText;
            // The header line is the depart date formatted as "yyyy-MM-dd EEE" (date plus
            // weekday), a space, then "from-to" cities, with a missing city written as "".
            if (item != null && (departDate = item.getDepartDate()) != null) {
                dateText = DateUtils.formatDateString(departDate, "yyyy-MM-dd EEE");
            } else {
                dateText = null;
            }
            sb.append(dateText).append(' ');
            String incText = "";
            FlightBase from2;
            String fromCity;
            if (item == null || (from2 = item.getFrom()) == null || (fromCity = from2.getCity()) == null) {
                fromCity = "";
            }
            sb.append(fromCity).append('-');
            FlightBase to2;
            String toCity;
            if (item == null || (to2 = item.getTo()) == null || (toCity = to2.getCity()) == null) {
                toCity = "";
            }
            helper.setText(R.id.tv_order_flight_base, sb.append(toCity).toString());
            String departTime;
            String departTimeText;
            // The same depart date string is formatted again as "HH:mm" for the time column.
            if (item != null && (departTime = item.getDepartDate()) != null) {
                departTimeText = DateUtils.formatDateString(departTime, "HH:mm");
            } else {
                departTimeText = null;
            }
            helper.setText(R.id.tv_order_flight_depart_time, departTimeText);
            String arrivalTime;
            String arrivalTimeText;
            if (item != null && (arrivalTime = item.getArrivalDate()) != null) {
                arrivalTimeText = DateUtils.formatDateString(arrivalTime, "HH:mm");
            } else {
                arrivalTimeText = null;
            }
            helper.setText(R.id.tv_order_flight_arrive_time, arrivalTimeText);
            // Departure and arrival port texts come from the trip's from and to parts; a missing
            // part shows null text.
            FlightBase from3 = item != null ? item.getFrom() : null;
            helper.setText(R.id.tv_order_flight_depart_port, from3 != null ? from3.getPort() : null);
            FlightBase to3 = item != null ? item.getTo() : null;
            helper.setText(R.id.tv_order_flight_arrive_port, to3 != null ? to3.getPort() : null);
            helper.setText(R.id.tv_order_flight_duration, item != null ? item.getDuration() : null);
            StringBuilder sb2 = new StringBuilder();
            if (item != null) {
                String inc = item.getInc();
                if (inc != null) {
                    incText = inc;
                }
            }
            // The config line joins the inc text (or "") directly to the flight number, with no
            // separator between them.
            helper.setText(R.id.tv_order_flight_config, sb2.append(incText).append(item != null ? item.getNo() : noFallback).toString());
        }
    }

    /**
     * Returns the view with this id under the fragment's root, caching each lookup. With no root
     * view it returns null without caching anything. A null found by findViewById is stored, but
     * since get then returns null the lookup is tried again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Empties the cache but keeps the map, and does nothing when no lookup has created it yet.
     */
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
