/*
 * Holds a train order with its sale order, buy order and one Detail per ticket, each Detail
 * carrying its passenger, seat, stations and status code. Detail formats the travel time between
 * its departure and arrival, and the order tests whether the current session user created it.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.model.bean.TrainPassenger;

import app.auth.UserSession;
import app.util.DateUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderTrainExt {

    public String orderNo;
    public String creator;

    public String trainNo;
    public String departureTime;
    public String trainName;

    public String cellphone;
    public String issueDate;
    public String email;

    public int status;

    public String createTime;

    public BigDecimal buyPrice;
    public BigDecimal premium;

    public long buyOrderNo;

    public List<Detail> saleOrderDetailList;

    public OrderBase buyOrder;

    public SaleOrder saleOrder;

    public static class SaleOrder {
        public double buyorderPrice;
        public double amount;
        public String transationOrderNo;

        public int pcount;
    }

    public static class Detail {

        public String arrivalTime;
        public String departureTime;
        public long saleOrderNo;
        public String trainno; // 车次
        public double premium;
        public BigDecimal salePrice;
        public String seatclass; // 座位等级
        public String seatNo;

        public String tostation;
        public String fromstation;

        public int status;

        public TrainPassenger traPassenger;

        public String getDurationText() {
            Long departMillis = DateUtils.parseDate(departureTime);
            Long arrivalMillis = DateUtils.parseDate(arrivalTime);
            // Returns an empty string when either time fails to parse, so the formatter only ever
            // gets two real timestamps.
            return departMillis == null || arrivalMillis == null ? "" :
                    DateUtils.formatDuration(departMillis, arrivalMillis);
        }

        /**
         * Ticket status codes: 1 pending, 2 confirmed, 4 refunded; other codes match none of these
         * three checks.
         */
        public boolean isPendingStatus() {
            return 1 == status;
        }

        public boolean isConfirmedStatus() {
            return 2 == status;
        }

        public boolean isRefundedStatus() {
            return 4 == status;
        }
    }

    public boolean isCreatedByCurrentUser() {
        // The session login name must be non-null; a null creator gives false.
        return UserSession.instance.getLoginName().equals(creator);
    }
}
