/*
 * Hotel search criteria: city, stay dates as long values, price bounds, paging, an optional
 * position, free text, a sort key and a star filter. Price bounds are Integer, so they stay null
 * until set, while paging starts at page 1 with 10 rows. The sort options live in the static SORTS
 * array, reachable directly, through getSORTS or through the Companion instance.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class QueryHotel {
    public String cityId;
    public String customerType;
    public long arrivalDate; //long 类型的日期
    public long departureDate; //long 类型的日期
    public Integer lowRate;  //价格
    public Integer highRate; //价格
    public int pageIndex = 1;
    public int pageSize = 10;
    public Position position;
    public String queryText = "";
    /**
     * SORTS[3] is "Default", so each new query starts with the default order; static SORTS is
     * built at class initialization, before any instance exists, so the index is always filled.
     */
    public String sort = SORTS[3];  //RateAsc, DistanceAsc, StarRankDesc, Default(默认), RateDesc
    public String starRate = "";  //酒店星级

    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public final void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public final void setDepartureDate(long departureDate) {
        this.departureDate = departureDate;
    }

    public final void setLowRate(Integer lowRate) {
        this.lowRate = lowRate;
    }

    public final void setHighRate(Integer highRate) {
        this.highRate = highRate;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPosition(Position position) {
        this.position = position;
    }

    public final void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public final String getQueryText() {
        return this.queryText;
    }

    public final String getSort() {
        return this.sort;
    }

    public final void setSort(String sort) {
        this.sort = sort;
    }

    public final void setStarRate(String starRate) {
        this.starRate = starRate;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the same shared array as getSORTS, not a copy, so a write into it changes the
         * options seen by every caller.
         */
        public  final String[] getSorts(){
            return QueryHotel.getSORTS();
        }
    }

    public static final String[] getSORTS() {
        return SORTS;
    }

    public static final Companion Companion = new Companion();
    public static final String[] SORTS = new String[]{"RateAsc", "DistanceAsc", "StarRankDesc", "Default", "RateDesc"};

}
