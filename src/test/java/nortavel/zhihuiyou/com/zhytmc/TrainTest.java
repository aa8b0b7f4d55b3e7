/*
 * Drives the train tab from login to results and booking against a fresh StubServer for each test.
 * openTrainTab logs in and selects the home screen's train tab. The helpers then read the texts of
 * the window, the result list or dialogs, and later advances Robolectric's clock where the app
 * posts delayed work. The first test checks the search options and list controls by the train
 * numbers shown; the second books a seat and reads the stored order back from server state.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.Orders;
import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Train search and results, seats, stops and booking, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {
    /**
     * A new server for each test, so the second test's order list holds only the order it books.
     */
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

    /** Logs in with the password and opens the train tab of the home screen. */
    void openTrainTab() {
        activity = StartTest.startAndAccept();
        AccountTest.loginByPassword(activity, ServerState.EMPLOYEE_MOBILE, ServerState.PASSWORD);
        waitFor(() -> shown(R.id.tl_home_tab));
        ((TabLayout) activity.findViewById(R.id.tl_home_tab)).getTabAt(2).select();
        // The default departure city shows once the tab has loaded.
        waitFor(() -> "成都".contentEquals(text(R.id.tv_traintab_depart)));
    }

    boolean shown(int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    CharSequence text(int id) {
        // Gives an empty text when the view isn't shown, so text comparisons inside waits don't
        // fail on a missing view.
        return shown(id) ? ((TextView) activity.findViewById(id)).getText() : "";
    }

    /**
     * Waits until the view shows before clicking, because the view may not be laid out yet when
     * the click is asked for.
     */
    void click(int id) {
        waitFor(() -> shown(id));
        activity.findViewById(id).performClick();
    }

    List<String> screen() {
        return texts(activity.getWindow().getDecorView());
    }

    /** The train numbers the result list shows, top down. */
    List<String> trains() {
        // Keeps only exact train numbers: "G90" passes, while station names and times don't.
        return texts(activity.findViewById(R.id.rv_flight_content)).stream().filter(s -> s.matches("[GDK]\\d+")).toList();
    }

    /** Clicks the shown view with the text, or the list row that holds it. */
    void tapText(View root, String text) {
        waitFor(() -> MyTabTest.find(root, text) != null);
        View v = MyTabTest.find(root, text);
        // Climbs to the outermost ancestor that sits directly in a RecyclerView, so a text inside
        // a row clicks the row; outside a list the found view itself is clicked.
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent())
            if (p.getParent() instanceof RecyclerView) v = p;
        v.performClick();
    }

    /** The shown dialog that shows the text. */
    static Dialog dialog(String text) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && texts(d).contains(text)));
        // Returns the first showing dialog that contains the text, once one does.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && texts(d).contains(text)).findFirst().get();
    }

    static void confirm(String text) {
        ((AlertDialog) dialog(text)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    void later(long millis) {
        // Advances the main looper's clock and runs the posted work that falls due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void searchSwapsTheRouteSortsFiltersAndGoesToTheNextDay() {
        openTrainTab();
        // With the condition box checked, the default search gives only G90; after the back press
        // the box is still checked.
        click(R.id.tv_traintab_condition);
        click(R.id.tv_traintab_query);
        waitFor(() -> !trains().isEmpty());
        assertEquals(List.of("G90"), trains());
        activity.onBackPressed();

        waitFor(() -> shown(R.id.tv_traintab_condition) && ((CheckBox) activity.findViewById(R.id.tv_traintab_condition)).isChecked());
        click(R.id.tv_traintab_condition);
        // Swaps the route; later(500) runs work posted within half a second before the wait for
        // the swapped departure city.
        click(R.id.iv_traintab_icon);
        later(500);
        waitFor(() -> "北京".contentEquals(text(R.id.tv_traintab_depart)));
        click(R.id.tv_traintab_query);
        waitFor(() -> trains().size() == 2);
        assertTrue(screen().contains("北京西"));
        // The first duration click sorts one way and the second reverses it, each checked as an
        // exact order.
        click(R.id.tv_sort_duration);
        waitFor(() -> trains().equals(List.of("G89", "K817")));
        click(R.id.tv_sort_duration);
        waitFor(() -> trains().equals(List.of("K817", "G89")));

        click(R.id.tv_filter_other);
        // The filter popup is found by its type text; choosing the high-speed type leaves only
        // G89.
        View popup = dialog("车型").getWindow().getDecorView();
        tapText(popup, "车型");
        tapText(popup, "高铁/动车");
        tapText(popup, activity.getString(R.string.confirm));
        waitFor(() -> trains().equals(List.of("G89")));

        // The date text is saved before the click, so the wait can see it change and the next
        // day's two trains arrive.
        CharSequence day = text(R.id.tv_date_date);
        click(R.id.tv_date_next);
        waitFor(() -> !day.toString().contentEquals(text(R.id.tv_date_date)) && trains().size() == 2);
    }

    @Test
    public void bookingNeedsAPassengerThenHoldsTheSeatAndGoesBackToTheMainScreen() {
        openTrainTab();
        click(R.id.tv_traintab_query);
        // With the condition box unchecked, the default search gives two trains, and the G90 row
        // is opened.
        waitFor(() -> trains().size() == 2);
        tapText(activity.findViewById(R.id.rv_flight_content), "G90");

        click(R.id.tv_train_detail_timeline);
        // The stops dialog must show the station names and the stop time before it is confirmed.
        Dialog stops = dialog(activity.getString(R.string.train_schedule));
        waitFor(() -> texts(stops).containsAll(List.of("西安北", "郑州东", "停4分钟")));
        confirm(activity.getString(R.string.train_schedule));
        RecyclerView seats = activity.findViewById(R.id.rv_train_detail_seat);
        View book = null;
        // Takes the book button of the first seat row whose button is enabled.
        for (int i = 0; i < seats.getChildCount() && book == null; i++) {
            View b = seats.getChildAt(i).findViewById(R.id.tv_train_detail_book);
            if (b.isEnabled()) book = b;
        }
        book.performClick();

        // Submitting with no passenger must show the passenger-needed message.
        click(R.id.tv_pay_pay);
        waitFor(() -> screen().contains(activity.getString(R.string.passenger_need)));
        click(R.id.tv_train_book_add);
        waitFor(() -> shown(R.id.et_train_passenger_card));
        ((EditText) activity.findViewById(R.id.tv_train_passenger_name)).setText("李娜");
        ((EditText) activity.findViewById(R.id.et_train_passenger_card)).setText("110105199007080028");
        ((EditText) activity.findViewById(R.id.et_train_passenger_phone)).setText(ServerState.EMPLOYEE_MOBILE);
        click(R.id.rb_train_passenger_woman);
        ((EditText) activity.findViewById(R.id.et_train_book_phone)).setText(ServerState.EMPLOYEE_MOBILE);
        // The company journey option is what makes the stored order's companyPay true.
        click(R.id.rbJourneyCompany);
        click(R.id.tv_pay_pay);

        confirm(activity.getString(R.string.msg_submit_success));
        // The first order that the server state holds for the employee and the company.
        Orders.Order order = server.state().orders().of(server.state().userByMobile(ServerState.EMPLOYEE_MOBILE).id,
                ServerState.COMPANY_ID).get(0);
        assertTrue(order.companyPay);
        waitFor(() -> {
            // Each round advances the clock 3.1 s until the main bottom navigation shows again.
            later(3100);
            return shown(R.id.bnv_main_tab);
        });
        // Booking holds the seat without paying: the order stays unpaid and stores the typed
        // passenger name.
        assertEquals(Orders.TRAIN_UNPAID, order.status);
        assertEquals("李娜", order.booking.getAsJsonArray("name").get(0).getAsString());
    }
}
