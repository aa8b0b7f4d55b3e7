package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;
import nortavel.zhihuiyou.com.zhytmc.model.Flight;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Keeps a flight when its time at position pos falls inside the option's range; pos 0 is departure
 * time, any other pos arrival time.
 */
public final class TimeRangeFilter extends Lambda<Boolean> implements Function3<FlightNo, Integer, FilterItem, Boolean> {
   public static final TimeRangeFilter INSTANCE = new TimeRangeFilter();

   public TimeRangeFilter() {
      super(3);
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
   public Boolean invoke(FlightNo flight, Integer pos, FilterItem option) {
      return matches(flight, pos.intValue(), option);
   }
}
