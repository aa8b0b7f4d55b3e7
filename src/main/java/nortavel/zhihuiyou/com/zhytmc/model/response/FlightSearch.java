/*
 * Holds a search number and the one-way flight results list.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.util.List;

public class FlightSearch {
    public String searchNo;
    public Search search;

    public static class Search {
        public List<FlightNo> ow_data;
    }
}
