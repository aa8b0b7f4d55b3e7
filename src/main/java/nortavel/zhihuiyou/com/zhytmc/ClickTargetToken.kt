/*
 * Gson type token for reading the click target as a String.
 */
package nortavel.zhihuiyou.com.zhytmc

import com.google.gson.reflect.TypeToken

class ClickTargetToken : TypeToken<String>()
