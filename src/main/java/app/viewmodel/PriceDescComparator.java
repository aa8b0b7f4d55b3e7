/*
 * Orders flights by lowest sale price, most expensive first, by comparing the two prices in
 * swapped order. A missing price therefore sorts after every priced flight.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import java.math.BigDecimal;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriceDescComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      FlightNo.No secondNo = ((FlightNo)second).getFlightNo();
      BigDecimal secondPrice;
      if (secondNo != null) {
         secondPrice = secondNo.getMinSalePrice();
      } else {
         secondPrice = null;
      }

      FlightNo.No firstNo = ((FlightNo)first).getFlightNo();
      BigDecimal firstPrice;
      if (firstNo != null) {
         firstPrice = firstNo.getMinSalePrice();
      } else {
         firstPrice = null;
      }

      // Swapping the arguments reverses the order: given prices 300 and 500, the 500 flight comes
      // first.
      return ComparisonsKt.compareValues(secondPrice, firstPrice);
   }
}
