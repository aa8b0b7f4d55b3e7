/*
 * Lists the train passengers of an order with a row number, the passenger name, the seat class
 * with the price, the certificate type with a masked certificate number, and the seat number. The
 * nested traPassenger can be null, so it is read through inner Optional chains.
 */
package app.adapter;

import app.util.NumberFormatKt;
import app.util.TextUtilsKt;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.IdentifyCard;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainExt;

import java.util.List;
import java.util.Optional;

public final class TrainPassengerAdapter extends EmptyViewAdapter<OrderTrainExt.Detail> {
    public TrainPassengerAdapter(List<? extends OrderTrainExt.Detail> list) {
        super(R.layout.item_passenger_train, null);
        addItems(list,true);
    }

    @Override
    public void convert(AppViewHolder helper, OrderTrainExt.Detail item) {
        // The layout position counts from zero, so the first row is passenger number 1.
        helper.setText2(R.id.tv_passenger_no, mContext.getString(R.string.train_passenger_no,helper.getLayoutPosition()+1));
        helper.setText2(R.id.tv_passenger_name,Optional.ofNullable(item)
            .map(it-> Optional.ofNullable(it.traPassenger)
                .map(its->its.name)
                .orElse(null))
            .orElse(null));
        // The seat class, or "" when it is missing, is followed by the sale price formatted with
        // formatDecimal inside the rmb_prev string. A missing price is passed to rmb_prev as "".
        helper.setText2(R.id.tv_passenger_price,Optional.ofNullable(item)
            .map(it->it.seatclass)
            .orElse("")+
            mContext.getString(R.string.rmb_prev, Optional.ofNullable(item)
                .map(it->it.salePrice)
                .map(it-> NumberFormatKt.formatDecimal(it, false))
            .orElse("")));
        // The type name from lookupTypeName is concatenated with the certificate number after
        // maskString, which receives 1 and the length minus 2; an 18-character number gives
        // maskString(no, 1, 16). Because Java string concatenation turns a null reference into
        // "null", a missing number appends that text.
        helper.setText2(R.id.tv_passenger_id, IdentifyCard.lookupTypeName(
            Optional.ofNullable(item)
                .map(it-> Optional.ofNullable(it.traPassenger)
                    .map(its->its.certType)
                    .orElse(null))
                .orElse(null)
            )+
            Optional.ofNullable(item)
                .map(it-> Optional.ofNullable(it.traPassenger)
                    .map(its->its.certNo)
                    .map(its-> TextUtilsKt.maskString(its,1,its.length()-2))
                    .orElse(null))
                .orElse(null)
        );

        helper.setText2(R.id.tv_passenger_seat,Optional.ofNullable(item)
            .map(it->it.seatNo)
            .orElse(null));

    }
}
