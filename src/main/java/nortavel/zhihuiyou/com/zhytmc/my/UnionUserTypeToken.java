package nortavel.zhihuiyou.com.zhytmc.my;

import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import f.g.b.v.a;

/**
 * Carries the UnionUser type so Gson can read JSON back as a UnionUser.
 */
public final class UnionUserTypeToken extends a<UnionUser> {}
