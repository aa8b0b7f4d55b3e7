/*
 * Airline filter predicate, shared through INSTANCE: a flight passes when its inc value equals the
 * option's label. The position argument plays no part.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AirlineFilter extends Lambda<Boolean> implements Function3<FlightNo, Integer, FilterItem, Boolean> {
   public static final AirlineFilter INSTANCE = new AirlineFilter();

   public AirlineFilter() {
      // Arity 3 matches the three arguments that invoke takes.
      super(3);
   }

   public final boolean matches(FlightNo flight, int pos, FilterItem option) {
      return Intrinsics.areEqual(flight.getInc(), option.getLabel());
   }

   @Override
   public Boolean invoke(FlightNo flight, Integer pos, FilterItem option) {
      return matches(flight, pos.intValue(), option);
   }
}
