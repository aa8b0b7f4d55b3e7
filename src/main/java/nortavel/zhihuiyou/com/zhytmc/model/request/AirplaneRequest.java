/*
 * Carries a sale order number and a transaction order number, together with a flight agent built
 * by Req.createFlightReq().
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

/**
 * 请求模型
 */
public class AirplaneRequest {
    public String saleOrderNo;
    public String transationOrderNo;
    /**
     * Each instance builds its own agent when it is constructed, before the constructor body runs;
     * callers can still replace it afterwards.
     */
    public Req agentVo = Req.createFlightReq();

    public AirplaneRequest(String saleOrderNo, String transationOrderNo) {
        this.saleOrderNo = saleOrderNo;
        this.transationOrderNo = transationOrderNo;
    }
}
