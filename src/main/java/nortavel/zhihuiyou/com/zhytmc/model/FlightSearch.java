/*
 * Search response holding a search number and a Search whose ow_data list of FlightNo is read
 * through getOwData; both levels may be null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.List;

public final class FlightSearch {
    public Search search;

    public String searchNo;

    public final Search getSearch() {
        return this.search;
    }

    public final String getSearchNo() {
        return this.searchNo;
    }

    public static final class Search {
        public List<FlightNo> ow_data;

        public final List<FlightNo> getOwData() {
            return this.ow_data;
        }
    }
}
