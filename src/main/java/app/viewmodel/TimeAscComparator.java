/*
 * Orders flights by departure time, earliest first, reading each time through getFlightNo and its
 * flight. A flight missing either step gets a null time, which sorts before every flight that has
 * one.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.Flight;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TimeAscComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      String firstTime;
      // The labelled block and the plain checks below give the same result for each flight.
      found: {
         FlightNo.No firstNo = ((FlightNo)first).getFlightNo();
         if (firstNo != null) {
            Flight firstFlight = firstNo.getFlight();
            if (firstFlight != null) {
               firstTime = firstFlight.getDepartTime();
               break found;
            }
         }

         firstTime = null;
      }

      String secondTime = null;
      FlightNo.No secondNo = ((FlightNo)second).getFlightNo();
      if (secondNo != null) {
         Flight secondFlight = secondNo.getFlight();
         if (secondFlight != null) {
            secondTime = secondFlight.getDepartTime();
         }
      }

      // The times are compared as strings, character by character, without being parsed.
      return ComparisonsKt.compareValues(firstTime, secondTime);
   }
}
