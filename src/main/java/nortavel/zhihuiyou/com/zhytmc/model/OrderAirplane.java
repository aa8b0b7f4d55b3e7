/*
 * Models a flight order's details for display: a main detail with amounts and status, the flight
 * segments, passengers, policies, the contact account and the actual payment info. The outer
 * accessors derive values from these parts: the first and last segment, a status label, and
 * whether the order is ticketing or awaiting payment. getStatusText, isTicketing and
 * isWaitingPayment need mainDetail to be set. If it is null they throw a NullPointerException
 * through Intrinsics.throwNpe instead of returning a default.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * 机票订单详情
 */
public final class OrderAirplane {
    /**
     * Main order summary. Amounts are nullable BigDecimals, and orderStatus is the code that
     * getStatusText, isTicketing and isWaitingPayment read.
     */
    public final static class Detail{
        public BigDecimal amount;
        public String bookTime;
        public BigDecimal discountAmount;
        public int orderStatus;
        public int mainOrderStatus;
        public BigDecimal parPrice;
        public int payStatus;
        public String pnr;
        /**
         * Here saleOrderNo is a long, while MixOrder keeps its saleOrderNo as a String.
         */
        public long saleOrderNo;
        public int voyageType;
        public String transationOrderNo;

        public final long getSaleOrderNo() {
            return saleOrderNo;
        }

        public final BigDecimal getAmount() {
            return this.amount;
        }

        public final int getOrderStatus() {
            return this.orderStatus;
        }

        public final BigDecimal getParPrice() {
            return this.parPrice;
        }

        public final BigDecimal getDiscountAmount() {
            return this.discountAmount;
        }

        public final String getBookTime() {
            return this.bookTime;
        }
        public final String getTransationOrderNo() {
            return transationOrderNo;
        }
    }

    /**
     * One flight segment. The city, airport and incName fields start empty and their setters
     * reject null. The other strings start null and have no setters.
     */
    public final static class Voyage {

        public String airline;
        public String arriveTerminal;
        public String departTerminal;
        public String cabin;
        public String departTime;
        public String arrive;
        public String arriveTime;
        public String depart;
        public String flightNo;
        public String departCity="";//出发城市三字码
        public String departAirport="";//出发机场
        public String arriveCity="";//到达地城市三字码
        public String arriveAirport="";//到达机场
        public String incName="";
        public String voyageId;
        public double adtCabinPrice;
        public int sequence;
        public String flightModel;
        /** Cabin name and level as the order detail shows them (not in the flight model). */
        public String cabinName;
        public String cabinLevel;

        public final String getCabinName() {
            return this.cabinName;
        }

        public final String getCabinLevel() {
            return this.cabinLevel;
        }

        public final void setDepartCity(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.departCity = str;
        }

        public final void setDepartAirport(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.departAirport = str;
        }

        public final void setArriveCity(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.arriveCity = str;
        }

        public final void setArriveAirport(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.arriveAirport = str;
        }

        public final void setIncName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.incName = str;
        }

        public final String getDepartTime() {
            return this.departTime;
        }

        public final String getIncName() {
            return this.incName;
        }

        public final String getArriveTerminal() {
            return this.arriveTerminal;
        }

        public final String getArriveTime() {
            return this.arriveTime;
        }

        public final String getDepartTerminal() {
            return this.departTerminal;
        }

        public final String getArrive() {
            return this.arrive;
        }

        public final String getAirline() {
            return this.airline;
        }

        public final String getCabin() {
            return this.cabin;
        }

        public final String getFlightNo() {
            return this.flightNo;
        }

        public final String getDepartCity() {
            return this.departCity;
        }

        public final String getDepart() {
            return this.depart;
        }

        public final String getArriveAirport() {
            return this.arriveAirport;
        }

        public final String getArriveCity() {
            return this.arriveCity;
        }

        public final String getDepartAirport() {
            return this.departAirport;
        }

    }

    /**
     * Fee breakdown that pairs a passenger id with a voyage id. equals and hashCode cover only the
     * nine money fields, so fees for different passengers or segments compare equal when their
     * amounts match.
     */
    public final static class Fee {
        public String passengerId;
        public String voyageId;
        public BigDecimal cashBack;
        public BigDecimal discountAmount;
        public BigDecimal fuelFee;
        public BigDecimal parPrice;
        public BigDecimal rebate;
        public BigDecimal receivable;
        public BigDecimal salePrice;
        public BigDecimal taxFee;
        public BigDecimal tips;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // areEqual delegates to BigDecimal.equals, which also compares scale, so fees holding
            // 1.0 and 1.00 are not equal.
            if (o != null && Intrinsics.areEqual(Fee.class, o.getClass())) {
                Fee fee = (Fee) o;
                return Intrinsics.areEqual(parPrice, fee.parPrice) && Intrinsics.areEqual(rebate, fee.rebate) && Intrinsics.areEqual(cashBack, fee.cashBack)
                        && Intrinsics.areEqual(discountAmount, fee.discountAmount) && Intrinsics.areEqual(salePrice, fee.salePrice)
                        && Intrinsics.areEqual(taxFee, fee.taxFee) && Intrinsics.areEqual(fuelFee, fee.fuelFee)
                        && Intrinsics.areEqual(receivable, fee.receivable) && Intrinsics.areEqual(tips, fee.tips);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same nine fields that equals compares, which keeps equal fees at the same
            // hash.
            return Objects.hash(parPrice, rebate, cashBack, discountAmount, salePrice, taxFee, fuelFee, receivable,
                    tips);
        }
    }

    /**
     * Pairs a Policy with perType and the flight's departure and arrival strings.
     */
    public static final class PolicyWrap {

        public Policy policy;
        public String perType;
        public String flightDepart;
        public String flightArrive;
    }

    /**
     * Policy data only: airline, name, flying date range, voyage type, offices and policy type,
     * with no behavior.
     */
    public static final class Policy {

        public String airline;
        public String name;
        public String flyStartDate;
        public String flyEndDate;
        public int voyageType;
        public String ticketOffice;
        public String bookOffice;
        public int policyType;
    }

    /**
     * Contact name and phone attached to the order.
     */
    public final static class Account {
        public String contact;
        public String phone;

        public final String getContact() {
            return this.contact;
        }

        public final String getPhone() {
            return this.phone;
        }
    }
    /**
     * Every part starts null until assigned, and the getters below return it as is, null included.
     */
    public List<FlightPassenger> passengers;
    public List<PolicyWrap> policyList;
    public List<Voyage> voyages;
    public Account accountInfo;
    public Detail mainDetail;
    /**
     * Payment info held as a PayOrder: total, order number, pay way and type, and serial number.
     */
    public PayOrder actualInfoSearchVO;

    /**
     * Returns the last segment only when there are at least two. Sizes 0 and 1 give null, and size
     * 3 gives index 2. So a one-segment trip has a first voyage but no last one.
     */
    public final Voyage getLastVoyage() {
        List<Voyage> list = this.voyages;
        if (list == null || 2 > list.size()) {
            return null;
        }
        List<Voyage> list2 = this.voyages;
        if (list2 != null) {
            return list2.get(list2.size() - 1);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Returns the segment at index 0, or null when voyages is null or empty.
     */
    public final Voyage getFirstVoyage() {
        List<Voyage> list = this.voyages;
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<Voyage> list2 = this.voyages;
        if (list2 != null) {
            return list2.get(0);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final Account getAccountInfo() {
        return this.accountInfo;
    }

    public final PayOrder getActualInfoSearchVO() {
        return this.actualInfoSearchVO;
    }

    public final Detail getMainDetail() {
        return this.mainDetail;
    }

    /**
     * Maps mainDetail.orderStatus to a label: codes 1 to 4 through the OrderStatus constants, 5 to
     * 7 as literals, and any other code to "". The labels are the same ones
     * OrderStatus.getOrderStatusText gives for codes 1 to 7.
     */
    public final String getStatusText() {
        Detail detail = this.mainDetail;
        if (detail != null) {
            switch (detail.getOrderStatus()) {
                case OrderStatus.ORDER_STATUS_PAY:
                    return "预订中";
                case OrderStatus.ORDER_STATUS_HANDLE:
                    return "待审批";
                case OrderStatus.ORDER_STATUS_WAIT:
                    return "待支付";
                case OrderStatus.ORDER_STATUS_AFTER:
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
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final List<FlightPassenger> getPassengers() {
        return this.passengers;
    }

    public final List<Voyage> getVoyages() {
        return this.voyages;
    }

    /**
     * True only for status 4, the value of ORDER_STATUS_AFTER.
     */
    public final boolean isTicketing() {
        Detail detail = this.mainDetail;
        if (detail != null) {
            return 4 == detail.getOrderStatus();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * True only for status 3, the value of ORDER_STATUS_WAIT.
     */
    public final boolean isWaitingPayment() {
        Detail detail = this.mainDetail;
        if (detail != null) {
            return 3 == detail.getOrderStatus();
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
