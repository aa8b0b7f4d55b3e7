/*
 * Binds each OrderPassenger into a row with the name, the info and an optional link line.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.bean.OrderPassenger;

/**
 * The travellers of an order: name and masked card or phone, with the seat when details show.
 */
public class PassengerAdapter extends BaseAdapter<OrderPassenger> {
    private boolean showDetail;

    public PassengerAdapter() {
        super(R.layout.item_order_passenger);
    }

    @Override
    public void convert(Context context, ViewHolder holder, OrderPassenger item, int position) {
        holder.setText(R.id.tv_item_order_passenger_name, item.name);
        holder.setText(R.id.tv_item_order_passenger_info, item.info);
        // The link line shows only when details are on and the item has a link; otherwise it is
        // removed from the layout.
        holder.getView(R.id.tv_item_order_passenger_link).setVisibility(showDetail && item.link != null ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_item_order_passenger_link, item.link);
    }

    public void setShowDetail(boolean showDetail) {
        // Affects rows bound after the call; rows already on screen keep their link visibility
        // until they are bound again.
        this.showDetail = showDetail;
    }
}
