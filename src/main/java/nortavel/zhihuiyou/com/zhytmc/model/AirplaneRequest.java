/*
 * Pairs a sale order number and a transaction order number with an agentVo that the constructor
 * fetches from Req.Companion.createAgentVo() for each new instance.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class AirplaneRequest {
    public AirplaneRequest(String saleOrderNo, String transationOrderNo) {

        this.saleOrderNo = saleOrderNo;
        this.transationOrderNo = transationOrderNo;

        this.agentVo = Req.Companion.createAgentVo();
    }

    public String saleOrderNo;
    public String transationOrderNo;
    public Req agentVo;
}
