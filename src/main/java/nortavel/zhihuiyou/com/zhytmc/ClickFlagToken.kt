/*
 * Gson type token for reading the click flag as a String.
 */
package nortavel.zhihuiyou.com.zhytmc

import com.google.gson.reflect.TypeToken

class ClickFlagToken : TypeToken<String>()
