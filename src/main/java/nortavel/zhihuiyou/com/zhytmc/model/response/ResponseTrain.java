/*
 * Holds one page of train search results for a route and date, with the matched departure and
 * arrival stations, a message code and text, the booking cutoff and a query key.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.model.Station;

import java.util.List;

/**
 * Train response.
 */

public class ResponseTrain {

    public int totalCount;
    public int pageIndex;      // 页码
    public int pageSize;
    public String fromStation;
    public String fromStationCode;
    public String toStation;
    public String toStationCode;
    public String trainDate;
    public List<Train> trains;

    public List<Station> froms;
    public List<Station> tos;

    public String msgCode;
    public String msgInfo;

    public String canNotBookEndTime;  //当前日期的订票截至时间
    public String queryKey;
}
