/*
 * Builds city lists from three local tables read through TravelDao: flight, train and hotel
 * cities. Each factory returns a CityRequest with a table and an optional keyword. Its observe
 * loads that table into City objects when subscribed, keeps those matching the keyword and sorts
 * them by index letter. Without a database the result is an empty list.
 */
package nortavel.zhihuiyou.com.zhytmc.repository;

import nortavel.zhihuiyou.com.zhytmc.app.ZhyApplication;
import nortavel.zhihuiyou.com.zhytmc.db.TmcDatabase;
import nortavel.zhihuiyou.com.zhytmc.db.TravelDao;
import nortavel.zhihuiyou.com.zhytmc.model.City;
import nortavel.zhihuiyou.com.zhytmc.model.CityFlight;
import nortavel.zhihuiyou.com.zhytmc.model.CityHotel;
import nortavel.zhihuiyou.com.zhytmc.model.CityTrain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import io.reactivex.Flowable;

/**
 * The cities of the start-up tables (filled from the bundled assets): primary are the flight
 * cities, secondary the train cities, other the hotel cities; sorted by index letter, optionally
 * narrowed to those whose name, code, spelling or letter contains a keyword.
 */
public final class CityRequests {
    /**
     * Selects the table a request reads; any value other than FLIGHT or TRAIN reads the hotel
     * table.
     */
    private static final int FLIGHT = 0, TRAIN = 1, HOTEL = 2;

    private CityRequests() {
    }

    public static Request<List<City>> primaryCities() {
        return new CityRequest(FLIGHT, null);
    }

    /**
     * Passing a null key returns the same list as primaryCities.
     */
    public static Request<List<City>> searchPrimaryCities(String key) {
        return new CityRequest(FLIGHT, key);
    }

    public static Request<List<City>> secondaryCities() {
        return new CityRequest(TRAIN, null);
    }

    public static Request<List<City>> searchSecondaryCities(String key) {
        return new CityRequest(TRAIN, key);
    }

    public static Request<List<City>> otherCities() {
        return new CityRequest(HOTEL, null);
    }

    public static Request<List<City>> searchOtherCities(String key) {
        return new CityRequest(HOTEL, key);
    }

    /**
     * Immutable: the table and key are fixed at construction, so one request can be observed many
     * times.
     */
    static final class CityRequest extends Request<List<City>> {
        private final int table;
        private final String key;

        CityRequest(int table, String key) {
            this.table = table;
            this.key = key;
        }

        @Override
        public Flowable<List<City>> observe() {
            // fromCallable defers the query until subscription, and each subscription runs it
            // again, so a new subscription sees the current table contents.
            return Flowable.fromCallable(this::load);
        }

        private List<City> load() {
            TmcDatabase database = ZhyApplication.getDatabase();
            List<City> cities = new ArrayList<>();
            // With no database there is no query; subscribers get an empty list rather than an
            // error.
            if (database == null) {
                return cities;
            }
            TravelDao dao = database.getTravelDao();
            if (table == FLIGHT) {
                for (CityFlight c : dao.getCityFlights()) {
                    // Each table maps its own columns into City; the last argument is always the
                    // upper-cased first character of a spelling column.
                    cities.add(new City(c.id, c.cityCName, c.cityCode, c.airportCName, upperFirst(c.citySpell)));
                }
            } else if (table == TRAIN) {
                for (CityTrain c : dao.getCityTrains()) {
                    cities.add(new City(c.id, c.name, c.match, c.pinyin, upperFirst(c.shouzimu)));
                }
            } else {
                for (CityHotel c : dao.getCityHotels()) {
                    cities.add(new City(c.id, c.name, c.more, c.alphabet, upperFirst(c.match)));
                }
            }
            List<City> found = new ArrayList<>();
            for (City c : cities) {
                // A null key keeps every city. Otherwise a city stays if its name, code, alphabet
                // or letter contains the key.
                if (key == null || contains(c.name, key) || contains(c.code, key) || contains(c.alphabet, key) || contains(c.letter, key)) {
                    found.add(c);
                }
            }
            // Collections.sort is stable, so cities with the same letter keep the table's order.
            // String.valueOf turns a null letter into "null", which sorts after the uppercase
            // letters.
            Collections.sort(found, new Comparator<City>() {
                @Override
                public int compare(City a, City b) {
                    return String.valueOf(a.letter).compareTo(String.valueOf(b.letter));
                }
            });
            return found;
        }

        private static boolean contains(String text, String key) {
            // Case-insensitive: key "bei" matches "Beijing". Locale.ROOT keeps lowercasing
            // independent of the device language, and a null field never matches.
            return text != null && text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
        }

        private static String upperFirst(String s) {
            // "beijing" gives "B". A null or empty spelling gives null, and such cities sort last.
            return s == null || s.isEmpty() ? null : s.substring(0, 1).toUpperCase(Locale.ROOT);
        }
    }
}
