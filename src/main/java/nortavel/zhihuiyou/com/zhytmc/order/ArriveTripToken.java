/*
 * Gson type token naming FlightTrip, used to parse the "arrive" argument's JSON.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import nortavel.zhihuiyou.com.zhytmc.model.FlightTrip;

import com.google.gson.reflect.TypeToken;

public final class ArriveTripToken extends TypeToken<FlightTrip> {
}
