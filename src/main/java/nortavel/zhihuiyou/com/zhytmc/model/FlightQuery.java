/*
 * Builds a flight search from the given cities, dates and grade. The counts are fixed at one
 * adult, no children and no infants, hcType is set to "1" and legType to "0"; other cases need the
 * public fields changed afterward.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class FlightQuery extends Req {
    public FlightQuery(String fromCity, String toCity, String fromDate, String toDate, String grade) {
        this.fromCity = fromCity;

        this.toCity = toCity;

        this.fromDate = fromDate;
        this.toDate = toDate;
        this.grade = grade;
        this.adultCount = "1";
        this.childCount = "0";
        this.hcType = "1";
        this.infantCount = "0";

        this.legType = "0";

    }

    public String adultCount, childCount, fromCity, grade, hcType, infantCount, legType, fromDate;
    public String toCity, toDate;
}
