/*
 * Checks that starting the application queues StartupService, and that running it copies the
 * bundled train and hotel cities, flight cities and airlines into the Room database. Each table is
 * compared with what AssetDataRepository loads from the same assets. Both sides become sets of
 * Gson JSON rows, so row order doesn't matter. The copy completes asynchronously, so the test
 * polls the train table before comparing the others once.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import app.net.AssetDataRepository;
import nortavel.zhihuiyou.com.zhytmc.app.ZhyApplication;
import nortavel.zhihuiyou.com.zhytmc.db.TravelDao;
import unnamed.StartupService;

import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Start-up data: the application's start copies the bundled cities and airlines into the database. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private static Set<String> rows(List<?> list) {
        // The TreeSet makes the comparison ignore order, and equal rows collapse: two identical
        // rows count once.
        return list.stream().map(new Gson()::toJson).collect(Collectors.toCollection(TreeSet::new));
    }

    /** Room reads off the main thread. */
    private static Set<String> read(Callable<List<?>> query) {
        try {
            // The single-thread executor runs the query off the main thread, and get blocks until
            // it finishes; any failure becomes an AssertionError.
            return rows(Executors.newSingleThreadExecutor().submit(query).get());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<?> flatten(List<? extends nortavel.zhihuiyou.com.zhytmc.model.CityGroup<?>> groups) {
        // Flattens city groups into their items so they compare with the flat table rows.
        return groups.stream().flatMap(g -> g.getData().stream()).collect(Collectors.toList());
    }

    @Test
    public void theStartCopiesTheAssetsIntoTheDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        // The start request the application queued is inspected, then the service is built and
        // started by hand with start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StartupService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(StartupService.class, started).create().startCommand(0, 1);

        TravelDao dao = ZhyApplication.getDatabase().getTravelDao();
        AssetDataRepository assets = new AssetDataRepository();
        Set<String> trains = rows(flatten(assets.loadTrainCityGroups(app).getData()));
        // A non-empty check, so two empty sets can't pass as equal.
        assertFalse(trains.isEmpty());
        waitFor(() -> read(dao::getCityTrains).equals(trains));
        assertEquals(rows(flatten(assets.loadHotelCityGroups(app).getData())), read(dao::getCityHotels));
        assertEquals(rows(assets.loadCityFlights(app).getData()), read(dao::getCityFlights));
        assertEquals(rows(assets.loadAirlines(app).getData()), read(dao::getAirlines));
    }
}
