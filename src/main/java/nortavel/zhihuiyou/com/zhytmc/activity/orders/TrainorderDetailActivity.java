/*
 * Shows one train ticket order. loadData posts the order number from the launching intent to the
 * detail endpoint. On success it fills the header, passenger list, status, contact and amount
 * views, then binds the action buttons to the order's state. A second request runs alongside and
 * stores the per-ticket service fee, which only the fee dialog reads. The timetable is fetched on
 * the first tap of the schedule view and then kept in trainSchedule. A successful cancel or refund
 * calls loadData again, so every view and button is rebound from fresh data, while a payment
 * result closes the screen.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.Req;
import nortavel.zhihuiyou.com.zhytmc.model.bean.OrderPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.bean.OrderStatus;
import nortavel.zhihuiyou.com.zhytmc.model.request.OrderTrainRequest;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.request.SaleOrderCancel;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrain;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainExt;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainPay;
import nortavel.zhihuiyou.com.zhytmc.model.response.TrainSchedule;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAdapter;
import unnamed.DialogHelper;
import unnamed.FeeAdapter;
import unnamed.FeeDialog;
import unnamed.OptionDialog;
import unnamed.PassengerAdapter;
import unnamed.PayHelper;
import unnamed.StationAdapter;

/**
 * 火车票订单详情
 */
public class TrainorderDetailActivity extends BaseActivity {

    /**
     * The last loaded order. It stays null until the first detail response arrives, and the
     * schedule click checks for this before using it.
     */
    private OrderTrain orderTrain;

    private PassengerAdapter passengerAdapter;

    private TextView dateText;
    private TextView trainNumberText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView startSiteText;
    private TextView endSiteText;
    private TextView runTimeText;

    private RecyclerView recyclerView;
    /**
     * The per-ticket service fee from its own request. It is null until that response arrives, and
     * in that case the fee dialog shows zero.
     */
    private BigDecimal ticketServiceFee;
    /**
     * The timetable, kept after the first successful fetch so that later taps open the list
     * without another request.
     */
    private TrainSchedule trainSchedule;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initViews();
    }

    /**
     * Uses recyclerView, which is assigned in initView. That method must run before
     * initData, or the layout-manager call fails.
     */
    private void initViews() {
        dateText = findViewById(R.id.train_order_detail_date);
        startTimeText = findViewById(R.id.train_order_start_time);
        startSiteText = findViewById(R.id.train_order_start_site);
        trainNumberText = findViewById(R.id.train_number);
        TextView trainTableText = findViewById(R.id.train_table);
        endTimeText = findViewById(R.id.train_order_end_time);
        endSiteText = findViewById(R.id.train_order_end_site);
        runTimeText = findViewById(R.id.train_run_time);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        passengerAdapter = new PassengerAdapter();
        recyclerView.setAdapter(passengerAdapter);
        // The schedule view does nothing until the order is loaded, because the request needs the
        // train number from the order's ext.
        findViewById(R.id.train_table).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderTrain == null) {
                    return;
                }
                // The first tap fetches the stops by train number. Only onSuccess stores the
                // result, so a failed fetch leaves this null and the next tap tries again.
                if (trainSchedule == null) {

                    HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
                    builder.setUrl("train/trainStopStation");
                    builder.addParam("trainNo", (Object) orderTrain.orderExt.trainNo);
                    RequestFactory request = builder.build();
                    getHttpClient().execute(request, new ResultCallback<Response<TrainSchedule>>() {
                        @Override
                        public void onSuccess(Response<TrainSchedule> response) {
                            trainSchedule = response.result;
                            showStationList();
                        }
                    });
                } else {
                    showStationList();
                }
            }
        });
    }

    /**
     * 时刻表
     */
    private void showStationList() {
        // Callers reach this only after trainSchedule is set, because its station list is read
        // directly.
        BaseAdapter<TrainSchedule.Station> adapter = new StationAdapter();
        adapter.setData(trainSchedule.stations);
        OptionDialog.Builder builder = OptionDialog.builder(this);
        builder.setTitle(R.string.train_schedule);
        builder.setAdapter(adapter);
        builder.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_traindeatil;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle("订单详情");
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void loadData() {
        // The order number comes from the intent extra transationOrderNo. Every reload reads it
        // again, so the refresh after a cancel or refund queries the same order.
        OrderTrainRequest orderTrain = new OrderTrainRequest(getIntent().getStringExtra("transationOrderNo"));
        HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
        builder.setUrl("train/orderTrainDetail");
        builder.setBody(orderTrain);
        builder.withLoading();
        RequestFactory request = builder.build();
        getHttpClient().execute(request, new ResultCallback<Response<OrderTrain>>() {
            @Override
            public void onSuccess(Response<OrderTrain> response) {
                // The order is stored before the empty check, so the schedule click works even
                // when the order has no detail rows and nothing else gets bound.
                TrainorderDetailActivity.this.orderTrain = response.result;
                OrderTrainExt ext = response.result.orderExt;
                List<OrderTrainExt.Detail> detailList = ext.saleOrderDetailList;
                // Returning here also skips bindOrderActions, which calls get(0) on this list and
                // would throw on an empty one.
                if (detailList.isEmpty()) return;
                List<OrderPassenger> passengerList = new ArrayList<>();
                for (OrderTrainExt.Detail detail : detailList) {
                    // Builds one row per detail: the name, the masked certificate number, and the
                    // seat class followed by a space and the seat number. A null seat number
                    // leaves just the class and the trailing space.
                    passengerList.add(new OrderPassenger(
                            detail.traPassenger.name,
                            TextUtilsKt.maskString(detail.traPassenger.certNo, 1, detail.traPassenger.certNo.length() - 2),
                            detail.seatclass + " " + (null == detail.seatNo ? "" : detail.seatNo)
                    ));
                }
                passengerAdapter.setShowDetail(true);
                passengerAdapter.setData(passengerList);
                // The header, times, stations, train number and run time all come from the first
                // detail only.
                OrderTrainExt.Detail detail = detailList.get(0);
                // The date line is the departure day, then a space, then the from-to text built
                // from the order_from_to string.
                StringBuilder date = new StringBuilder(DateUtils.formatDateString(detail.departureTime, "yyyy-MM-dd"));
                date.append(" ");
                date.append(getString(R.string.order_from_to, detail.fromstation, detail.tostation));
                dateText.setText(date);
                startTimeText.setText(DateUtils.formatDateString(detail.departureTime, "HH:mm"));
                startSiteText.setText(detail.fromstation);
                endTimeText.setText(DateUtils.formatDateString(detail.arrivalTime, "HH:mm"));
                endSiteText.setText(detail.tostation);
                trainNumberText.setText(detail.trainno);
                runTimeText.setText(detail.getDurationText());

                TextView stateText = findViewById(R.id.tv_order_state_text);
                TextView stateDate = findViewById(R.id.tv_order_state_date);
                // The status text also comes from the first detail's status code.
                stateText.setText(OrderStatus.toString(detail.status));
                stateDate.setText(getString(R.string.order_time_order_prev, ext.issueDate));

                //联系人信息
                TextView contactText = findViewById(R.id.tv_order_train_contact);
                final TextView payView = findViewById(R.id.tv_order_train_pay);
                // The builder is cleared here because it still holds the date line. Without this,
                // the contact text would begin with the date and stations.
                date.delete(0, date.length()); // 变量复用
                date.append(TextUtilsKt.maskString(ext.cellphone, 3, 4));
                // The email is added on its own line only when present. Otherwise the contact view
                // shows just the masked phone number.
                if (ext.email != null) {
                    date.append("\n");
                    date.append(ext.email);
                }
                contactText.setText(date);

                //订单金额
                bindOrderActions(response.result);
                OrderTrainPay orderTrainPay = response.result.actualInfoSearchVO;
                TextView detailView = findViewById(R.id.tv_order_amount_detail);

                //没有支付信息时不显示支付方式
                if (orderTrainPay == null) {
                    // When there is no payment info, the payment method view keeps whatever text
                    // it already had.
                    return;
                }
                // The payment way code is turned into display text through a callback, and payView
                // is final so that the callback can write to it.
                PayHelper.queryPayWay(TrainorderDetailActivity.this, orderTrainPay.payWay, new PayHelper.PayCallback() {
                    @Override
                    public void onResult(String result) {
                        payView.setText(result);
                    }
                });
            }
        });
        // The fee request runs alongside the detail request, with no loading indicator and no set
        // order between their responses.
        HttpRequests.RequestBuilder feeBuilder = RequestFactory.newBuilder();
        feeBuilder.setUrl("train/getOneTicketServiceFee");
        feeBuilder.setBody(new Req());
        RequestFactory queryService = feeBuilder.build();
        getHttpClient().execute(queryService, new ResultCallback<Response<BigDecimal>>() {
            @Override
            public void onSuccess(Response<BigDecimal> response) {
                ticketServiceFee = response.result;
            }
        });
    }

    /**
     * 动态订单状态
     */
    private void bindOrderActions(final OrderTrain train) {
        final OrderTrainExt ext = train.orderExt;
        // This relies on the list being non-empty, which loadData checks before calling.
        final OrderTrainExt.Detail detail = ext.saleOrderDetailList.get(0);
        TextView cancelView = findViewById(R.id.tv_order_state_cancel);
        TextView stateView = findViewById(R.id.tv_order_state_pay);
        TextView priceText = findViewById(R.id.tv_order_amount_price);
        TextView detailText = findViewById(R.id.tv_order_amount_detail);
        TextView payView = findViewById(R.id.tv_order_amount_pay);
        priceText.setText(NumberFormatKt.formatDecimal(ext.premium, false));
        // The pay views start hidden on every bind, so a reload after a state change does not
        // leave the pay button showing. Only the confirmed branch shows it again.
        payView.setVisibility(View.GONE);
        stateView.setVisibility(View.GONE);
        // This listener is shared by the pending and confirmed branches. Confirming posts the sale
        // order number to the cancel endpoint and reloads on success.
        final View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showConfirm(TrainorderDetailActivity.this, R.string.order_cancel_title, R.string.order_cancel_info, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaleOrderCancel request = new SaleOrderCancel(detail.saleOrderNo);
                        HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
                        builder.setUrl("train/cancelOrder");
                        builder.withLoading();
                        builder.setBody(request);
                        RequestFactory cancel = builder.build();
                        getHttpClient().execute(cancel, new ResultCallback<Response<String>>() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                loadData();
                            }
                        });
                    }
                });
            }
        };
        Intent intent = getIntent();
        // modify is true when the extra is absent or set to true, and false only when the extra is
        // passed as false. For example, no extra gives true, while modify=false gives false and
        // sends every state to the last branch.
        final boolean modify = !intent.hasExtra("modify") || intent.getBooleanExtra("modify", true);
        // The branches are checked in order: pending offers cancel only, confirmed offers cancel
        // and pay, the isRefundedStatus case offers refund, and anything else hides cancel and the
        // pay state.
        if (detail.isPendingStatus() && modify) {
            cancelView.setText(R.string.order_cancel);
            cancelView.setOnClickListener(cancelListener);
        } else if (detail.isConfirmedStatus() && modify) {
            cancelView.setText(R.string.order_cancel);
            cancelView.setOnClickListener(cancelListener);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pay amount is the order premium, the same value shown as the price
                    // above.
                    PayParam param = PayParam.createTrainParam(train.orderExt.saleOrder.transationOrderNo);
                    param.amount = train.orderExt.premium;
                    PayHelper.pay(TrainorderDetailActivity.this, param, new PayHelper.PayCallback() {
                        @Override
                        public void onResult(String state) {
                            // The screen closes for whatever state string the payment returns.
                            finish();
                        }
                    });
                }
            };
            payView.setOnClickListener(clickListener);
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(R.string.order_pay);
            stateView.setOnClickListener(clickListener);
        } else if (detail.isRefundedStatus() && modify) {
            cancelView.setText(R.string.order_refund);
            // The refund listener keeps this activity, the order and the first detail, so the
            // refund targets that detail's passenger and reloads this screen on success.
            cancelView.setOnClickListener(new RefundClickListener(this, train, detail));
        } else {
            cancelView.setVisibility(View.GONE);
            stateView.setVisibility(View.GONE);
        }
        // The fee dialog is rebuilt on each tap, so it shows the service fee as known at that
        // moment.
        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTrainExt.SaleOrder order = train.orderExt.saleOrder;
                BaseAdapter<Option> adapter = new FeeAdapter();
                FeeDialog.FeeDialogBuilder builder = FeeDialog.builder(findViewById(R.id.cl_order_amount));
                builder.title(R.string.order_fee_detail);
                builder.adapter(adapter);
                FeeDialog dialog = builder.build();
                // The ticket price line passes the buy price and the passenger count into the
                // per-person format. For example, three passengers put a count of 3 next to the
                // formatted buy price.
                adapter.add(new Option(R.string.order_fee_price, getString(R.string.rmb_person, NumberFormatKt.formatDecimal(ext.buyPrice, false), train.traPassengerList.size())));
                // 此处出票服务费为查询的出票服务费
                adapter.add(new Option(R.string.order_fee_service, getString(R.string.rmb_person, NumberFormatKt.formatDecimal(ticketServiceFee == null ? BigDecimal.ZERO : ticketServiceFee, false), train.traPassengerList.size())));
                dialog.show();
            }
        });
    }

}
