/*
 * Holds an airline's refund and change rule for given cabins, and joins its two description texts
 * for display.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

/**
 * 机票退改规则
 */
public class FlightRefundRule {

    public String airlineCode;
    public String allowSignTimes;

    public long id;
    public String cabins;
    public String referCabin;
    public String cancelCalcFormula;

    /**
     * 取消描述
     */
    public String cancelTicketDes;

    public String depDateBegin;


    public String strDepDateBegin;
    public String strDepDateEnd;

    public String drawType;
    public String exceptRoutes;
    public String freeTimes;

    /**
     * 退票描述
     */
    public String refundTicketDes;

    public String getTicketDescriptions() {
        // Puts a blank line between the refund text and the cancel text.
        return refundTicketDes + "\n\n" + cancelTicketDes;
    }


}
