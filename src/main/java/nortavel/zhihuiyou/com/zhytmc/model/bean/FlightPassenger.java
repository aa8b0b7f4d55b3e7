/*
 * A Passenger that also carries the fee entries of an airplane order in fareInfos.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

import nortavel.zhihuiyou.com.zhytmc.model.response.OrderAirplane;

import java.util.List;

public class FlightPassenger extends Passenger
{
    public List<OrderAirplane.Fee> fareInfos;
}
