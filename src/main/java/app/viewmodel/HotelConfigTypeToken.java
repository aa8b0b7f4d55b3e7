/*
 * Carries the generic HotelConfig type so that Gson can parse it in readConfig.
 */
package app.viewmodel;

import com.google.gson.reflect.TypeToken;

import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;

public final class HotelConfigTypeToken extends TypeToken<HotelConfig> {
}
