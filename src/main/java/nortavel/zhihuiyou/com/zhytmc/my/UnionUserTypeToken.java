/*
 * Captures UnionUser as a Gson TypeToken, so ChangeAdminFragment.onCreate can parse the saved JSON
 * back into that type.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import com.google.gson.reflect.TypeToken;

public final class UnionUserTypeToken extends TypeToken<UnionUser> {}
