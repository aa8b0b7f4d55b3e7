/*
 * Passenger subtype that adds a list of OrderAirplane.Fee fare entries.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.List;

public final class FlightPassenger extends Passenger {

    public List<OrderAirplane.Fee> fareInfos;

}
