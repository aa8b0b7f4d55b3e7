/*
 * Adds the session union user's id, read at creation, to the base action.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.auth.UserSession;

public final class InviteActionAdmin extends InviteAction{
    public long userId = UserSession.instance.getUnionUser().getId();
}
