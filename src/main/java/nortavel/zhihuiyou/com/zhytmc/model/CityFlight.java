/*
 * Airport record with its code and names plus its city's code, name and spelling fields.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class CityFlight {
    public long id;
    public String airportCode;
    public String airportCName;
    public String airportEName;
    public String cityCName;
    public String cityCode;
    public String citySpell;
    public String cityFirstSpell;
}
