/*
 * Binds train schedule stops to text views for the station, the arrival time, the departure time
 * and the stay time.
 */
package app.adapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.TrainSchedule;

import java.util.Optional;

public final class StationAdapter extends EmptyViewAdapter<TrainSchedule.Station> {

  public StationAdapter() {
    super(R.layout.dialog_stations, null);
  }

  @Override
  public void convert(AppViewHolder helper, TrainSchedule.Station item) {
    helper.setText2(R.id.tv_item_station_station, Optional.ofNullable(item)
        .map(it -> it.station)
        .orElse(null));
    helper.setText2(R.id.tv_item_station_arrive, Optional.ofNullable(item)
        .map(it -> it.arrivalTime)
        .orElse(null));
    helper.setText2(R.id.tv_item_station_depart, Optional.ofNullable(item)
        .map(it -> it.departureTime)
        .orElse(null));
    // When isStayTimeNumeric is true, stayTimeSpan is formatted through the prev_minute string;
    // otherwise the raw text is shown. A null item takes the false branch and shows null.
    helper.setText2(R.id.tv_item_station_duration,
        Optional.ofNullable(item).map(it -> it.isStayTimeNumeric()).orElse(false) ?
            mContext.getString(R.string.prev_minute, Optional.ofNullable(item)
                .map(it -> it.stayTimeSpan)
                .orElse(null)) :
            Optional.ofNullable(item)
                .map(it -> it.stayTimeSpan)
                .orElse(null));
  }

}
