/*
 * Gson type token that lets a JSON string be parsed as a Boolean.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken extends TypeToken<Boolean> {
}
