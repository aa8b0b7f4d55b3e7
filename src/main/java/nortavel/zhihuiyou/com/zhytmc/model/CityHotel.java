/*
 * Holds a hotel-search city as public fields with no constructor or methods, so it is filled field
 * by field.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

/**
 * City record for hotel search; match holds the index letter, more the city code.
 */
public class CityHotel {
    public long id;
    public String name;
    public String more;
    public String alphabet;
    public String match;
}
