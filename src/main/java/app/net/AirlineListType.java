/*
 * Captures the generic type List of Airline so Gson can parse JSON arrays.
 */
package app.net;

import nortavel.zhihuiyou.com.zhytmc.model.Airline;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AirlineListType extends TypeToken<List<? extends Airline>> {
}
