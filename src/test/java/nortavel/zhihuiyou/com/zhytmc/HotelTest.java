/*
 * Drives the hotel flow end to end against a StubServer. Each test starts MainActivity through
 * StartTest, logs in with AccountTest, opens the hotel tab, and then works the screens only by
 * clicks, typed text and Robolectric's dialog shadows. Every step that depends on loading is
 * guarded by Screens.waitFor on a visible condition, and results are read both from the screen and
 * from the server's ServerState. All helpers share the activity field, so openHotelTab must run
 * before any of them. Lists are read through their laid-out children, which is why the tall-screen
 * qualifier matters.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import nortavel.zhihuiyou.com.zhytmc.widget.FilterView;
import stubserver.Orders;
import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Hotel search and results, rooms and booking, from the login screen on; a tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HotelTest {
    StubServer server;
    /**
     * Set by openHotelTab; every helper reads views through it, so the helpers throw until it is
     * set.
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

    /** Logs in through the login screen and opens the hotel tab of the home tab. */
    void openHotelTab() {
        activity = StartTest.startAndAccept();
        AccountTest.loginByPassword(activity, ServerState.EMPLOYEE_MOBILE, ServerState.PASSWORD);
        // The home tab bar appears only once login has finished, so a tab can be selected only
        // after this wait; index 1 is the hotel tab.
        waitFor(() -> shown(R.id.tl_home_tab));
        ((TabLayout) activity.findViewById(R.id.tl_home_tab)).getTabAt(1).select();
        waitFor(() -> shown(R.id.tv_hoteltab_query));
    }

    /** Picks the city in the city picker and searches: the hotel list shows. */
    void searchIn(String city) {
        activity.findViewById(R.id.tv_hoteltab_location).performClick();
        tapRow(R.id.rv_city_content, city);
        // Waiting for both the query button and a location label equal to the city shows that the
        // picker has closed and its choice was applied before the search is sent.
        waitFor(() -> shown(R.id.tv_hoteltab_query) && city.equals(text(R.id.tv_hoteltab_location)));
        activity.findViewById(R.id.tv_hoteltab_query).performClick();
        waitFor(() -> shown(R.id.rv_hotel_list_content));
    }

    @Test
    public void searchListsTheCitysHotelsAndFiltersThem() {
        openHotelTab();
        activity.findViewById(R.id.tv_hoteltab_arrive).performClick();
        FlightTest.pickDay(activity, 3);
        waitFor(() -> shown(R.id.tv_hoteltab_query));
        activity.findViewById(R.id.tv_hoteltab_depart).performClick();
        Calendar checkOut = FlightTest.pickDay(activity, 5);
        // The Calendar from the check-out pick is moved one day on. The wait requires the arrive
        // label to start with that date in month-day form, and the duration label to read the
        // one-night text.
        checkOut.add(Calendar.DATE, 1);
        String shownCheckOut = new SimpleDateFormat("MM月dd日").format(checkOut.getTime());
        waitFor(() -> shown(R.id.tv_hoteltab_query) && text(R.id.tv_hoteltab_arrive).startsWith(shownCheckOut)
                && text(R.id.tv_hoteltab_duration).equals("共1晚"));
        // No city has been chosen yet, so querying shows the city error instead of a list.
        activity.findViewById(R.id.tv_hoteltab_query).performClick();
        waitFor(() -> screenShows(activity.getString(R.string.hotel_city_illegal)));

        searchIn("北京");
        // Waiting on one hotel covers the load; the other names are then checked at once, and the
        // hotel of the other city must be absent.
        waitFor(() -> screenShows("北京王府井商务酒店"));
        assertTrue(screenShows("北京国贸大酒店") && screenShows("首都机场快捷酒店"));
        assertFalse(screenShows("上海外滩江景酒店"));

        FilterView stars = activity.findViewById(R.id.tv_hotel_list_filter);
        stars.performClick();
        // Filter rows live in the FilterView's panel and are reached through findCachedView once
        // the click has opened it.
        tapRow((RecyclerView) stars.findCachedView(R.id.rv_hotel_filter_star), "五星/豪华");
        stars.findCachedView(R.id.tv_hotel_filter_complete).performClick();
        // Completing the star choice reloads the list: one hotel drops out while the other stays.
        waitFor(() -> !screenShows("北京王府井商务酒店") && screenShows("北京国贸大酒店"));

        stars.performClick();
        // Reset followed by complete clears the star filter, so the dropped hotel must return
        // before the location filter is tried on its own.
        stars.findCachedView(R.id.tv_hotel_filter_reset).performClick();
        stars.findCachedView(R.id.tv_hotel_filter_complete).performClick();
        waitFor(() -> screenShows("北京王府井商务酒店"));
        FilterView place = activity.findViewById(R.id.tv_hotel_list_location);
        place.performClick();
        tapRow((RecyclerView) place.findCachedView(R.id.filter_content), "王府井");
        place.findCachedView(R.id.tv_hotel_filter_complete).performClick();
        // The location filter narrows the list the other way: only the hotel of the chosen area
        // stays, and the third hotel is gone too.
        waitFor(() -> !screenShows("北京国贸大酒店") && screenShows("北京王府井商务酒店"));
        assertFalse(screenShows("首都机场快捷酒店"));
    }

    @Test
    public void roomsAreBookedForNamedGuests() {
        openHotelTab();
        searchIn("上海");
        tapRow(R.id.rv_hotel_list_content, "上海外滩江景酒店");
        waitFor(() -> screenShows("江景大床房"));
        assertTrue(screenShows("城景双床房") && screenShows("中山东一路20号") && screenShows("¥1380"));
        // Each room row holds its own nested list of rate plans; the first plan's order button
        // opens the booking screen.
        RecyclerView plans = row((RecyclerView) activity.findViewById(R.id.rv_hotel_detail_rooms), "江景大床房")
                .findViewById(R.id.rv_item_hotel_room_detail);
        plans.getChildAt(0).findViewById(R.id.tv_item_hotel_room_detail_order).performClick();
        // A booking title that starts with the room name confirms the booking screen belongs to
        // the chosen room.
        waitFor(() -> shown(R.id.tv_pay_pay) && text(R.id.tv_hotel_book_title).startsWith("江景大床房"));

        activity.findViewById(R.id.rbJourneyCompany).performClick();
        // The phone field is taken as the second child of the journey radio group's parent, so a
        // layout change there breaks this line.
        EditText phone = (EditText) ((ViewGroup) activity.findViewById(R.id.rgJourneyType).getParent()).getChildAt(1);
        phone.setText(ServerState.EMPLOYEE_MOBILE);
        activity.findViewById(R.id.tv_pay_pay).performClick();
        // Paying at this point must fail with the hotel failure message, and the server must hold
        // no company order for the user.
        waitFor(() -> screenShows(activity.getString(R.string.msg_hotel_failed)));
        assertTrue(server.state().orders().of(user().id, ServerState.COMPANY_ID).isEmpty());

        RecyclerView guests = activity.findViewById(R.id.rv_hotel_book_passenger);
        // Guest rows follow the room count. With row 0 cleared and rows 1 and 2 filled, shrinking
        // to one room must leave the only row showing the name typed in row 1. Growing to two adds
        // a second row that is filled again.
        rooms(3);
        waitFor(() -> guests.getChildCount() == 3);
        guest(guests, 0).setText("");
        guest(guests, 1).setText("李娜");
        guest(guests, 2).setText("王强");
        rooms(1);
        waitFor(() -> guests.getChildCount() == 1);
        assertEquals("李娜", guest(guests, 0).getText().toString());
        rooms(2);
        waitFor(() -> guests.getChildCount() == 2);
        guest(guests, 1).setText("王强");
        activity.findViewById(R.id.tv_pay_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog()).contains(activity.getString(R.string.msg_company_order_create_success)));
        // Two rooms at the 1380 price seen on the detail screen give 2 × 1380 = 2760, and the
        // guest names are joined by commas in row order.
        Orders.Order order = server.state().orders().of(user().id, ServerState.COMPANY_ID).get(0);
        assertEquals(Orders.HOTEL, order.goodsType);
        assertEquals(2 * 1380, order.amount.intValue());
        assertEquals("李娜,王强", order.booking.get("nameArr").getAsString());
    }

    /** Sets the room count in the picker that the amount row opens. */
    void rooms(int count) {
        // Clicking the amount row opens a dialog that holds the wvProvider NumberPicker; the wait
        // checks for that view so that an older dialog is not used.
        activity.findViewById(R.id.tv_hotel_book_amount).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wvProvider) != null);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wvProvider)).setValue(count - 1);
        // The picker value is the count minus one, so rooms(3) sets 2; the right popup button
        // applies it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_right).performClick();
    }

    /**
     * Reads the name field of a laid-out row; getChildAt sees only rows on screen, which the tall
     * screen keeps whole.
     */
    static EditText guest(RecyclerView guests, int row) {
        return guests.getChildAt(row).findViewById(R.id.item_hotel_passenger_1);
    }

    /**
     * Looks the employee up in the server's current state, so orders are checked against the id
     * the server assigned.
     */
    ServerState.User user() {
        return server.state().userByMobile(ServerState.EMPLOYEE_MOBILE);
    }

    /**
     * False both when the view is absent from the current layout and when the view or an ancestor
     * is hidden.
     */
    boolean shown(int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    String text(int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /**
     * Matches whole texts only: contains compares each collected text for equality, so a substring
     * never counts.
     */
    boolean screenShows(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Waits for the list to be shown first, since findViewById returns null before its screen
     * exists.
     */
    void tapRow(int list, String text) {
        waitFor(() -> shown(list));
        tapRow((RecyclerView) activity.findViewById(list), text);
    }

    /** Clicks the row of the list that shows the text, once it shows. */
    void tapRow(RecyclerView list, String text) {
        // The row is looked up again after the wait because the condition's result is not kept.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    /**
     * Scans laid-out children in order and returns the first whose texts include the string, or
     * null if none does; a child that is neither a ViewGroup nor a TextView counts as showing
     * nothing.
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
