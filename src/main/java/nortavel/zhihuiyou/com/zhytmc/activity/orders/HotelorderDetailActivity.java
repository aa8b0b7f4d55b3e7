/*
 * Loads a hotel order by id, binds it to the data-binding layout and fills the other views by hand
 * in bindOrder. bindOrder then sends a second request for the hotel's detail to fill the room name
 * and description. Depending on the order state and the intent's "modify" extra, the action view
 * offers pay, offers a confirmed refund, or is hidden.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NumberFormatKt;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.bean.OrderPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.request.HotelRefund;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.response.Hotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderHotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseHotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.Room;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import unnamed.BaseAdapter;
import unnamed.DialogHelper;
import unnamed.FeeAdapter;
import unnamed.FeeDialog;
import unnamed.HotelOrderBinding;
import unnamed.PassengerAdapter;
import unnamed.PayHelper;

public class HotelorderDetailActivity extends BaseActivity {

	@Override
	public void initView(Bundle savedInstanceState) {
		setToolbarTitle(R.string.order_detail);
	}

	@Override
	public void loadData() {
		String id = getIntent().getStringExtra("id");
		HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
		builder.setUrl("hotel/hotelorderDetail");
		// The order id goes into the URL path, not into a request body.
		builder.pathParam(id);
		RequestFactory requests = builder.build();
		getHttpClient().execute(requests, new ResultCallback<Response<OrderHotel>>() {
			@Override
			public void onSuccess(Response<OrderHotel> value) {
				HotelOrderBinding binding = getBinding();
				// The binding receives the order for its layout expressions before bindOrder sets
				// the views the layout does not cover.
				binding.setOrder(value.result);
				bindOrder(value.result);
			}
		});
	}


	/**
	 * Runs on each successful order load and creates a fresh passenger adapter and fresh listeners
	 * every time.
	 */
	private void bindOrder(final OrderHotel order) {
		final HotelOrderBinding binding = getBinding();

		final TextView stateText = findViewById(R.id.tv_order_state_text);
		final TextView stateDateText = findViewById(R.id.tv_order_state_date);
		final TextView cancelText = findViewById(R.id.tv_order_state_cancel);
		final TextView payText = findViewById(R.id.tv_order_state_pay);

		final RecyclerView passengerRecyclerView = findViewById(R.id.rv_hotel_passenger);
		final TextView amountPriceText = findViewById(R.id.tv_order_amount_price);
		final TextView amountDetailText = findViewById(R.id.tv_order_amount_detail);
		final TextView amountPayText = findViewById(R.id.tv_order_amount_pay);

		binding.durationText.setText(order.getDurationText(this));

		stateText.setText(order.getStatusText());
		stateDateText.setText(getString(R.string.order_time_order_prev, order.createTime));

		BaseAdapter<OrderPassenger> adapter = new PassengerAdapter();
		// The single passenger row is built from the guest name and the contact number, which is
		// passed through maskString with 3 and 4.
		adapter.add(new OrderPassenger(order.guestName, TextUtilsKt.maskString(order.contactNumber, 3, 4)));
		passengerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		passengerRecyclerView.setAdapter(adapter);

		// Shows the bare formatted total, while the fee dialog wraps amounts in rmb_prev.
		amountPriceText.setText(NumberFormatKt.formatDecimal(order.totalPrice, false));

		cancelText.setVisibility(View.GONE);
		payText.setVisibility(View.GONE);
		Intent intent = getIntent();
		// Same rule as the flight screen: only a "modify" extra that is present and false disables
		// the actions.
		boolean canModify = intent.hasExtra("modify") && !intent.getBooleanExtra("modify", true) ? false : true;
		// The pay check comes first, so an order that is paid and reserving never reaches the
		// refund branch.
		if (order.isPaidAndReserving() && canModify) {
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Pays the transaction order number for totalPrice, and the activity finishes
					// once the pay callback returns.
					PayParam payParam = PayParam.createHotelParam(order.transationOrderNo);
					payParam.amount = order.totalPrice;
					PayHelper.pay(HotelorderDetailActivity.this, payParam, new PayHelper.PayCallback() {
						@Override
						public void onResult(String sn) {
							finish();
						}
					});
				}
			};
			payText.setVisibility(View.VISIBLE);
			payText.setOnClickListener(listener);
			amountPayText.setOnClickListener(listener);
		} else if (order.isBookingSuccess() && canModify) {
			payText.setVisibility(View.VISIBLE);
			// Reuses the pay view, relabelled, as the refund trigger.
			payText.setText(R.string.hotel_refund);
			payText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogHelper.showConfirm(HotelorderDetailActivity.this, R.string.hotel_refund_confirm, R.string.hotel_refund_message, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Sent only after the user confirms. The body carries the sale order
							// number, and on success a toast is shown before initialize is called
							// with no saved state.
							HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
							builder.setUrl("hotel/applyRefund");
							builder.setBody(new HotelRefund(order.saleOrderNo));
							RequestFactory requests = builder.build();
							getHttpClient().execute(requests, new ResultCallback<Response<Object>>() {
								@Override
								public void onSuccess(Response<Object> value) {
									toast(R.string.hotel_refund_success);
									initialize((Bundle) null);
								}
							});
						}
					});
				}
			});
		} else {
			cancelText.setVisibility(View.GONE);
			payText.setVisibility(View.GONE);
			amountPayText.setVisibility(View.GONE);
		}

		amountDetailText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseAdapter<Option> adapter = new FeeAdapter();
				FeeDialog.FeeDialogBuilder builder = FeeDialog.builder(findViewById(R.id.cl_order_amount));
				builder.title(R.string.order_fee_detail);
				builder.adapter(adapter);
				FeeDialog dialog = builder.build();
				// The three rows are the room fee (buyPrice with a count of 1), the service fee
				// (servicePrice) and the total (totalPrice).
				adapter.add(new Option(R.string.order_hotel_fee, getString(R.string.rmb_room, NumberFormatKt.formatDecimal(order.buyPrice, false), 1)));
				adapter.add(new Option(R.string.order_hotel_service, getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(order.servicePrice, false))));
				adapter.add(new Option(R.string.order_total, getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(order.totalPrice, false))));
				dialog.show();
			}
		});

		// Queries the hotel detail with the order's dates, hotel code, rate plan, room type and
		// payment type, an empty options value and currency RMB.
		HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
		builder.setUrl("hotel/hotelDetail");
		builder.addParam("arrivalDate", (Object) order.arrivalDate);
		builder.addParam("departureDate", (Object) order.departureDate);
		builder.addParam("hotelIds", (Object) order.hotelCode);
		builder.addParam("options", (Object) "");
		builder.addParam("ratePlanId", (Object) order.ratePlanId);
		builder.addParam("roomTypeId", (Object) order.roomTypeId);
		builder.addParam("currencyCode", (Object) "RMB");
		builder.addParam("paymentType", (Object) order.paymentType);
		RequestFactory requests = builder.build();
		getHttpClient().execute(requests, new ResultCallback<Response<ResponseHotel>>() {
			@Override
			public void onError(String message, int code) {
				toast(message);
			}

			@Override
			public void onSuccess(Response<ResponseHotel> value) {
				// If either the first hotel or its first room is missing, a toast is shown and the
				// room views are left untouched.
				Hotel hotel = value.result.getFirstHotel();
				if (hotel == null) {
					toast(R.string.hotel_info_error);
					return;
				}
				Room room = hotel.getFirstRoom();
				if (room == null) {
					toast(R.string.hotel_info_error);
					return;
				}
				binding.roomNameText.setText(room.name);
				binding.roomDescriptionText.setText(room.description);
			}
		});

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_order_hoteldeatil;
	}
}
