/*
 * Lists flight passengers with a running number, a name, and a card type followed by a masked card
 * number.
 */
package app.adapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.FlightPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.IdentifyCard;

import app.util.TextUtilsKt;

import java.util.List;

public final class PassengerAdapter extends EmptyViewAdapter<FlightPassenger> {
    public PassengerAdapter(List<FlightPassenger> list) {
        super(R.layout.item_passenger_train, null, 2, null);
        addItems(list, true);
    }

    @Override
    public void convert(AppViewHolder appViewHolder, FlightPassenger flightPassenger) {
        // The number is the row's adapter position plus one, so the first row formats
        // flight_passenger_no with 1.
        appViewHolder.setText2(R.id.tv_passenger_no, mContext.getString(R.string.flight_passenger_no, Integer.valueOf(appViewHolder.getAdapterPosition() + 1)));
        String masked = null;
        appViewHolder.setText2(R.id.tv_passenger_name, flightPassenger != null ? flightPassenger.getName() : null);
        // The type name comes from IdentifyCard.lookupTypeName, which is called even when the
        // passenger is null.
        StringBuilder append = new StringBuilder().append(IdentifyCard.lookupTypeName(flightPassenger != null ? flightPassenger.getCardType() : null));
        if (flightPassenger != null) {
            String cardNo = flightPassenger.getCardNo();
            if (cardNo != null) {
                // The card number is read a second time for its length; for 18 characters the call
                // is maskString(cardNo, 1, 16).
                String current = flightPassenger.getCardNo();
                // Keeps the first and last characters, masks the rest.
                masked = TextUtilsKt.maskString(cardNo, 1, (current != null ? current.length() : 2) - 2);
            }
        }
        appViewHolder.setText2(R.id.tv_passenger_id, append.append(masked).toString());
    }
}
