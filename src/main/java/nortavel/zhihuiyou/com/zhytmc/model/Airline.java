/*
 * Plain airline record: numeric id, name, logo and code.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class Airline {
    public long id;
    public String airlineCName;
    public String airlineLogo;
    public String airlineCode;
}
