/*
 * Airport filter predicate, shared through INSTANCE: the position chooses which of the flight's
 * airport names is compared with the option's label.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AirportFilter extends Lambda<Boolean> implements Function3<FlightNo, Integer, FilterItem, Boolean> {
   public static final AirportFilter INSTANCE = new AirportFilter();

   public AirportFilter() {
      super(3);
   }

   public final boolean matches(FlightNo flight, int pos, FilterItem option) {
      String airport;
      // Position 0 compares the departure name; every other position, such as 1, compares the
      // arrival name.
      if (pos == 0) {
         airport = flight.getDepart();
      } else {
         airport = flight.getArrive();
      }

      // areEqual treats two nulls as equal, so a null name only matches a null label.
      return Intrinsics.areEqual(airport, option.getLabel());
   }

   @Override
   public Boolean invoke(FlightNo flight, Integer pos, FilterItem option) {
      return matches(flight, pos.intValue(), option);
   }
}
