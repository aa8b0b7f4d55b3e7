/*
 * Gson type token naming String, used to parse the "no" argument's JSON.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import com.google.gson.reflect.TypeToken;

public final class NoStringToken extends TypeToken<String> {
}
