/*
 * Shows an order's hotel guests in the train passenger row layout, with a row number, the guest
 * name and the contact number after maskString.
 */
package app.adapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderHotel;

import app.util.TextUtilsKt;

import java.util.List;
import java.util.Optional;

public final class HotelGuestAdapter extends EmptyViewAdapter<OrderHotel> {

    public  HotelGuestAdapter(List<? extends OrderHotel> list) {
        super(R.layout.item_passenger_train, null);
        addItems(list,true);
    }

    @Override
    public void convert(AppViewHolder helper, OrderHotel item) {
        // getLayoutPosition counts from zero, so the first row is shown as guest number 1.
        helper.setText2(R.id.tv_passenger_no, mContext.getString(R.string.hotel_guest_no,helper.getLayoutPosition()+1));
        helper.setText2(R.id.tv_passenger_name,Optional.ofNullable(item).map(it->it.guestName).orElse(null));
        // String.valueOf on a null reference gives the text "null", so a missing item or contact
        // number shows that text.
        helper.setText2(R.id.tv_passenger_id, String.valueOf(Optional.ofNullable(item)
            .map(it-> Optional.ofNullable(it.contactNumber)
                .map(its-> TextUtilsKt.maskString(its,3,4))
                .orElse(null))
            .orElse(null)));

    }
}
