/*
 * Turns codes into display records from the bundled airline and airport lists, reading the list
 * through AssetDataRepository on every call. It answers synchronously through the given callback
 * or listener. When a code is not in the list, it builds a record with the code copied into the
 * name fields.
 */
package unnamed;

import android.content.Context;

import app.net.AssetDataRepository;

import nortavel.zhihuiyou.com.zhytmc.model.Airline;
import nortavel.zhihuiyou.com.zhytmc.model.CityFlight;
import nortavel.zhihuiyou.com.zhytmc.model.bean.AirplaneMap;

import java.util.List;

/**
 * Airline and airport names of the older flight screens, read from the bundled airline and airport
 * lists; an unknown code stands for its own name.
 */
public final class AirlineInfoLoader {
    private AirlineInfoLoader() {
    }

    public interface Callback {
        void result(Airline airline, Airline self);
    }

    public interface OnVoyageLoadedListener {
        void onLoaded(AirplaneMap start, AirplaneMap stop);
    }

    public static void load(Context context, String airlineCode, String selfCode, Callback callback) {
        List<Airline> airlines = new AssetDataRepository().loadAirlines(context).getData();
        // selfCode may be null, which gives a null second airline. airlineCode has no such check
        // and always yields a record.
        callback.result(airline(airlines, airlineCode), selfCode == null ? null : airline(airlines, selfCode));
    }

    public static void loadAirports(Context context, String depart, String arrive, OnVoyageLoadedListener listener) {
        List<CityFlight> airports = new AssetDataRepository().loadCityFlights(context).getData();
        listener.onLoaded(airport(airports, depart), airport(airports, arrive));
    }

    private static Airline airline(List<Airline> airlines, String code) {
        if (airlines != null) {
            for (Airline airline : airlines) {
                // If code is null, equals never matches, so the fallback record carries a null
                // code and name.
                if (airline.airlineCode.equals(code)) return airline;
            }
        }
        Airline airline = new Airline();
        airline.airlineCode = code;
        airline.airlineCName = code;
        return airline;
    }

    /**
     * The names start as the code and are overwritten only on a match; the first match wins. So an
     * unknown code "XYZ" yields airport and city names "XYZ" and no cityCode.
     */
    private static AirplaneMap airport(List<CityFlight> airports, String code) {
        AirplaneMap map = new AirplaneMap();
        map.airportCode = code;
        map.airportCName = code;
        map.cityCName = code;
        if (airports != null) {
            for (CityFlight airport : airports) {
                if (airport.airportCode.equals(code)) {
                    map.airportCName = airport.airportCName;
                    map.cityCode = airport.cityCode;
                    map.cityCName = airport.cityCName;
                    break;
                }
            }
        }
        return map;
    }
}
