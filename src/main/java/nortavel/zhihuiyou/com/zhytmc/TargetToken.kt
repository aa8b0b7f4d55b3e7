/*
 * Gson type token for reading the "target" argument as a String.
 */
package nortavel.zhihuiyou.com.zhytmc

import com.google.gson.reflect.TypeToken

class TargetToken : TypeToken<String>()
