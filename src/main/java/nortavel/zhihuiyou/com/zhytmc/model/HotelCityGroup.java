/*
 * CityGroup fixed to CityHotel entries, with nothing added.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class HotelCityGroup extends CityGroup<CityHotel> {

}
