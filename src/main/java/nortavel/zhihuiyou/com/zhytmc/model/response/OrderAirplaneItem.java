/*
 * Holds one flight order: route, flight, prices, passengers, attached orders and flags. Helpers
 * derive airport codes from the voyage string, map the numeric order status to Chinese text, parse
 * the departure time into milliseconds, and compare the ordering login with the current session
 * user.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Insurance;

import app.auth.UserSession;
import app.util.DateUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderAirplaneItem {

    /**
     * 机票订单基本信息
     */
    public String pnr;
    public String voyage; // 航程信息
    public String airline;
    public String flightNo;
    public String cabin;
    public BigDecimal amount;
    public BigDecimal received;
    public String departCity;
    public String departTime;
    public String arriveCity;
    public String arriveDate;
    public String orderingTime;  //下单时间
    public long businessSignNo;

    public int orderStatus;
    public int pcount; //人数
    public String oldPnr;
    public double parPrice;
    public long payStatus;


    public String orderChangeType;

    public long customerTypeNo;
    public double receivable;

    public String sourceChannelNo;
    public double salePrice;

    public double buyorderPrice;
    public long lastRebateRebate;
    public double cashBack;
    public double leaveCash;
    public double leavePoint;
    public double rebate;
    public double lossRebate;
    public double taxFee;
    public double fuelFee;
    public double discountAmount;
    public double insReceivable;
    public double lsReceivable;

    public int linkType;

    public String goodsName;
    public int goodsType;
    public List<String> peoples;
    public List<String> salePrices;
    public long customerNo;
    public String mobile;
    public Delivery delivAddrAir;
    public Insurance insurance;
    public String transationOrderNo;
    public String saleOrderNo;

    public String depart;
    public String arrive;
    public String payTime;
    public String deptCode;
    public String passengers;
    public String orderingLoginName;


    public int voyageType;
    public String remindTime;


    public int owner;
    public int remind;


    public int change; // 是否可改
    public int refund; // 是否可退

    public List<OrderExtra> attachedOrderList;

    public String getDepartCode() {
        // Takes the first leg of voyage before any "/", e.g. "AAA-BBB/BBB-CCC" gives "AAA-BBB",
        // then the part before "-", here "AAA"; voyage must be non-null.
        String desc = voyage.split("/")[0];
        return desc.split("-")[0];
    }

    public String getArriveCode() {
        String desc = voyage.split("/")[0];
        // Uses the same first leg but the part after "-", so "AAA-BBB/BBB-CCC" gives "BBB"; a leg
        // without "-" makes index 1 out of range.
        return desc.split("-")[1];
    }

    /*订单状态*/
    public String getOrderStatusText() {
        // Codes 1 to 7 run from booking through approval, payment and ticketing to issued,
        // cancelled or refused; any other code gives an empty string.
        switch (orderStatus) {
            case 1:
                return "预订中";
            case 2:
                return "待审批";
            case 3:
                return "待支付";
            case 4:
                return "出票中";
            case 5:
                return "已出票";
            case 6:
                return "已取消";
            case 7:
                return "已拒单";
            default:
                return "";
        }
    }

    public boolean isTicketing() {
        return 4 == orderStatus;
    }

    public boolean isPendingPayment() {
        return 3 == orderStatus;
    }

    public long getDepartTimeMillis() {
        // A null from DateUtils.parseDate becomes 0, so the unboxing to long cannot fail.
        Long millis = DateUtils.parseDate(departTime);
        return millis == null ? 0 : millis;
    }

    public boolean isOrderedByCurrentUser() {
        // Calls equals on the session login name, so that name must be non-null; a null
        // orderingLoginName just gives false.
        return UserSession.instance.getLoginName().equals(orderingLoginName);
    }
}
