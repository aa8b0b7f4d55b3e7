/*
 * Builds an order-list query that includes the customer id and the creator's login name, a Page
 * with paging settings, and optional status and type filters.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.auth.UserSession;

/**
 * @desc: 订单列表混合查询请求
 */

public final class MixParam {

    /**
     * Both values are read from UserSession once, when the object is built, so later session
     * changes don't reach an existing instance.
     */
    public long customerId = UserSession.instance.getUnionUser().getCustomerId();
    public String creator = UserSession.instance.getLoginName();

    public Page page =new Page();
    /**
     * These Integer filters stay null until they are set.
     */
    public Integer orderStatus;
    public Integer orderType;

    public final Page getPage() {
        return page;
    }

    public final void setOrderStatus(Integer i) {
        this.orderStatus = i;
    }

    public final void setOrderType(Integer i) {
        this.orderType = i;
    }

    public final class Page {

        /**
         * Paging starts on page 1 with 10 rows. Page is an inner class, so each instance is tied
         * to its enclosing MixParam.
         */
        public int curPage=1;
        public int rowNum=10;

        public final void setCurPage(int i) {
            this.curPage = i;
        }

        public final void setRowNum(int i) {
            this.rowNum = i;
        }
    }
}
