/*
 * Carries one flight query to the API. Invoking it with a FlightApi builds the Retrofit call for
 * searchFlights, which search passes to the repository's execute; the call is only created here,
 * not run.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.FlightSearch;
import nortavel.zhihuiyou.com.zhytmc.model.request.FlightQuery;

import app.api.FlightApi;

import retrofit2.Call;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchRequest extends Lambda<Call<DataContainor<FlightSearch>>>
        implements Function1<FlightApi, Call<DataContainor<FlightSearch>>> {
   public final FlightQuery $query;

   public SearchRequest(FlightQuery query) {
      super(1);
      this.$query = query;
   }

   @Override
   public final Call<DataContainor<FlightSearch>> invoke(FlightApi api) {
      return api.searchFlights(this.$query);
   }
}
