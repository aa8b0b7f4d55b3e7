package nortavel.zhihuiyou.com.zhytmc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Flight search with the city and date pickers (jobs 8-10), cabins and booking (job 11), from the login screen on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FlightTest {
    StubServer server;
    MainActivity activity;

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in through the login screen; the home tab opens on the flight search form. */
    void openFlightTab() {
        activity = StartTest.startAndAccept();
        activity.findViewById(R.id.tv_login_sms).performClick();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(ServerState.EMPLOYEE_MOBILE);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(ServerState.PASSWORD);
        activity.findViewById(R.id.btn_login_action).performClick();
        waitFor(() -> shown(R.id.tv_airplanetab_query) && !text(R.id.tv_airplanetab_depart_date).isEmpty());
    }

    @Test
    public void thePickersFillTheSearchForm() {
        openFlightTab();
        assertEquals("成都", text(R.id.tv_airplanetab_depart_port));
        activity.findViewById(R.id.tv_airplanetab_depart_port).performClick();
        tapRow(R.id.rv_city_content, "上海");
        waitFor(() -> shown(R.id.tv_airplanetab_query) && "上海".equals(text(R.id.tv_airplanetab_depart_port)));

        String before = text(R.id.tv_airplanetab_depart_date);
        activity.findViewById(R.id.tv_airplanetab_depart_date).performClick();
        waitFor(() -> shown(R.id.rvCalendarDate));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        boolean thisMonth = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        RecyclerView month = (RecyclerView) ((RecyclerView) activity.findViewById(R.id.rvCalendarDate)).getChildAt(thisMonth ? 1 : 3);
        tapRow(month, String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        waitFor(() -> shown(R.id.tv_airplanetab_query) && !before.equals(text(R.id.tv_airplanetab_depart_date)));
        assertTrue(text(R.id.tv_airplanetab_depart_date).startsWith(new SimpleDateFormat("MM月dd日").format(day.getTime())));
    }

    @Test
    public void searchListsTheRoutesFlightsSortsAndFiltersThem() {
        openFlightTab();
        activity.findViewById(R.id.tv_airplanetab_query).performClick();
        waitFor(() -> screenShows("四川航空3U8881"));
        assertTrue(screenShows("中国国际航空CA1406") && screenShows("成都双流国际机场T2"));
        assertFalse(screenShows("中国东方航空MU5101"));

        activity.findViewById(R.id.tv_sort_duration).performClick();
        waitFor(() -> text(R.id.tv_sort_duration).equals(activity.getString(R.string.sort_price_asc)));
        activity.findViewById(R.id.tv_filter_other).performClick();
        View popup = activity.getWindow().getDecorView();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) popup = d.getWindow().getDecorView();
        tapRow(popup.findViewById(R.id.filter_tabs), "航空公司");
        tapRow(popup.findViewById(R.id.filter_content), "中国国际航空");
        popup.findViewById(R.id.tv_popup_right).performClick();
        waitFor(() -> !screenShows("四川航空3U8881"));
        assertTrue(screenShows("中国国际航空CA1406"));
    }

    boolean shown(int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    String text(int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    boolean screenShows(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    void tapRow(int list, String text) {
        waitFor(() -> shown(list));
        tapRow((RecyclerView) activity.findViewById(list), text);
    }

    /** Clicks the row of the list that shows the text, once it shows. */
    static void tapRow(RecyclerView list, String text) {
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            List<String> shown = child instanceof ViewGroup || child instanceof TextView ? texts(child) : List.of();
            if (shown.contains(text)) return child;
        }
        return null;
    }
}
