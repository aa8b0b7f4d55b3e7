/*
 * Gson type token naming Boolean, used to parse the "canmodiffy" argument's JSON.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import com.google.gson.reflect.TypeToken;

public final class CanModifyToken extends TypeToken<Boolean> {
}
