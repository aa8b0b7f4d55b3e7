/*
 * Plain record of one airport: airport and city codes and names, area code and country code.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

public class AirplaneMap
{
    public String airportCode;
    public String airportCName;
    /**
     * 英文简称
     */
    public String airportDes;
    public String cityCode;
    public String cityCName;
    public String areaCode;
    /**
     * 国家代码
     */
    public String countryCode;

}
