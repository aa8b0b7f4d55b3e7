package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;

/**
 * Keeps the generic type so Gson can parse a HotelConfig from JSON.
 */
public final class HotelConfigTypeToken extends f.g.b.v.a<HotelConfig> {
}
