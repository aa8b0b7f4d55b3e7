/*
 * Robolectric tests that drive flight search and booking end to end against a StubServer that is
 * started before each test and stopped after it. Each test first calls openFlightTab, which starts
 * the app, logs the employee in and sets the activity field that every instance helper reads. The
 * test then acts by clicking views found by id or by the text a list row shows. The screens answer
 * asynchronously, so every check goes through waitFor. The booking test ends by reading the order
 * the server stored. The static helpers row, tapRow and pickDay take their views as arguments, so
 * other test classes can call them.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import stubserver.Orders;
import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flight search with the city and date pickers, cabins and booking, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FlightTest {
    /**
     * Each test gets a fresh server, so an order booked by one test never appears in another
     * test's check that the order list is empty.
     */
    StubServer server;
    /**
     * This stays null until openFlightTab runs, and shown, text, type, screenShows and tapRow by
     * id all dereference it.
     */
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
        AccountTest.loginByPassword(activity, ServerState.EMPLOYEE_MOBILE, ServerState.PASSWORD);
        // The wait covers the depart date being non-empty as well as the query button, so tests
        // begin only after the form holds its default values.
        waitFor(() -> shown(R.id.tv_airplanetab_query) && !text(R.id.tv_airplanetab_depart_date).isEmpty());
    }

    @Test
    public void thePickersFillTheSearchForm() {
        // The location fix is set before login so that the depart city comes from it and the city
        // picker offers a my-location row. The finally block clears it even if a wait fails, so
        // later tests run with no fix.
        LocationClient.setFix(new BDLocation("杭州市", 30.27, 120.15));
        try {
            openFlightTab();
            waitFor(() -> "杭州".equals(text(R.id.tv_airplanetab_depart_port)));
            activity.findViewById(R.id.tv_airplanetab_depart_port).performClick();
            waitFor(() -> shown(R.id.rv_city_label) && row((RecyclerView) activity.findViewById(R.id.rv_city_label), "我的位置") != null);
        } finally {
            LocationClient.setFix(null);
        }
        tapRow(R.id.rv_city_content, "上海");
        waitFor(() -> shown(R.id.tv_airplanetab_query) && "上海".equals(text(R.id.tv_airplanetab_depart_port)));

        // The current date text is kept so the wait below can tell when the picked day has
        // replaced it.
        String before = text(R.id.tv_airplanetab_depart_date);
        activity.findViewById(R.id.tv_airplanetab_depart_date).performClick();
        Calendar day = pickDay(activity, 3);
        waitFor(() -> shown(R.id.tv_airplanetab_query) && !before.equals(text(R.id.tv_airplanetab_depart_date)));
        // Only the month-day prefix is compared, so any text the field shows after it does not
        // matter.
        assertTrue(text(R.id.tv_airplanetab_depart_date).startsWith(new SimpleDateFormat("MM月dd日").format(day.getTime())));
    }

    @Test
    public void searchListsTheRoutesFlightsSortsAndFiltersThem() {
        openFlightTab();
        activity.findViewById(R.id.tv_airplanetab_depart_date).performClick();
        // Tomorrow is picked, so the result header must show that date, two spaces and the
        // tomorrow label.
        Calendar tomorrow = pickDay(activity, 1);
        waitFor(() -> shown(R.id.tv_airplanetab_query));
        activity.findViewById(R.id.tv_airplanetab_query).performClick();
        waitFor(() -> screenShows("四川航空3U8881"));
        assertTrue(screenShows(new SimpleDateFormat("MM月dd日").format(tomorrow.getTime()) + "  " + activity.getString(R.string.tomorrow)));
        assertTrue(screenShows("中国国际航空CA1406") && screenShows("成都双流国际机场T2"));
        // This flight must be absent, which shows the list is limited to the searched route.
        assertFalse(screenShows("中国东方航空MU5101"));

        activity.findViewById(R.id.tv_sort_duration).performClick();
        // Tapping the duration sort rewrites its own label, and the wait keys on that label
        // becoming sort_price_asc.
        waitFor(() -> text(R.id.tv_sort_duration).equals(activity.getString(R.string.sort_price_asc)));
        activity.findViewById(R.id.tv_filter_other).performClick();
        // The lookup starts from the activity window and switches to the window of each showing
        // dialog, keeping the last one found. This way the filter lookups work whether the panel
        // opens in a dialog or in the activity.
        View popup = activity.getWindow().getDecorView();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) popup = d.getWindow().getDecorView();
        tapRow(popup.findViewById(R.id.filter_tabs), "航空公司");
        tapRow(popup.findViewById(R.id.filter_content), "中国国际航空");
        popup.findViewById(R.id.tv_popup_right).performClick();
        // Filtering by one airline must remove the other airline's flight and keep its own.
        waitFor(() -> !screenShows("四川航空3U8881"));
        assertTrue(screenShows("中国国际航空CA1406"));
    }

    @Test
    public void bookingChecksTheFormThenBooksTheOrderAndOpensThePayment() {
        openFlightTab();
        // No date is picked, so the search uses the form's default depart date.
        activity.findViewById(R.id.tv_airplanetab_query).performClick();
        tapRow(R.id.rv_flight_content, "中国国际航空CA1406");
        waitFor(() -> shown(R.id.rv_cabin_content) && row((RecyclerView) activity.findViewById(R.id.rv_cabin_content), "经济舱 全价") != null);
        // The book button lives inside the cabin row, so it is looked up in that row rather than
        // in the activity.
        row((RecyclerView) activity.findViewById(R.id.rv_cabin_content), "经济舱 全价").findViewById(R.id.tv_item_flight_order).performClick();
        waitFor(() -> shown(R.id.tv_pay_pay));

        // Each submitShows call sends the form with exactly one field still wrong: no passenger,
        // then a 14-digit ID number, then a 7-digit contact phone, then an email with nothing
        // after the @.
        submitShows(R.string.passenger_need);
        activity.findViewById(R.id.tv_flight_book_add).performClick();
        waitFor(() -> shown(R.id.et_flight_passenger_name));
        type(R.id.et_flight_passenger_name, "李娜");
        type(R.id.et_flight_passenger_phone, "13800000002");
        type(R.id.et_flight_passenger_card_no, "11010519900708");
        submitShows(R.string.error_card_no);
        type(R.id.et_flight_passenger_card_no, "110105199007080028");
        type(R.id.et_flight_book_phone, "1380000");
        submitShows(R.string.phone_illegal);
        type(R.id.et_flight_book_phone, "13800000002");
        type(R.id.et_flight_book_email, "lina@");
        submitShows(R.string.email_illegal);
        type(R.id.et_flight_book_email, "lina@example.com");
        // One adult costs ¥1610. After the child is added, the stored amount must be 3220, which
        // is two times 1610.
        assertTrue(screenShows("¥1610"));

        // A child flies with the adult.
        activity.findViewById(R.id.tv_flight_book_add).performClick();
        RecyclerView passengers = activity.findViewById(R.id.rv_flight_book_passenger);
        // The second row exists only after the adapter rebinds, hence the wait on the child count.
        // Index 1 is the new passenger.
        waitFor(() -> passengers.getChildCount() == 2);
        View child = passengers.getChildAt(1);
        ((EditText) child.findViewById(R.id.et_flight_passenger_name)).setText("李小明");
        ((EditText) child.findViewById(R.id.et_flight_passenger_phone)).setText("13800000002");
        ((EditText) child.findViewById(R.id.et_flight_passenger_card_no)).setText("110105201507080016");
        child.findViewById(R.id.tv_flight_passenger_type).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wvProvider)).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_right).performClick();

        activity.findViewById(R.id.rbJourneyPersonal).performClick();
        activity.findViewById(R.id.tv_pay_pay).performClick();
        waitFor(() -> server.state().orders().of(server.state().userByMobile(ServerState.EMPLOYEE_MOBILE).id, ServerState.COMPANY_ID).size() == 1);
        Orders.Order order = server.state().orders().of(server.state().userByMobile(ServerState.EMPLOYEE_MOBILE).id, ServerState.COMPANY_ID).get(0);
        assertTrue(order.booking.get("needChdCabin").getAsBoolean());
        // compareTo ignores scale, so an amount stored as 3220.00 still counts as equal to 3220;
        // equals would treat them as different.
        assertEquals(0, new BigDecimal("3220").compareTo(order.amount));
        assertEquals(Orders.FLIGHT_UNPAID, order.status);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && texts(d).contains(activity.getString(R.string.action_pay_personal))));
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Submits the booking form once earlier messages are gone; the check's message shows and no order is booked. */
    void submitShows(int message) {
        // Five idle seconds on the main looper let a message from the previous submit go away, so
        // the wait below can succeed only on the new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.findViewById(R.id.tv_pay_pay).performClick();
        waitFor(() -> screenShows(activity.getString(message)));
        // A failed check must not reach the server, so the order list stays empty.
        assertTrue(server.state().orders().of(server.state().userByMobile(ServerState.EMPLOYEE_MOBILE).id, ServerState.COMPANY_ID).isEmpty());
    }

    boolean shown(int id) {
        View v = activity.findViewById(id);
        // isShown is false when the view or any ancestor is hidden or the view is detached, and a
        // null view also counts as not shown.
        return v != null && v.isShown();
    }

    String text(int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    boolean screenShows(String text) {
        // Only the activity window is read, so text inside a dialog is not found here.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    void tapRow(int list, String text) {
        waitFor(() -> shown(list));
        tapRow((RecyclerView) activity.findViewById(list), text);
    }

    /** Taps the day that many days from today in the calendar that opens; answers that day. */
    static Calendar pickDay(android.app.Activity activity, int daysAhead) {
        waitFor(() -> activity.findViewById(R.id.rvCalendarDate) != null && activity.findViewById(R.id.rvCalendarDate).isShown());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // Child 1 of the calendar holds this month's grid and child 3 the next month's. For
        // example, day 29 of a 30-day month plus 3 days is day 2 of the next month, so the day is
        // looked for in child 3 under the text "2".
        boolean thisMonth = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        RecyclerView month = (RecyclerView) ((RecyclerView) activity.findViewById(R.id.rvCalendarDate)).getChildAt(thisMonth ? 1 : 3);
        tapRow(month, String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        return day;
    }

    /** Clicks the row of the list that shows the text, once it shows. */
    public static void tapRow(RecyclerView list, String text) {
        // waitFor only reports that a row exists, so the row is searched for again in order to
        // click it.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    /**
     * Scans only the attached children, in order, and returns the first one whose shown texts
     * include the exact string, or null if none does. A child that is neither a group nor a
     * TextView counts as showing nothing, and rows scrolled out of the list are never found.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            List<String> shown = child instanceof ViewGroup || child instanceof TextView ? texts(child) : List.of();
            if (shown.contains(text)) return child;
        }
        return null;
    }
}
