/*
 * Request data for handing the admin role to another user: phone, old and new admin ids, customer
 * id, image key and SMS code. Mobile, old admin id and customer id are filled from the session's
 * union user at construction. The new admin id, image key and SMS code are set afterwards through
 * setters that reject null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.auth.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeAdmin {
    public String mobile = "";
    public String newAdminId = "";
    public String oldAdminId = "";
    public String customerId = "";
    public String imageKey = "";
    public String smsCode = "";

    {
        // Runs in every constructor before caller code, so a UnionUser must already be in
        // UserSession; a null user makes the next line throw.
        UnionUser user = UserSession.instance.getUnionUser();
        mobile = user.getAdminPhone();
        oldAdminId = String.valueOf(user.getId());
        customerId = String.valueOf(user.getCustomerId());
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getImageKey() {
        return this.imageKey;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getNewAdminId() {
        return this.newAdminId;
    }

    public final String getOldAdminId() {
        return this.oldAdminId;
    }

    public final String getSmsCode() {
        return this.smsCode;
    }

    public final void setImageKey(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.imageKey = str;
    }

    public final void setNewAdminId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.newAdminId = str;
    }

    public final void setSmsCode(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.smsCode = str;
    }
}
