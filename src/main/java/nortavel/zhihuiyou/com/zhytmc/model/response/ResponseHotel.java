/*
 * Holds a list of hotels and gives the first one, or null when the list is null or empty.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.util.List;

public class ResponseHotel {

    public List<Hotel> hotels;

    public Hotel getFirstHotel(){
        if (hotels==null||hotels.isEmpty()){
            return  null;
        }
        return hotels.get(0);

    }
}
