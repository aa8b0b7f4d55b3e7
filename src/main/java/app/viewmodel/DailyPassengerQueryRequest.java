/*
 * Builds the Retrofit call that lists daily passengers for one CustomPage, using the PassengerApi
 * given to invoke. DailyPassengerQueryTask fills the CustomPage with keyword, paging and sometimes
 * a customer number, then passes this function to PassengerRepository.execute.
 */
package app.viewmodel;

import retrofit2.Call;
import app.api.PassengerApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.CustomPage;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DailyPassengerQueryRequest extends Lambda<Call<DataContainor<Record<DailyPassenger>>>>
        implements Function1<PassengerApi, Call<DataContainor<Record<DailyPassenger>>>> {
   public final CustomPage customPage;
   
   @Override
   public final Call<DataContainor<Record<DailyPassenger>>> invoke(PassengerApi api) {
      Intrinsics.checkParameterIsNotNull(api, "$receiver");
      return api.listPassengers(this.customPage);
   }
   
   public DailyPassengerQueryRequest(CustomPage customPage) {
      super(1);
      this.customPage = customPage;
   }
}
