/*
 * Declares Retrofit payment endpoints for fetching pay options, confirming payment, checking an
 * account against an amount, the createEOCertificate call, and reading an order's pay option.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.OrderPayWay;
import nortavel.zhihuiyou.com.zhytmc.model.PayWayParam;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.response.Pay;
import nortavel.zhihuiyou.com.zhytmc.model.response.PayResult;

public interface PayApi2 {

    @POST("pay/getPayWay")
    Call<DataContainor<Pay>> getPayWay(@Body PayWayParam p);

    @POST("pay/confirmPay")
    Call<DataContainor<PayResult>> confirmPay(@Body PayParam p);

    /**
     * amount is passed as a String, so its formatting is left to the caller; the reply is a
     * Boolean.
     */
    @POST("pay/checkAccount")
    Call<DataContainor<Boolean>> checkAccount(
            @Query("amount") String amount,
            @Query("customerId") String customerId
    );

    @POST("pay/createEOCertificate")
    Call<DataContainor<Object>> createEOCertificate(
            @Query("amount") String amount,
            @Query("transOrder") String transOrder
    );

    /**
     * The query key is sent exactly as spelled, transcationOrderNo.
     */
    @POST("pay/getOrderPayWay")
    Call<DataContainor<OrderPayWay>> getOrderPayWay(@Query("transcationOrderNo") String transcationOrderNo);
}
