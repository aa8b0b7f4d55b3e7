/*
 * Holds a booking result whose order numbers can arrive under different field names, with getters
 * that pick whichever is present.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.model.BookCheck;

/**
 * 预订结果
 * */

public class BookResult {

    /**
     * 差旅规则反馈
     * */
    public BookCheck ruleCheck;

    /**
     * 交易单号
     * */
    public String transationOrderNo;

    /**
     * 交易单号
     * */
    public String transactionOrderNo;


    /**
     * 火车票交易单号
     * */
    public String trainOrderNo;

    public String getTransationOrderNo() {
        // Falls through in order: transationOrderNo, then transactionOrderNo, then trainOrderNo,
        // which may itself be null.
        return transationOrderNo != null ?
                transationOrderNo : transactionOrderNo != null ? transactionOrderNo : trainOrderNo;
    }

    /**
     * 销售单号
     * */
    public String saleOrderNo;

    public String getSaleOrderNo() {
        // A present hotelOrder wins even when its own saleOrderNo is null.
        return hotelOrder != null ? hotelOrder.saleOrderNo : saleOrderNo;
    }

    public Inner hotelOrder;

    public class Inner {
        public String saleOrderNo;
    }
}
