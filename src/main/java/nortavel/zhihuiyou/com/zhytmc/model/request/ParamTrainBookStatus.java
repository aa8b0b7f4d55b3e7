/*
 * Carries a train order number on top of Req.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

/**
 * 请求模型
 */
public class ParamTrainBookStatus extends Req{
    public String trainOrderNo;
}
