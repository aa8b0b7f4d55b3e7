/*
 * Reads and writes four reference tables, each through a list insert and a read of all its rows;
 * TravelDao_Impl runs it on a RoomDatabase.
 */
package nortavel.zhihuiyou.com.zhytmc.db;

import nortavel.zhihuiyou.com.zhytmc.model.Airline;
import nortavel.zhihuiyou.com.zhytmc.model.CityFlight;
import nortavel.zhihuiyou.com.zhytmc.model.CityHotel;
import nortavel.zhihuiyou.com.zhytmc.model.CityTrain;

import java.util.List;

/**
 * The reference tables; inserts replace a row with the same id.
 */
public interface TravelDao
{
    /**
     * Each insert writes its whole list in one transaction.
     */
    void insertAirlines(List<Airline> airlines);

    void insertCityFlights(List<CityFlight> cities);

    void insertCityHotels(List<CityHotel> cities);

    void insertCityTrains(List<CityTrain> cities);

    List<Airline> getAirlines();

    List<CityFlight> getCityFlights();

    List<CityHotel> getCityHotels();

    List<CityTrain> getCityTrains();
}
