/*
 * Captures the generic type List of CityFlight so Gson can parse JSON arrays.
 */
package app.net;

import nortavel.zhihuiyou.com.zhytmc.model.CityFlight;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CityFlightListType extends TypeToken<List<? extends CityFlight>> {
}
