/*
 * Page request that adds the current customer's number to the paging data taken over from
 * OtherPage.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import nortavel.zhihuiyou.com.zhytmc.config.OtherPage;
import nortavel.zhihuiyou.com.zhytmc.config.Page;

import app.auth.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class CustomPage extends OtherPage {
    public String customerNo;

    public final void setCustomerNo(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.customerNo = str;
    }

    /**
     * Java requires super(page) first, so the null check runs after it; customerNo is then read
     * from the session's union user, which must already exist.
     */
    public CustomPage(Page page) {
        super(page);
        Intrinsics.checkParameterIsNotNull(page, "page");

        customerNo = String.valueOf(UserSession.instance.getUnionUser().getCustomerId());
    }
}
