/*
 * Orders flights by lowest sale price, cheapest first. A flight with no price data or a null price
 * sorts before every priced one, because compareValues places null first.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import java.math.BigDecimal;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriceAscComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      FlightNo.No firstNo = ((FlightNo)first).getFlightNo();
      BigDecimal firstPrice;
      if (firstNo != null) {
         firstPrice = firstNo.getMinSalePrice();
      } else {
         firstPrice = null;
      }

      FlightNo.No secondNo = ((FlightNo)second).getFlightNo();
      BigDecimal secondPrice;
      if (secondNo != null) {
         secondPrice = secondNo.getMinSalePrice();
      } else {
         secondPrice = null;
      }

      // BigDecimal compareTo ignores scale, so 100.0 and 100.00 count as equal, and a stable sort
      // keeps their order.
      return ComparisonsKt.compareValues(firstPrice, secondPrice);
   }
}
