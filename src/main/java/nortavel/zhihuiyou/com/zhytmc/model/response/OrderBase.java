/*
 * Holds the purchase side of an order: supplier, buy and pay status codes, amounts paid and
 * payable, price difference, ticket numbers and timing. Sale and transaction numbers are longs
 * here, unlike the string fields of the same names in OrderAirplaneItem and OrderHotel.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

public class OrderBase {
    public double payable;
    public String deptCode;
    public String modifier;
    public String buyChannelNo;
    public int buyChildStatus;
    public long businessSignNo;
    public long transationOrderNo;
    public double payment;
    public long supplierNo;
    public double differenceTotalAmount;
    public int bsignType;
    public int pcount;
    public int owner;
    public int valid;
    public int payStatus;
    public int buyStatus;
    public String buyChangeType;
    public double saleorderPrice;
    public String supplierName;
    public String ticketNos;
    public long supplierTypeNo;
    public long saleOrderNo;
    public String goodsName;
    public String buyer;
    public int buyOrderNo;
    public String buyingTime;
    public int haveDifference;
    public int goodsType;
    public int goodsSubType;
    public String modifyTime;


}
