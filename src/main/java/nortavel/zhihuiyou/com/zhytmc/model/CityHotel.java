package nortavel.zhihuiyou.com.zhytmc.model;

/**
 * A city of the hotel city list (assets/city_hotel.json); match is the city's pinyin.
 */
public class CityHotel {
    public long id;
    public String name;
    public String more;
    public String alphabet;
    public String match;
}
