/*
 * Fills a flight search row with the airline logo through Glide, the depart and arrive times and
 * airports, the carrier with its flight number, the duration and the lowest price. Each field is
 * read null-safely from the FlightNo and its nested Flight, so a null item passes null to the text
 * fields.
 */
package app.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Flight;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import app.util.TextUtilsKt;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class FlightNoAdapter extends EmptyViewAdapter<FlightNo> {
    public FlightNoAdapter() {
        super(R.layout.item_airplane, null, 2, null);
    }

    @Override
    public void convert(AppViewHolder appViewHolder, FlightNo flightNo) {
        ImageView imageView = (ImageView) appViewHolder.getView(R.id.iv_item_airplane_logo);
        // Glide ties the load to the image view, so a new load into the same view replaces an
        // earlier pending one.
        Glide.with(imageView).load(flightNo != null ? flightNo.getLogo() : null).into(imageView);
        Flight flight = flightNo != null ? flightNo.getFlight() : null;
        appViewHolder.setText(R.id.tv_item_airplane_date_depart, flight != null ? flight.getDepartTime() : null);
        flight = flightNo != null ? flightNo.getFlight() : null;
        appViewHolder.setText(R.id.tv_item_airplane_date_arrive, flight != null ? flight.getArriveTime() : null);
        appViewHolder.setText(R.id.tv_item_airplane_port_depart, flightNo != null ? flightNo.getDepartTip() : null);
        appViewHolder.setText(R.id.tv_item_airplane_port_arrive, flightNo != null ? flightNo.getArriveTip() : null);
        String inc = flightNo != null ? flightNo.getInc() : null;
        flight = flightNo != null ? flightNo.getFlight() : null;
        // Joins the two parts into one string; for example, an inc of AB and a flight number of
        // 123 give AB123.
        appViewHolder.setText(R.id.tv_item_airplane_inc, Intrinsics.stringPlus(inc, flight != null ? flight.getNo() : null));
        flight = flightNo != null ? flightNo.getFlight() : null;
        appViewHolder.setText(R.id.tv_item_airplane_duration, flight != null ? flight.getFlightTime() : null);
        // price stays empty when there is no item or no formatted minimum price, so in that case
        // appendRelativeSize receives an empty amount.
        String price = "";
        SpannableStringBuilder append = TextUtilsKt.newSpannable("", true);
        if (flightNo != null) {
            String minPrice = flightNo.getFormattedMinPrice();
            if (minPrice != null) {
                price = minPrice;
            }
        }
        TextUtilsKt.appendRelativeSize(append, R.string.rmb_prev, 1.5f, price);
        appViewHolder.setText(R.id.tv_item_airplane_price, append);
    }
}
