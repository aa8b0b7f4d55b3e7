/*
 * Seeds four reference tables from bundled assets. init only starts a service, while load does the
 * work and checks each table on its own, so a table that already holds rows is skipped while the
 * others are still filled.
 */
package nortavel.zhihuiyou.com.zhytmc.repository;

import android.content.Context;
import android.content.Intent;

import app.net.AssetDataRepository;

import nortavel.zhihuiyou.com.zhytmc.db.TravelDao;
import nortavel.zhihuiyou.com.zhytmc.model.CityGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.StartupService;

/**
 * The start-up reference data: airlines and the flight, hotel and train cities of the bundled
 * assets, copied into the database's empty tables.
 */
public final class StartupRepository {
    private StartupRepository() {
    }

    /**
     * Starts the copy in the background.
     */
    public static void init(Context context) {
        context.startService(new Intent(context, StartupService.class));
    }

    /**
     * Fills each empty table from its asset; tables that already hold rows keep them. Runs off the
     * main thread.
     */
    public static void load(Context context, TravelDao dao) {
        AssetDataRepository assets = new AssetDataRepository();
        if (dao.getAirlines().isEmpty()) {
            // A null asset list inserts an empty list instead.
            dao.insertAirlines(orEmpty(assets.loadAirlines(context).getData()));
        }
        if (dao.getCityFlights().isEmpty()) {
            dao.insertCityFlights(orEmpty(assets.loadCityFlights(context).getData()));
        }
        if (dao.getCityHotels().isEmpty()) {
            // Hotel and train assets come grouped; flatten merges the groups into one list for the
            // table.
            dao.insertCityHotels(flatten(assets.loadHotelCityGroups(context).getData()));
        }
        if (dao.getCityTrains().isEmpty()) {
            dao.insertCityTrains(flatten(assets.loadTrainCityGroups(context).getData()));
        }
    }

    private static <D> List<D> orEmpty(List<D> list) {
        return list != null ? list : new ArrayList<D>();
    }

    /**
     * Joins group lists in order, skipping groups without data: [x, y], null, [z] gives [x, y, z];
     * a null list of groups gives an empty list.
     */
    private static <D> List<D> flatten(List<? extends CityGroup<D>> groups) {
        List<D> all = new ArrayList<>();
        if (groups != null) {
            for (CityGroup<D> group : groups) {
                if (group.getData() != null) all.addAll(group.getData());
            }
        }
        return all;
    }
}
