/*
 * Binds Hotel rows to a thumbnail, name, star text, business-zone text and a price line, most of
 * them read from the nested detail object. Each value is reached through an Optional chain, so a
 * null item or a null detail puts null into that view instead of throwing.
 */
package app.adapter;

import android.text.SpannableStringBuilder;

import app.util.NumberFormatKt;
import app.util.TextUtilsKt;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.Hotel;

import java.util.Optional;

public final class HotelAdapter extends EmptyViewAdapter<Hotel> {
  public HotelAdapter() {
    super(R.layout.item_hotel, null);
  }

  @Override
  public void convert(AppViewHolder helper, Hotel item) {

    helper.setImageUrl(R.id.iv_item_hotel_img,
        Optional.ofNullable(item)
            .map(it -> it.detail)
            .map(it -> it.thumbNailUrl)
            .orElse(null));
    helper.setText2(R.id.tv_item_hotel_name,
        Optional.ofNullable(item)
            .map(it -> it.detail)
            .map(it -> it.hotelName)
            .orElse(null));
    helper.setText2(R.id.tv_item_hotel_star,
        Optional.ofNullable(item)
            .map(it -> it.detail)
            .map(Hotel.Detail::getStarLevelText)
            .orElse(null));
    helper.setText2(R.id.tv_item_hotel_address,
        Optional.ofNullable(item)
            .map(it -> it.detail)
            .map(it -> it.businessZoneName)
            .orElse(null));

    // The lowRate is formatted twice with formatDecimal. The first result starts the spannable,
    // and the second is passed to appendRelativeSize together with the price_start resource and a
    // 1.3 factor.
    SpannableStringBuilder builder = TextUtilsKt.newSpannable(NumberFormatKt.formatDecimal(Optional.ofNullable(item)
        .map(it -> it.lowRate)
        .orElse(null), false), false);
    TextUtilsKt.appendRelativeSize(builder, R.string.price_start, 1.3F, NumberFormatKt.formatDecimal(Optional.ofNullable(item)
        .map(it -> it.lowRate)
        .orElse(null), false));

    helper.setText2(R.id.tv_item_hotel_price, builder);
  }
}
