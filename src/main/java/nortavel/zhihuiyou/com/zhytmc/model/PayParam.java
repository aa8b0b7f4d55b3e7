/*
 * Extends PayRequest with a pay type, a user and a way, and adds Companion factory methods that
 * build a parameter object for a flight, hotel or train order. Each factory writes its one order
 * string into both orderId and recordNo, sets businessType to 1, and sets orderType to "F", "H" or
 * "T". isCompany and isOnlinePay read back the pay type and the inherited payWayCode.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

public final class PayParam extends PayRequest {
    public static final class Companion {
        public Companion() {
        }


        /**
         * For example, createFlightParam("A1") yields orderType "F", orderId "A1", recordNo "A1",
         * businessType 1 and payType 2; the hotel and train factories differ only in the letter.
         */
        public final PayParam createFlightParam(String str) {
            PayParam payParam = new PayParam();
            payParam.setBusinessType(1);
            payParam.setOrderType("F");
            payParam.setOrderId(str);
            payParam.setRecordNo(str);
            return payParam;
        }


        public final PayParam createHotelParam(String str) {
            PayParam payParam = new PayParam();
            payParam.setBusinessType(1);
            payParam.setOrderType("H");
            payParam.setOrderId(str);
            payParam.setRecordNo(str);
            return payParam;
        }


        public final PayParam createTrainParam(String str) {
            PayParam payParam = new PayParam();
            payParam.setBusinessType(1);
            payParam.setOrderType("T");
            payParam.setOrderId(str);
            payParam.setRecordNo(str);
            return payParam;
        }
    }


    public static final PayParam.Companion Companion = new PayParam.Companion();
    public int payType = TYPE_PERSONAL;
    public static final String PAY_ALIPAY = "1000008";
    public static final String PAY_WECHAT = "1000004";
    public static final int TYPE_COMPANY = 1;
    public static final int TYPE_PERSONAL = 2;
    public String user;
    public String way;

    public final int getPayType() {
        return this.payType;
    }


    /**
     * True only when payType is 1, the value of TYPE_COMPANY; the default TYPE_PERSONAL and every
     * other number give false.
     */
    public final boolean isCompany() {
        return 1 == this.payType;
    }

    public final boolean isOnlinePay() {
        // Compares payWayCode with the same literals as PAY_WECHAT and PAY_ALIPAY using Kotlin's
        // null-safe Intrinsics.areEqual, so a null payWayCode gives false instead of throwing.
        return Intrinsics.areEqual("1000004", getPayWayCode()) || Intrinsics.areEqual("1000008", getPayWayCode());
    }


    public final void setPayType(int i) {
        this.payType = i;
    }


    public final void setUser(String str) {
        this.user = str;
    }


    public final void setWay(String str) {
        this.way = str;
    }
}
