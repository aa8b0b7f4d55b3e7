/*
 * Request body whose constructor copies the customer id and user id from UserSession.instance's
 * union user, so that user must be available at construction; status starts null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.auth.UserSession;

public final class InvitationRequest {
    public Integer status;
    public String key = "";
    public long customerId;
    public long userId;

    public InvitationRequest(){
        SimpleUser user = UserSession.instance.getUnionUser();
        this.customerId = user.getCustomerId();
        this.userId = user.getId();
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
