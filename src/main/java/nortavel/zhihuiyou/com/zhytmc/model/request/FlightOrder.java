/*
 * Wraps the search conditions for a flight order list, together with a flight agent from
 * Req.createFlightReq().
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

public class FlightOrder {
    public Condition mssOrderRequest = new Condition();
    public Req agentVo = Req.createFlightReq();

    /**
     * Condition is an inner class, not a static one, so creating it needs an enclosing
     * FlightOrder. The field initializer above creates it that way. Its fields default to "" and
     * 0.
     */
    public class Condition {
        public String passenger ="";
        public String bookEndDate ="";
        public String bookStartDate ="";
        public int orderState=0;
    }

}
