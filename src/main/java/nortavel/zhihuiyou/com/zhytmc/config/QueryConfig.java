/*
 * Shared from and to cities for route searches. FlightConfig and TrainConfig extend it, and both
 * cities start null.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import nortavel.zhihuiyou.com.zhytmc.model.City;

public class QueryConfig {

    public City fromCity;
    public City toCity;

    public final City getFromCity() {
        return this.fromCity;
    }

    public final City getToCity() {
        return this.toCity;
    }

    public final void setFromCity(City city) {
        this.fromCity = city;
    }

    public final void setToCity(City city) {
        this.toCity = city;
    }
}
