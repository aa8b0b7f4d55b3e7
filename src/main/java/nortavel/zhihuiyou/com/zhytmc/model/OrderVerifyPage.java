/*
 * Paging request for approval lists that adds an agent filter, an order type and a status.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import nortavel.zhihuiyou.com.zhytmc.config.Page;

/**
 * 审批
 */
public final class OrderVerifyPage extends Page {
    public Req agent;
    public int orderType;
    public int status;

    public OrderVerifyPage() {
        super(0, 0, null, 7, null);
        // agent starts non-null, so callers can fill its fields without creating it first.
        this.agent = new Req();
    }

}
