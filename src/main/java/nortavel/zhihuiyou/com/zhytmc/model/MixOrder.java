/*
 * Represents one row of a mixed order list: status and type codes, customer and order numbers, and
 * money amounts. String fields start empty and BigDecimal amounts start at zero, so unassigned
 * values read as blanks or zero rather than null. isCurrentUserOrdering ties a row to the
 * logged-in session, and the goods-type predicates test goodsType against fixed codes.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.auth.UserSession;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

/**
 * @desc: 订单列表混合类
 */



public class MixOrder {

    public int bsignType;
    public String businessSignNo="";
    public int customerStatus;
    public String customerNo="";
    public String customerTypeNo="";
    public int goodsSubType;
    public String goodsName="";
    public int goodsType;
    /**
     * An untyped attachment written through setObj; nothing here reads or checks its type.
     */
    public Object obj;
    public int orderChildStatus;
    public String orderChangeType="";
    public int orderStatus;
    public String orderingLoginName="";
    public String orderingTime="";
    public int payStatus;
    public BigDecimal amount=new BigDecimal(0);
    public BigDecimal discountAmount=new BigDecimal(0);;
    public BigDecimal receivable=new BigDecimal(0);;
    public BigDecimal received=new BigDecimal(0);;
    /**
     * orderType starts at 1, while the other int codes start at 0.
     */
    public int orderType=1;
    public int owner;
    public String saleOrderNo="";
    public String sourceChannelNo="";
    public int valid;
    public String modifier="";
    public String transationOrderNo="";

    /**
     * True when the session's login name equals orderingLoginName; areEqual treats two nulls as
     * equal and a single null as unequal.
     */
    public final boolean isCurrentUserOrdering() {
        return Intrinsics.areEqual(UserSession.instance.getLoginName(), orderingLoginName);
    }


    /**
     * The three predicates compare goodsType with 1, 4 and 10 in turn, so at most one of them is
     * true for a given row.
     */
    public final boolean isGoodsTypeOne() {
        return 1 == goodsType;
    }

    public final boolean isGoodsTypeFour() {
        return 4 == goodsType;
    }

    public final boolean isGoodsTypeTen() {
        return 10 == goodsType;
    }

    public final String getGoodsName() {
        return this.goodsName;
    }

    public final Object getObj() {
        return this.obj;
    }

    public final int getOrderChildStatus() {
        return this.orderChildStatus;
    }

    public final String getOrderingLoginName() {
        return this.orderingLoginName;
    }

    public final String getOrderingTime() {
        return this.orderingTime;
    }

    public final BigDecimal getReceivable() {
        return this.receivable;
    }

    public final BigDecimal getReceived() {
        return this.received;
    }

    public final String getSaleOrderNo() {
        return saleOrderNo;
    }

    public final String getTransationOrderNo() {
        return transationOrderNo;
    }

    public final void setObj(Object obj2) {
        this.obj = obj2;
    }
}
