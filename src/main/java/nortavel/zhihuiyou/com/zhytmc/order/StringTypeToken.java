/*
 * Gson type token that lets a JSON string be parsed as a String.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken extends TypeToken<String> {
}
