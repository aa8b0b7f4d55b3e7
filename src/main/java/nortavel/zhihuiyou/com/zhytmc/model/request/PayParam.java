/*
 * Extends PayRequest with payer type, user and way. Three factories create flight, hotel and train
 * payments. Each factory sets businessType to TYPE_COMPANY (1), which equals PayRequest's default.
 * Each one also copies orderId into recordNo.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

public class PayParam extends PayRequest{
    public static final int TYPE_COMPANY=1;
    public static final int TYPE_PERSONAL=2;
    /**
     * The factories never change payType, so a new parameter counts as personal until a caller
     * sets it.
     */
    public int payType = TYPE_PERSONAL;
    public String user;
    public String way;

    public static PayParam createFlightParam(String orderId){
        PayParam param = new PayParam();
        param.businessType = TYPE_COMPANY;
        // The factories differ only in this letter: "F" for flight, "H" for hotel and "T" for
        // train.
        param.orderType = "F";
        param.orderId = orderId;
        param.recordNo = orderId;
        return param;
    }

    public static PayParam createHotelParam(String orderId) {
        PayParam param = new PayParam();
        param.businessType = TYPE_COMPANY;
        param.orderType = "H";
        param.orderId = orderId;
        param.recordNo = orderId;
        return param;
    }
    public static PayParam createTrainParam(String orderId) {
        PayParam param = new PayParam();
        param.businessType = TYPE_COMPANY;
        param.orderType = "T";
        param.orderId = orderId;
        param.recordNo = orderId;
        return param;
    }

    /**
     * This checks payType, not businessType. A factory-made parameter therefore returns false here
     * even though its businessType is TYPE_COMPANY.
     */
    public boolean isCompany() {
        return TYPE_COMPANY==payType;
    }

    /**
     * Every pay way but the online channels (1000004 WeChat, 1000008 Alipay) pays from an account
     * balance.
     */
    public boolean isBalancePay() {
        // A null payWayCode matches neither code, so an unset way counts as a balance payment.
        return !("1000004".equals(payWayCode) || "1000008".equals(payWayCode));
    }
}
