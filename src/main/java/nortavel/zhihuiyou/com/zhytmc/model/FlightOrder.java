/*
 * Wraps an agentVo from Req.Companion.createAgentVo() and a Condition holding a passenger, a
 * booking date range and orderState, which default to empty strings and 0.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class FlightOrder {
    public Req agentVo = Req.Companion.createAgentVo();

    public Condition mssOrderRequest = new Condition();

    public static final class Condition {
        public String passenger = "", bookEndDate = "", bookStartDate = "";

        public int orderState;
    }
}
