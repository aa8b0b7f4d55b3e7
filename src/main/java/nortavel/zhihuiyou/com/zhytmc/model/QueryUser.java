/*
 * User lookup filter with keyword, mobile and name text, plus paging from page 1 with 10 per page.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.auth.UserSession;

public final class QueryUser {
    public String key; //关键字查询
    public String mobile;
    public String userName;
    public int pageIndex = 1;
    public int pageSize = 10;  //每页数量
    public long customerId;

    {
        customerId = UserSession.instance.getUnionUser().getCustomerId();
        key = "";
        mobile = "";
        userName = "";
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setUserName(String userName) {
       this.userName = userName;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setPageSize(int pageSize) {
       this.pageSize = pageSize;
    }
}
