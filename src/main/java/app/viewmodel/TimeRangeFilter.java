package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;
import nortavel.zhihuiyou.com.zhytmc.model.Flight;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;
import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Keeps a train whose departure time falls inside the time range written in the option label, and
 * a flight when its time at position pos falls inside the option's range; pos 0 is departure
 * time, any other pos arrival time.
 */
public final class TimeRangeFilter extends Lambda<Boolean> implements Function3<Object, Integer, FilterItem, Boolean> {
    public static final TimeRangeFilter INSTANCE;

    static {
        INSTANCE = new TimeRangeFilter();
    }

    public TimeRangeFilter() {
        super(3);
    }

    public final boolean matchesTimeRange(final Train train, final int n, final FilterItem filterItem) {
        // The option label holds a "start-end" departure time range
        final List<String> range = StringsKt.split(filterItem.getLabel(), new String[] { "-" }, false, 0);
        final String fromTime = train.fromTime;
        // This is a string comparison, so the times must be zero-padded, such as "06:00-12:00".
        // The range includes both ends.
        return range.get(0).compareTo(fromTime) <= 0 && range.get(1).compareTo(fromTime) >= 0;
    }

   public final boolean matches(FlightNo flight, int pos, FilterItem option) {
      // The option label holds a time range written as "start-end"
      List<String> range = StringsKt.split(option.getLabel(), new String[]{"-"}, false, 0);
      String time = "";
      Flight detail = flight.getFlight();
      String value;
      if (pos == 0) {
         if (detail != null) {
            value = detail.getDepartTime();
            if (value != null) {
               time = value;
            }
         }
      } else if (detail != null) {
         value = detail.getArriveTime();
         if (value != null) {
            time = value;
         }
      }

      // Bounds are inclusive and compared as strings; a missing time is "" and passes only if the
      // start bound is "" too.
      if (range.get(0).compareTo(time) <= 0 && time.compareTo(range.get(1)) <= 0) {
         return true;
      } else {
         return false;
      }
   }

    @Override
    public Boolean invoke(final Object item, final Integer n, final FilterItem filterItem) {
        return item instanceof Train ? matchesTimeRange((Train) item, n.intValue(), filterItem)
                : matches((FlightNo) item, n.intValue(), filterItem);
    }
}
