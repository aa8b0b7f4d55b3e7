/*
 * Login result holding the token, the union user and the detailed login user. The token starts
 * empty and only setToken rejects null; both user setters accept null, and both user fields start
 * null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

public final class BaseLogin {
    public LoginUser userInfoDetailDTO;
    public String token = "";

    public UnionUser user;

    public final String getToken() {
        return this.token;
    }

    public final UnionUser getUser() { return this.user; }

    public final LoginUser getUserInfoDetailDTO() { return this.userInfoDetailDTO; }

    public final void setToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.token = str;
    }

    public final void setUser(UnionUser unionUser) { this.user = unionUser; }

    public final void setUserInfoDetailDTO(LoginUser loginUser) { this.userInfoDetailDTO = loginUser; }
}
