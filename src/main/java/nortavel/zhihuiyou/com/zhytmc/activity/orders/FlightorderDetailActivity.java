/*
 * Loads one flight order's detail and fills the outbound leg, an optional return leg, passengers,
 * status, payment way, contact and amount. The request body carries the id and transaction order
 * number from the launching intent. Airport names, airline text and payment way arrive through
 * separate asynchronous callbacks, so those views fill in after the rest. Pay and cancel actions
 * appear only when the order's state allows them and the intent does not forbid changes.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NumberFormatKt;
import app.util.OrderHints;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.PayOrder;
import nortavel.zhihuiyou.com.zhytmc.model.bean.AirplaneMap;
import nortavel.zhihuiyou.com.zhytmc.model.request.AirplaneRequest;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderAirplane;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import unnamed.AirlineInfoLoader;
import unnamed.BaseAdapter;
import unnamed.FeeAdapter;
import unnamed.FeeDialog;
import unnamed.PassengerAdapter;
import unnamed.PayHelper;

public class FlightorderDetailActivity extends BaseActivity {
	/**
	 * Created in initView and filled only in loadData's success callback, so initView has to run
	 * before loadData.
	 */
	private PassengerAdapter passengerAdapter;

	@Override
	public void initView(Bundle savedInstanceState) {
		setToolbarTitle("订单详情");
		passengerAdapter = new PassengerAdapter();
		RecyclerView passengerRecyclerView = findViewById(R.id.rv_order_flight_passenger);
		passengerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		passengerRecyclerView.setAdapter(passengerAdapter);
	}

	@Override
	public void loadData() {
		// The views are looked up before the request and kept as finals because the nested
		// callbacks write to them later.
		final TextView dateText = findViewById(R.id.tv_order_flight_date);
		final TextView airplaneText = findViewById(R.id.tv_order_flight_airplane);
		final TextView durationText = findViewById(R.id.tv_order_flight_duration);
		final TextView startTimeText = findViewById(R.id.tv_order_flight_start_time);
		final TextView startDateText = findViewById(R.id.tv_order_flight_start_date);
		final TextView startStationText = findViewById(R.id.tv_order_flight_start_station);
		final TextView stopTimeText = findViewById(R.id.tv_order_flight_stop_time);
		final TextView stopDateText = findViewById(R.id.tv_order_flight_stop_date);
		final TextView stopStationText = findViewById(R.id.tv_order_flight_stop_station);

		final TextView stateText = findViewById(R.id.tv_order_state_text);
		final TextView stateDateText = findViewById(R.id.tv_order_state_date);
		final TextView cancelText = findViewById(R.id.tv_order_state_cancel);
		final TextView statePayText = findViewById(R.id.tv_order_state_pay);

		final TextView contactText = findViewById(R.id.tv_order_flight_contact);
		final TextView flightPayText = findViewById(R.id.tv_order_flight_pay);
		final TextView amountPriceText = findViewById(R.id.tv_order_amount_price);
		final TextView amountDetailText = findViewById(R.id.tv_order_amount_detail);
		final TextView amountPayText = findViewById(R.id.tv_order_amount_pay);

		String id = getIntent().getStringExtra("id");
		String transationOrderNo = getIntent().getStringExtra("transationOrderNo");

		// Both values come straight from the intent extras, and either one is null if its extra is
		// missing.
		AirplaneRequest request = new AirplaneRequest(id, transationOrderNo);

		HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
		builder.setUrl("flight/queryOrderFlightDetail");
		builder.json();
		builder.setBody(request);

		RequestFactory requests = builder.build();

		getHttpClient().execute(requests, new ResultCallback<Response<OrderAirplane>>() {
			@Override
			public void onSuccess(Response<OrderAirplane> value) {
				final OrderAirplane result = value.result;
				// Sets the refresh flag before adding, the same pattern ApprovalActivity uses for
				// a pull-to-refresh reload.
				passengerAdapter.setRefresh(true);
				passengerAdapter.addData(result.passengers(FlightorderDetailActivity.this));

				// The return-leg section exists only as a ViewStub and is inflated only when the
				// order has a back voyage.
				if (result.backVoyage() != null) {
					ViewStub backVoyageStub = findViewById(R.id.vs_order_flight);
					View backVoyage = backVoyageStub.inflate();
					// The inflated layout reuses the outbound leg's view ids, so these lookups are
					// scoped to backVoyage and not to the activity.
					final TextView backDateText = backVoyage.findViewById(R.id.tv_order_flight_date);
					final TextView backAirplaneText = backVoyage.findViewById(R.id.tv_order_flight_airplane);
					final TextView backDurationText = backVoyage.findViewById(R.id.tv_order_flight_duration);
					final TextView backStartTimeText = backVoyage.findViewById(R.id.tv_order_flight_start_time);
					final TextView backStartDateText = backVoyage.findViewById(R.id.tv_order_flight_start_date);
					final TextView backStartStationText = backVoyage.findViewById(R.id.tv_order_flight_start_station);
					final TextView backStopTimeText = backVoyage.findViewById(R.id.tv_order_flight_stop_time);
					final TextView backStopDateText = backVoyage.findViewById(R.id.tv_order_flight_stop_date);
					final TextView backStopStationText = backVoyage.findViewById(R.id.tv_order_flight_stop_station);

					backDurationText.setText(result.backDuration());
					backStartTimeText.setText(result.backStartHourMin());
					backStartDateText.setText(result.backStartDate());
					backStopTimeText.setText(result.backStopHourMin());
					backStopDateText.setText(result.backStopDate());

					// Station text is the airport name with the terminal appended directly, with
					// no separator between them.
					AirlineInfoLoader.loadAirports(FlightorderDetailActivity.this, result.backVoyage().depart, result.backVoyage().arrive, new AirlineInfoLoader.OnVoyageLoadedListener() {
						@Override
						public void onLoaded(AirplaneMap start, AirplaneMap stop) {
							// Builds the heading as the date, a space, then the order_from_to
							// string formatted with the start and stop city names.
							StringBuilder builder = new StringBuilder(result.backDate()).append(" ")
									.append(getString(R.string.order_from_to, start.cityCName, stop.cityCName));
							backDateText.setText(builder);
							backStartStationText.setText(start.airportCName + result.backVoyage().departTerminal);
							backStopStationText.setText(stop.airportCName + result.backVoyage().arriveTerminal);
						}
					});

					// The airline text is produced asynchronously and set only when this callback
					// fires.
					result.backAirlines(FlightorderDetailActivity.this, new ResultCallback<String>() {
						@Override
						public void onSuccess(String value) {
							backAirplaneText.setText(value);
						}
					});
				}

				// The outbound leg is always filled, with the same date and station format as the
				// return leg.
				AirlineInfoLoader.loadAirports(FlightorderDetailActivity.this, result.firstVoyage().depart, result.firstVoyage().arrive, new AirlineInfoLoader.OnVoyageLoadedListener() {

					@Override
					public void onLoaded(AirplaneMap start, AirplaneMap stop) {
						StringBuilder builder = new StringBuilder(result.goDate()).append(" ")
								.append(getString(R.string.order_from_to, start.cityCName, stop.cityCName));
						dateText.setText(builder);
						startStationText.setText(start.airportCName + result.firstVoyage().departTerminal);
						stopStationText.setText(stop.airportCName + result.firstVoyage().arriveTerminal);
					}
				});

				result.goAirlines(FlightorderDetailActivity.this, new ResultCallback<String>() {
					@Override
					public void onSuccess(String value) {
						airplaneText.setText(value);
					}
				});

				durationText.setText(result.goDuration());
				startTimeText.setText(result.goStartHourMin());
				startDateText.setText(result.goStartDate());
				stopTimeText.setText(result.goStopHourMin());
				stopDateText.setText(result.goStopDate());

				stateText.setText(result.getOrderStatusString());
				stateDateText.setText(getString(R.string.order_time_order_prev, result.mainDetail.bookTime));
				PayOrder order = result.actualInfoSearchVO;
				// An order with no actualInfoSearchVO is queried with an empty pay way, and the
				// resulting text is shown when the callback returns.
				PayHelper.queryPayWay(FlightorderDetailActivity.this, order != null ? order.payWay : "", new PayHelper.PayCallback() {
					@Override
					public void onResult(String text) {
						flightPayText.setText(text);
					}
				});

				contactText.setText(result.contact());

				amountPriceText.setText(getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(result.mainDetail.amount, false)));
				// All three action views start hidden, so only the branch chosen below reveals any
				// of them.
				cancelText.setVisibility(View.GONE);
				statePayText.setVisibility(View.GONE);
				amountPayText.setVisibility(View.GONE);

				Intent intent = getIntent();
				// Modification is blocked only when a "modify" extra is present and false. For
				// example, no extra gives true, modify=true gives true, and modify=false gives
				// false.
				boolean canModify = intent.hasExtra("modify") && !intent.getBooleanExtra("modify", true) ? false : true;
				// showPay is tested before showCancel, so an order that qualifies for both gets
				// the pay branch, which also shows cancel.
				if (result.showPay() && canModify) {
					cancelText.setVisibility(View.VISIBLE);
					statePayText.setVisibility(View.VISIBLE);
					View.OnClickListener listener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The payment uses the transaction order number and the order amount,
							// and the activity finishes once the pay callback reports a result.
							PayParam payParam = PayParam.createFlightParam(result.mainDetail.transationOrderNo);
							payParam.amount = result.mainDetail.amount;
							PayHelper.pay(FlightorderDetailActivity.this, payParam, new PayHelper.PayCallback() {
								@Override
								public void onResult(String sn) {
									finish();
								}
							});
						}
					};
					amountPayText.setOnClickListener(listener);
					statePayText.setOnClickListener(listener);
					cancelText.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Cancel here only shows the hint from OrderHints and sends no
							// request.
							OrderHints.showHint(FlightorderDetailActivity.this);
						}
					});
				} else if (result.showCancel() && canModify) {
					cancelText.setVisibility(View.VISIBLE);
					cancelText.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							OrderHints.showHint(FlightorderDetailActivity.this);
						}
					});
				}

				amountDetailText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A new fee dialog is built on each click and anchored to cl_order_amount.
						// The fees are added after build and before show.
						BaseAdapter<Option> adapter = new FeeAdapter();
						FeeDialog.FeeDialogBuilder builder = FeeDialog.builder(findViewById(R.id.cl_order_amount));
						builder.title(R.string.order_fee_detail);
						builder.adapter(adapter);
						FeeDialog dialog = builder.build();
						adapter.addData(result.fees(FlightorderDetailActivity.this));
						dialog.show();
					}
				});
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_order_flightdeatil;
	}
}
