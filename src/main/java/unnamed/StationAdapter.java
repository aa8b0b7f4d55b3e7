/*
 * Binds each train stop to the two-column row. The left column joins the serial number and the
 * station name with two spaces, and the right column joins arrival and departure times with " - ".
 */
package unnamed;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.TrainSchedule;

/**
 * The stops of a train: station and its arrival and departure times.
 */
public class StationAdapter extends BaseAdapter<TrainSchedule.Station> {
    public StationAdapter() {
        super(R.layout.item_col_two);
    }

    @Override
    public void convert(Context context, ViewHolder holder, TrainSchedule.Station item, int position) {
        holder.setText(R.id.tv_item_col_two_left, item.serialNumber + "  " + item.station);
        holder.setText(R.id.tv_item_col_two_right, item.arrivalTime + " - " + item.departureTime);
    }
}
