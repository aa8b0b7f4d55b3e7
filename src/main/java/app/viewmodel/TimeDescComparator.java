/*
 * Orders flights by departure time, latest first, by comparing the two times in swapped order. A
 * flight missing getFlightNo or its flight gets a null time, which sorts after every flight that
 * has one.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.Flight;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TimeDescComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      String secondTime;
      // The labelled block and the plain checks below give the same result for each flight.
      found: {
         FlightNo.No secondNo = ((FlightNo)second).getFlightNo();
         if (secondNo != null) {
            Flight secondFlight = secondNo.getFlight();
            if (secondFlight != null) {
               secondTime = secondFlight.getDepartTime();
               break found;
            }
         }

         secondTime = null;
      }

      String firstTime = null;
      FlightNo.No firstNo = ((FlightNo)first).getFlightNo();
      if (firstNo != null) {
         Flight firstFlight = firstNo.getFlight();
         if (firstFlight != null) {
            firstTime = firstFlight.getDepartTime();
         }
      }

      // The times are compared as strings, character by character, without being parsed.
      return ComparisonsKt.compareValues(secondTime, firstTime);
   }
}
