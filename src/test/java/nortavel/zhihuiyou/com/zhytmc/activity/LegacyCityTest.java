/*
 * Robolectric tests of the older city picker and search screens, run without a stub server. The
 * picker test runs StartupService as the application start does and waits until the Room
 * train-city table has rows. It then opens CityActivity with extra code 1, searches "chengdu", and
 * checks that the tapped city comes back as an OK result. The search-screen tests build each
 * screen from a plain Intent, wait for its search label, and check the texts it shows.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.home.FlightActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.home.HotelActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.home.TrainActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ZhyApplication;
import nortavel.zhihuiyou.com.zhytmc.model.City;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StartupService;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older city picker: the start-up city tables, a search, and the chosen city back to the caller; the older
 * search screens, which show the program's search forms with the query's cities and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyCityTest {
    /** Room reads off the main thread. */
    static boolean trainCitiesCopied() {
        try {
            // Room rejects main-thread queries by default, so the query runs on a single-thread
            // executor and get() blocks for its answer; any failure is rethrown as an
            // AssertionError.
            return Executors.newSingleThreadExecutor().submit(() -> !ZhyApplication.getDatabase().getTravelDao().getCityTrains().isEmpty()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void searchAndPickATrainCity() {
        // The start-up copy of the bundled cities, as the application's start runs it.
        Intent startup = new Intent(RuntimeEnvironment.getApplication(), StartupService.class);
        // Robolectric never runs started services, so the start-up copy is driven directly through
        // onStartCommand.
        Robolectric.buildService(StartupService.class, startup).create().startCommand(0, 1);
        // The copy can finish after startCommand returns, so the test polls the table until it is
        // no longer empty.
        waitFor(LegacyCityTest::trainCitiesCopied);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("code", 1);
        CityActivity a = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        // 北京 appearing marks the full city list as loaded.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("北京"));

        EditText search = a.findViewById(R.id.et_city_search);
        search.setText("chengdu");
        // The search is fired as the keyboard's search action, which is what the screen answers
        // to.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 北京 vanishing shows the full list was replaced by the search results.
        waitFor(() -> !texts(a.getWindow().getDecorView()).contains("北京"));
        RecyclerView list = a.findViewById(R.id.rv_city_content);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first match must set RESULT_OK, put a City under "city" and finish the
        // picker.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("成都", ((City) shadowOf(a).getResultIntent().getSerializableExtra("city")).name);
        assertTrue(a.isFinishing());
    }

    /**
     * Waits until the label with resource id search is shown, the sign that the form is built,
     * then returns every text on the screen for the caller to check.
     */
    static List<String> searchForm(Class<? extends Activity> screen, int search) {
        Activity a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(a.getString(search)));
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void flightSearchScreen() {
        // The flight form must show both trip-type tabs and its default city.
        assertTrue(searchForm(FlightActivity.class, R.string.action_search_flight).containsAll(List.of("单程", "往返", "北京")));
    }

    @Test
    public void trainSearchScreen() {
        assertTrue(searchForm(TrainActivity.class, R.string.train_query).contains("北京"));
    }

    @Test
    public void hotelSearchScreen() {
        // The hotel form must show its domestic tab label.
        assertTrue(searchForm(HotelActivity.class, R.string.action_search_hotel).contains("国内酒店"));
    }
}
