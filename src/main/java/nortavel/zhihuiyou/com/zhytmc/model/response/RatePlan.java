/*
 * Holds one bookable rate plan of a hotel room type: prices, stay limits, arrival and booking time
 * windows, meals, room attributes, payment type, rule id references and availability flags. Rule
 * references such as booking, guarantee and prepay rules are single strings rather than lists, and
 * maxCheckinRooms starts at 1 unless set.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rate plan
 *
 */

public class RatePlan {

    /**
     * 酒店编码
     */
    public String HotelCode;

    /**
     * RatePlan Identification
     */
    public long ratePlanId;

    /**
     * RatePlan Name
     */
    public String ratePlanName;

    /**
     * Kept as a raw int code, with no helper here to read it.
     */
    public int cooperationType;

    /**
     * Room Type Id
     */
    public String roomTypeId;

    /**
     * Currency Code
     */
    public String currencyCode;

    /**
     * average Base Rate
     */
    public BigDecimal averageBaseRate;

    /**
     * 平均房价
     */
    public BigDecimal averageRate;

    /**
     * 总房价
     */
    public BigDecimal totalRate;

    /**
     * 最少间夜数
     */
    public int minDays;

    /**
     * 最多间夜数
     */
    public int maxDays;

    /**
     * 最多订房间数
     */
    public int maxCheckinRooms = 1;

    /**
     * 最晚抵达时间
     */
    public String latestToliveTime;

    /**
     * 最早抵达时间
     */
    public String earliestToliveTime;

    /**
     * 当前可定量
     */
    public int currentAlloment;

    /**
     * 早餐
     */
    public List<String> mealsDescList;

    /**
     * 房型字段
     */
    public String xBedType;       //床型
    /**
     * The room attribute fields share the x prefix with xBedType and are all plain strings,
     * including the people count.
     */
    public String xStayPeopleNum; //入住人数
    public String xFloor;         //楼层
    public String xOrientation;   //朝向
    public String xUserDefined;
    public String xStaySex;       //入住性别

    public String paymentType;

    /**
     * 实时
     */
    public boolean instantConfirmation;

    /**
     * 预订时间
     */
    public String startTime;

    /**
     * 最晚预订时间
     */
    public String endTime;

    public String productTypes;

    public String guestType;
    public String guestTypeExtendCh;

    public String suffixName;

    public String bookingChannels;

    public String stayTime;

    public String customerType;

    /**
     * 发票方式
     */
    public String invoiceMode;

    /**
     * Ids are held as one string each, not as lists, so any splitting is left to the reader.
     */
    public String bookingRuleIds;
    public String guaranteeRuleIds;
    public String prepayRuleIds;
    public String drrRuleIds;
    public String giftIds;
    public String valueAddIds;

    /**
     * These boolean flags are false until set.
     */
    public boolean isLastMinuteSale;

    /**
     * 是否限价
     */
    public boolean isPriceLimittedProduct;

    /**
     * 是否需要入住人的证件号
     */
    public boolean needIdNo;

    /**
     * 满足条件的房间数量
     */
    public int minAmount;

    /**
     * 可用状态
     */
    public boolean status;

}
