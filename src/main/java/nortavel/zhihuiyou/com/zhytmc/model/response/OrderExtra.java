/*
 * Holds an order attached to a main order, linked by mainOrderNo, with status, type and amount
 * values all held as longs.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

public class OrderExtra {
    public long saleOrderNo;
    public long payStatus;
    public long mainOrderNo;
    public long orderChildStatus;
    public String sourceChannelNo;
    public long orderType;
    public long orderStatus;
    public long goodsSubType;
    public long amount;
    public long discountAmount;
    public long receivable;
    public long received;
    public long pcount;
    public long goodsType;
    public String goodsName;
    public String attachedType;
}
