/*
 * Binds delivery rows, building the region text by walking the area tree in addresses with the
 * row's province, city and district codes.
 */
package unnamed;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import java.util.List;

/**
 * Delivery address rows: receiver and phone over the region, named from the area tree by the
 * stored codes, and the street address.
 */
public class DeliveryAdapter extends BaseAdapter<Delivery> {
    /**
     * Must be set before rows bind; while it is null, rows show only the street address. If it is
     * set later, a notify call is needed to redraw.
     */
    public List<StandardAddress> addresses;

    public DeliveryAdapter() {
        super(R.layout.item_delivery_address);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Delivery item, int position) {
        holder.setText(R.id.tv_item_delivery_name, item.name);
        holder.setText(R.id.tv_item_delivery_phone, item.mobile);
        StringBuilder region = new StringBuilder();
        List<StandardAddress> level = addresses;
        // Each code is searched only among the children of the node matched before it, and the
        // walk stops at the first miss. So a known province with an unknown city shows only the
        // province name. Names are joined with no separator.
        for (int code : new int[]{item.proId, item.cityId, item.areaId}) {
            StandardAddress node = null;
            if (level != null) {
                for (StandardAddress a : level) {
                    // There is no break, so when codes repeat the last node with the code wins.
                    if (a.code == code) {
                        node = a;
                    }
                }
            }
            if (node == null) {
                break;
            }
            region.append(node.name);
            level = node.childs;
        }
        holder.setText(R.id.tv_item_delivery_address, region + (item.detailAdd == null ? "" : item.detailAdd));
    }
}
