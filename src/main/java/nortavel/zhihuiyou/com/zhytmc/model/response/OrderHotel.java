/*
 * Holds one hotel order with its booking, guest, payment and price data. Helpers turn the string
 * status code and payment type into Chinese labels, count the nights between the arrival and
 * departure dates, tell whether the current session user created the order, and test the
 * paid-and-reserving and booking-success states.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;

import app.auth.UserSession;
import app.util.DateUtils;

import java.math.BigDecimal;

public class OrderHotel {

    /**
     * Payment type values that getPaymentTypeText compares paymentType against.
     */
    public final static String PAW_SELF = "SelfPay";
    public final static String PAW_PREV = "Prepay";

    public String id;
    /**
     * 供应商编码
     * */
    public String supplierSource;
    /**
     *
     * 酒店编码
     * */
    public String hotelCode;

    /**
     * 酒店名称
     * */
    public String hotelName;

    /**
     * 酒店订单号
     * */

    public String hotelOrderNo;
    /**
     * 酒店订单状态
     * */

    public String status;

    /**
     * 酒店房型、床位编码
     * */

    public String roomTypeId;

    /**
     * 联系电话
     * */
    public String contactNumber;

    /**
     * 入住日期
     * */

    public String arrivalDate;

    /**
     * 离店日期
     * */

    public String departureDate;

    /**
     * 价格政策ID
     * */

    public String pricePolicyId;

    /**
     * 销售单号
     * */

    public String saleOrderNo;

    /**
     * 交易单号
     * */
    public String transationOrderNo;

    /**
     * 采购单号
     * */

    public String buyOrderNo;

    /**
     * 平台联系人姓名
     * */
    public String contactName;

    /**
     * 入住人姓名
     * */
    public String guestName;

    public String locker;

    public int owner;

    /**
     * 有效性
     * */

    public int valid;

    /**
     * 客户类型
     * */
    public int customerTypeNo;

    /**
     * 支付方式： SelfPay – 前台现付；
     * Prepay – 预付；
     * */
    public String paymentType;

    public String customerNo;

    /**
     *
     *
     * "付款标志 0:未付款" "1:已付款"
     * */
    public int payStatus;

    /**
     * 服务费
     * */
    public BigDecimal servicePrice;

    /**
     * 包含佣金的总金额
     * */
    public BigDecimal totalPrice;

    public String ratePlanId;

    /**
     * 创建时间
     * */
    public String createTime;

    /**
     * 销售价
     * */
    public double salePrice;

    /**
     * 创建人
     * */
    public String creator;
    public String cancelTime;

    public String getStatusText() {

        // A String switch calls hashCode first, so a null status throws NullPointerException
        // before any case; unknown codes are returned as they are, e.g. "7" shows as "7".
        switch (status) {
            case "1":
                return "订房中";
            case "6":
                return "等待确认";
            case "2":
                return "订房失败";
            case "3":
                return "订房成功";
            case "4":
                return "订单完成";
            case "11":
                return "申请退房中";
            case "12":
                return "退房成功";
            case "13":
                return "退房审核未通过";
            case "14":
                return "退房失败";
            case "15":
                return "取消退房";
            case "16":
                return "退房申请待客户确认";
            default:
                return status;
        }
    }

    /**
     * 获取{@link OrderHotel#arrivalDate 入住日期}到{@link OrderHotel#departureDate 离店日期}的入住天数。
     * @param context Context
     * @return 入住天数的描述
     */
    public String getDurationText(Context context) {
        // The nights from arrival to departure fill the day count in the hotel_duration string.
        long days = DateUtils.daysBetweenStrings(arrivalDate, departureDate);
        return context.getString(R.string.hotel_duration, days);
    }

    /**
     * 是否创建人是当前用户。
     * @return {@code true}创建人，而{@code false}非创建人
     */
    public boolean isCreatedByCurrentUser() {
        // Calls equals on the session login name, so it must be non-null; a null creator gives
        // false.
        return UserSession.instance.getLoginName().equals(creator);
    }

    public BigDecimal buyPrice;

    public String getPaymentTypeText() {
        // The constants go first in equals, so a null paymentType falls through to 暂无 without
        // throwing.
        if (PAW_SELF.equals(paymentType)) {
            return "前台现付";
        } else if (PAW_PREV.equals(paymentType)) {
            return "预付";
        } else {
            return "暂无";
        }
    }

    /**
     * @return 是否已支付并正在预订中
     */
    public boolean isPaidAndReserving() {
        // Needs both payStatus 1 (paid) and status "1" (booking in progress); a paid order in
        // status "6", waiting for confirmation, does not count.
        return 1 == payStatus && "1".equals(status);
    }

    /**
     * 是否预订成功
     * @return 预订成功
     */
    public boolean isBookingSuccess() {
        // Only status "3" counts; completed orders in status "4" return false.
        return "3".equals(status);
    }
}
