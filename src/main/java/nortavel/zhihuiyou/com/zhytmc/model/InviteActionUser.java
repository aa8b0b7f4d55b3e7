/*
 * Extends the base action with a name and a mobile number, both starting empty; their setters
 * throw on null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

public final class InviteActionUser extends InviteAction {
    public String name = "";
    public String mobile = "";

    public final void setMobile(String mobile) {
        Intrinsics.checkParameterIsNotNull(mobile, "<set-?>");
        this.mobile = mobile;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }
}
