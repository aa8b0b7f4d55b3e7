/*
 * Holds five separate lists of location names used as hotel filters. The constructor creates each
 * list empty, so callers can add to it without a null check. Each getter returns the stored list
 * itself, so changes made through a getter are seen by every holder of the object.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.ArrayList;

public final class FilterHotelInfo {
    /**
     * jingDian 景点
     * jiChangCheZhan 机场车站
     * xingZhengQu 行政区
     * shangQuan 商圈
     * diTieZhan 地铁站
     */
    public ArrayList<String> jingDian;
    public ArrayList<String> jiChangCheZhan;
    public ArrayList<String> xingZhengQu;
    public ArrayList<String> shangQuan;
    public ArrayList<String> diTieZhan;

    /**
     * Starting with empty lists means a new instance reports no filter values rather than null.
     */
    public FilterHotelInfo(){
        jingDian = new ArrayList<String>();
        jiChangCheZhan = new ArrayList<String>();
        xingZhengQu = new ArrayList<String>();
        shangQuan = new ArrayList<String>();
        diTieZhan = new ArrayList<String>();
    }

    public final ArrayList<String> getScenicSpots() {
        return jingDian;
    }

    public final ArrayList<String> getAirportStations() {
        return jiChangCheZhan;
    }

    public final ArrayList<String> getDistricts() {
        return xingZhengQu;
    }

    public final ArrayList<String> getBusinessDistricts() {
        return shangQuan;
    }

    public final ArrayList<String> getSubwayStations() {
        return diTieZhan;
    }

}
