/*
 * Holds a flight search that extends Req. The constructor sets route, dates and grade, and cabin
 * stays null.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

public class FlightQuery extends Req {

    public String fromCity;
    public String toCity;
    public String fromDate;
    public String toDate;
    public String cabin;
    public String grade;
    /**
     * The passenger counts are strings. The default is one adult with zero children and zero
     * infants.
     */
    public String adultCount = "1";
    public String childCount = "0";
    public String hcType = "1";
    public String infantCount = "0";
    public String legType = "0";

    public FlightQuery(String fromCity, String toCity, String fromDate, String toDate, String grade) {
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.grade = grade;
    }
}
