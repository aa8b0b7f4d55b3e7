/*
 * Carries a single train order number on top of Req, set through the constructor.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

/**
 * 请求模型
 */
public class OrderTrainRequest extends Req{
    public String trainOrderNo;

    public OrderTrainRequest(String trainOrderNo) {
        this.trainOrderNo = trainOrderNo;
    }
}
