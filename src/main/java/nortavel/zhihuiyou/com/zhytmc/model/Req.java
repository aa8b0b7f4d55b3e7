/*
 * Base request carrying the current session's account, customer type, ids and a product type code.
 * Each instance fills these from UserSession when built and defaults to the train code; the three
 * factory methods then overwrite productType with the hotel, flight or train code.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.auth.UserSession;

public class Req {
    public String account;
    public String device;
    public String type;
    public long id;
    public String num;
    public String productType;
    public int owner;


    // 机票
    public static final String FLIGHT = "1";
    // 酒店
    public static final String HOTEL = "4";
    // 火车票
    public static final String TRAIN = "10";


    {
        account = UserSession.instance.getUnionUser().getMobile();
        device = "APP";
        type = UserSession.instance.getUnionUser().getCustomerTypeNo();
        id = UserSession.instance.getUnionUser().getId();
        num = "" + UserSession.instance.getUnionUser().getCustomerId();
        productType = TRAIN;
        owner = 1010;
    }


    /**
     * 构建酒店查询参数
     */
    public static Req createHotelReq() {
        Req req = new Req();
        req.productType = HOTEL;
        return req;
    }

    /**
     * 构建机票查询参数
     */
    public static Req createFlightReq() {
        Req req = new Req();
        req.productType = FLIGHT;
        return req;
    }

    /**
     * 构建火车票查询参数
     */
    public static Req createTrainReq() {
        // The result has the same productType as a plain new Req(), since the initializer already
        // defaults to TRAIN.
        Req req = new Req();
        req.productType = TRAIN;
        return req;
    }
}
