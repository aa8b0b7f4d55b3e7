/*
 * Action accepting or declining the invitation identified by id. customerId is read from the
 * session's union user as each instance is created. setId throws on null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.auth.UserSession;

import kotlin.jvm.internal.Intrinsics;

public class InviteAction {
    public String id = "";
    public long customerId = UserSession.instance.getUnionUser().getCustomerId();
    public boolean accept;

    public final void setAccept(boolean accept) {
        this.accept = accept;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }
}
