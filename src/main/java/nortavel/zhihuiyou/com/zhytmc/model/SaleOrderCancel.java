package nortavel.zhihuiyou.com.zhytmc.model;

public final class SaleOrderCancel extends Req{
    /**
     * Unlike the other requests, this one holds the sale order number as a long rather than a
     * String.
     */
    public SaleOrderCancel(long saleOrderNo) {
        this.saleOrderNo = saleOrderNo;
    }

    public long saleOrderNo;
}
