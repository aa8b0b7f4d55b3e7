/*
 * Builds the service fee request: invoke calls getServiceFee on the given TrainApi with a new Req.
 */
package app.viewmodel;

import app.api.TrainApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.Req;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;

// 获取车票服务费
public final class QueryTrainsFunction implements Function1<TrainApi, Call<DataContainor<BigDecimal>>> {
  @Override
  public final Call<DataContainor<BigDecimal>> invoke(TrainApi api) {
    return api.getServiceFee(new Req());
  }

  public QueryTrainsFunction() {}

  /**
   * TrainBookViewModel passes this one shared instance to the train repository for every fee
   * lookup.
   */
  public static final QueryTrainsFunction instance = new QueryTrainsFunction();

}
