/*
 * Carries the fields of a hotel search request, with defaults set at construction: empty strings
 * for the optional filters, page 1 of 10 results, the Default sort and an empty Position for
 * map-based search.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

public class QueryHotel {
    /**
     * Allowed values for sort; index 3 is the default used below.
     */
    public static final String[] SORTS = {"RateAsc", "DistanceAsc", "StarRankDesc", "Default", "RateDesc"};
    public static class Position {
        public boolean isGoogleData;
        public int radius;
        public double latitude;
        public double longitude;
    }
    public String bedTypes = "";
    public String brandId = "";
    public String businessZoneId = "";
    public String districtId = "";
    public long arrivalDate;
    public long departureDate;
    public String locationId = "";
    public int checkInPersonAmount;
    public String customerType;
    public String cityId;
    public String facilities = "";
    /**
     * Paging starts at 1, not 0.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public String productProperties = "";
    public String queryText = "";
    public String resultType = "";
    public String sort = SORTS[3];
    public String starRate = "";
    public String themeIds = "";
    public Position position = new Position();

    public int groupId;
    public int highRate;
    public int lowRate;
}
