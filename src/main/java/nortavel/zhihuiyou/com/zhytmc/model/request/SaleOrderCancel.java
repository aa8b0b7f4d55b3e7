/*
 * Carries the sale order number to cancel, as a long, on top of Req.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

/**
 * 请求模型
 */
public class SaleOrderCancel extends Req {
    public long saleOrderNo;


    /**
     * The number is a primitive long, so a caller must parse any string order number before
     * constructing this.
     */
    public SaleOrderCancel(long saleOrderNo) {
        this.saleOrderNo = saleOrderNo;
    }
}
