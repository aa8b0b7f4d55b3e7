package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.OrderPayWay;
import nortavel.zhihuiyou.com.zhytmc.model.PayWayParam;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.response.Pay;
import nortavel.zhihuiyou.com.zhytmc.model.response.PayResult;

/**
 * Service interface for payment methods, confirmation and account checks.
 */
public interface PayApi2 {

    @k.y.m("pay/getPayWay")
    k.b_2<DataContainor<Pay>> getPayWay(@k.y.a PayWayParam p);

    @k.y.m("pay/confirmPay")
    k.b_2<DataContainor<PayResult>> confirmPay(@k.y.a PayParam p);

    /**
     * The amount is passed as a string, which avoids any float formatting.
     */
    @k.y.m("pay/checkAccount")
    k.b_2<DataContainor<Boolean>> checkAccount(
            @k.y.r("amount") String amount,
            @k.y.r("customerId") String customerId
    );

    @k.y.m("pay/createEOCertificate")
    k.b_2<DataContainor<Object>> createEOCertificate(
            @k.y.r("amount") String amount,
            @k.y.r("transOrder") String transOrder
    );

    /**
     * The query key is spelled transcationOrderNo, exactly as written here.
     */
    @k.y.m("pay/getOrderPayWay")
    k.b_2<DataContainor<OrderPayWay>> getOrderPayWay(@k.y.r("transcationOrderNo") String transcationOrderNo);
}
