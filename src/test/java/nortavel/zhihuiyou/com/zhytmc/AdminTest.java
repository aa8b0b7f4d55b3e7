/*
 * Robolectric tests of the company administration screens. Each test has its own stub server, logs
 * in as the admin and switches to a bottom tab. Helpers find views by id, by shown text through
 * MyTabTest.find, or by hint, and always wait with Screens.waitFor first. Wheel pickers and date
 * dialogs are reached through ShadowDialog's latest dialog. Snackbar messages are waited for and
 * then waited out, because a later message would queue behind one still showing.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** The company administration, from the login screen and the manager and my tabs. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    StubServer server;
    MainActivity activity;

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        // lets the shown snackbars time out, so the next test's messages are not queued behind them
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        server.stop();
    }

    /**
     * Returns false when the id is not in the current layout, or when the view or one of its
     * ancestors is hidden.
     */
    boolean shown(int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    boolean screenShows(String text) {
        return Screens.texts(activity.getWindow().getDecorView()).contains(text);
    }

    void tap(int string) {
        // The view is looked up twice: once inside the poll, and again to click it after the poll
        // ends.
        String text = activity.getString(string);
        waitFor(() -> MyTabTest.find(activity.getWindow().getDecorView(), text) != null);
        MyTabTest.find(activity.getWindow().getDecorView(), text).performClick();
    }

    void click(int id) {
        // Waits until the view shows, so a page still opening is not clicked too early.
        waitFor(() -> shown(id));
        activity.findViewById(id).performClick();
    }

    void loginToTab(int tab) {
        activity = StartTest.startAndAccept();
        AccountTest.loginByPassword(activity, ServerState.ADMIN_MOBILE, ServerState.PASSWORD);
        // The bottom navigation only shows once login reaches the main page. Setting the item id
        // then switches tabs.
        waitFor(() -> shown(R.id.bnv_main_tab));
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main_tab)).setSelectedItemId(tab);
    }

    void loginToManagerTab() {
        loginToTab(R.id.managerFragment);
        // The empty-invoice text is taken as the sign that the manager tab has loaded.
        waitFor(() -> screenShows(activity.getString(R.string.empty_invoice)));
    }

    /** Picks the entries of the wheel pickers that the view opens one after the other. */
    void pick(int id, int... positions) {
        waitFor(() -> shown(id));
        pick(activity.findViewById(id), positions);
    }

    void pick(View view, int... positions) {
        // The dialog showing before the click. The first wait below only accepts a different one.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        for (int position : positions) {
            // An effectively final copy of before for the lambda. Each later picker must differ
            // from the one just confirmed.
            Dialog last = before;
            waitFor(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                // A dialog counts as the picker once it is new, showing and holds the wvProvider
                // wheel. The previous picker, still closing, is skipped.
                return d != last && d != null && d.isShowing() && d.findViewById(R.id.wvProvider) != null;
            });
            Dialog d = ShadowDialog.getLatestDialog();
            ((NumberPicker) d.findViewById(R.id.wvProvider)).setValue(position);
            d.findViewById(R.id.tv_popup_right).performClick();
            before = d;
        }
    }

    void waitForText(int res) {
        String text = activity.getString(res);
        waitFor(() -> screenShows(text));
    }

    /** Waits for the snackbar with the message, then for it to go, so that the next message is not queued behind it. */
    void waitForMessage(int res) {
        String text = activity.getString(res);
        waitFor(() -> {
            // Each poll moves the main looper on 100 ms, so the snackbar can be posted and laid
            // out.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            TextView bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            return bar != null && bar.isShown() && text.contentEquals(bar.getText());
        });
        Screens.waitForSnackbarsToGo(activity);
    }

    void type(int hint, String text) {
        ((TextView) field(hint)).setText(text);
    }

    /** The shown field whose hint is the string. */
    TextView field(int hint) {
        String h = activity.getString(hint);
        // Polls first, because the field may sit on a page that is still being drawn.
        waitFor(() -> findHint(activity.getWindow().getDecorView(), h) != null);
        return (TextView) findHint(activity.getWindow().getDecorView(), h);
    }

    static View findHint(View v, String hint) {
        // Hidden subtrees are skipped, so a field on a page behind the current one is never
        // returned.
        if (!v.isShown()) return null;
        // String.valueOf turns a null hint into "null", so views without a hint are compared
        // without a NullPointerException.
        if (v instanceof TextView && hint.equals(String.valueOf(((TextView) v).getHint()))) return v;
        // Depth-first in child order; the first match wins.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findHint(((android.view.ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the parent of the shown text (the rows' clickable frames). */
    void tapParent(int string) {
        String text = activity.getString(string);
        // The text view itself is not clickable here, so its parent receives the click.
        waitFor(() -> MyTabTest.find(activity.getWindow().getDecorView(), text) != null);
        ((View) MyTabTest.find(activity.getWindow().getDecorView(), text).getParent()).performClick();
    }

    /** Clicks the manager tab's n-th (0-based) section link. */
    void openSection(int n) {
        // Waits until more than n rows are attached. getChildAt counts only laid-out rows, so
        // section n must be on screen.
        waitFor(() -> shown(R.id.rv_manager) && ((RecyclerView) activity.findViewById(R.id.rv_manager)).getChildCount() > n);
        ((RecyclerView) activity.findViewById(R.id.rv_manager)).getChildAt(n).findViewById(R.id.tv_manager_detail).performClick();
    }

    @Test
    public void invoiceTitlesAreAddedFromTheManagerTabSetDefaultAndDeleted() {
        loginToManagerTab();
        tapParent(R.string.action_ticket);
        click(R.id.btn_invoice_save);
        // Saving an empty form must first complain about the invoice type.
        waitForMessage(R.string.hint_invoice_type);
        pick(R.id.tv_ticket_head_type, 1);
        click(R.id.btn_invoice_save);
        // With a type chosen, the next complaint is the missing title.
        waitForMessage(R.string.hint_invoice_head);
        type(R.string.hint_invoice_head, "Zhang Personal");
        click(R.id.btn_invoice_save);
        // A successful save returns to the manager tab, which lists the new title.
        waitFor(() -> shown(R.id.rv_manager) && screenShows("Zhang Personal"));
        // Section 0 is taken as the invoice titles list.
        openSection(0);
        waitFor(() -> shown(R.id.rv_search_content) && screenShows("Zhang Personal"));
        tap(R.string.action_set_default);
        // Setting the default must show the default label on the row.
        waitFor(() -> screenShows(activity.getString(R.string.invoice_default)));
        tap(R.string.action_edit_delete);
        waitFor(() -> !screenShows("Zhang Personal"));
    }

    @Test
    public void deliveryAddressesAreAddedWithTheAreaPickerAndDeleted() {
        loginToManagerTab();
        tapParent(R.string.action_delivery);
        click(R.id.btn_delivery_save);
        // Saving an empty form must first ask for the delivery way.
        waitForMessage(R.string.delivery_way_hint);
        // The delivery-way field has no id of its own, so it is found by its hint and then picked.
        pick(field(R.string.delivery_way_hint), 0);
        type(R.string.hint_delivery_receiver, "Li Receiver");
        type(R.string.hint_delivery_phone, "13900000000");
        type(R.string.hint_delivery_adress, "1 Keji Road");
        click(R.id.btn_delivery_save);
        // With receiver, phone and address filled, the next complaint is the missing email.
        waitForMessage(R.string.hint_delivery_email);
        type(R.string.hint_delivery_email, "li@example.com");
        pick(field(R.string.delivery_freq_hint), 1);
        // The area field opens three wheels in turn, and the indices 2, 1 and 1 must show as the
        // area text checked on the next line.
        pick(R.id.et_delivery_area, 2, 1, 1);
        waitFor(() -> screenShows("广东省 深圳市 南山区"));
        click(R.id.btn_delivery_save);
        // The list row joins receiver and phone with two spaces and puts the area before the
        // street address.
        waitFor(() -> screenShows("Li Receiver  13900000000") && screenShows("广东省 深圳市 南山区 1 Keji Road"));
        // Section 1 is taken as the delivery addresses list.
        openSection(1);
        waitFor(() -> shown(R.id.rv_search_content) && screenShows("广东省 深圳市 南山区 1 Keji Road"));
        tap(R.string.action_edit_delete);
        waitFor(() -> !screenShows("Li Receiver  13900000000"));
    }

    @Test
    public void costCentresAreAddedFromTheMyTabAndDeleted() {
        loginToTab(R.id.myFragment);
        tap(R.string.cost_center);
        tapParent(R.string.action_cost);
        click(R.id.btn_cost_save);
        // An empty cost centre form must first ask for the name.
        waitForMessage(R.string.hint_cost_name);
        type(R.string.hint_cost_name, "Sales");
        type(R.string.hint_cost_remarks, "East region");
        click(R.id.btn_cost_save);
        waitFor(() -> shown(R.id.rv_search_content) && screenShows("Sales") && screenShows("East region"));
        tap(R.string.action_edit_delete);
        // Deleting a cost centre shows a success message before the row disappears.
        waitForMessage(R.string.msg_delete_success);
        waitFor(() -> !screenShows("Sales"));
    }

    /** Picks the birth date in the date dialog the view opens. */
    void pickDate(int hint) {
        Dialog before = ShadowDialog.getLatestDialog();
        field(hint).performClick();
        // Waits for a new dialog that is a DatePickerDialog, not just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so 4 is May and the date is 20 May 1988.
        d.updateDate(1988, 4, 20);
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    /** Clicks the row of the list that shows the text. */
    void tapRow(int list, String text) {
        waitFor(() -> shown(list) && MyTabTest.find(activity.findViewById(list), text) != null);
        View v = MyTabTest.find(activity.findViewById(list), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    void openEmployee(String name) {
        tap(R.string.employee_manage);
        tapRow(R.id.rvEmployeeManage, name);
    }

    @Test
    public void frequentPassengersAreAddedFromTheMyTabEditedAndDeleted() {
        loginToTab(R.id.myFragment);
        tap(R.string.title_daily_passenger);
        tapParent(R.string.daily_passenger_add);
        type(R.string.hint_person_name, "Chen Jie");
        // Card type index 1 must later show as "护照" in front of the card number.
        pick(field(R.string.hint_card_type), 1);
        type(R.string.hint_card_no, "E12345678");
        pickDate(R.string.hint_birth_day);
        type(R.string.hint_phone, "13912345678");
        click(R.id.btnPassenger);
        waitFor(() -> shown(R.id.rvDailyPassenger) && screenShows("Chen Jie") && screenShows("护照 E12345678"));
        // Tapping the row reopens the passenger form for editing; only the phone is changed.
        tapRow(R.id.rvDailyPassenger, "Chen Jie");
        type(R.string.hint_phone, "13712345678");
        click(R.id.btnPassenger);
        // The list shows the phone after the phone_no label and one space.
        waitFor(() -> shown(R.id.rvDailyPassenger) && screenShows(activity.getString(R.string.phone_no) + " 13712345678"));
        tap(R.string.action_edit_delete);
        waitFor(() -> !screenShows("Chen Jie"));
    }

    @Test
    public void employeesAreSearchedAndTheirCardEdited() {
        loginToTab(R.id.myFragment);
        tap(R.string.employee_manage);
        waitFor(() -> shown(R.id.rvEmployeeManage) && screenShows(ServerState.EMPLOYEE_NAME));
        android.widget.EditText search = activity.findViewById(R.id.etEmployeeManage);
        search.setText(ServerState.EMPLOYEE2_MOBILE);
        // Fires the editor action the keyboard's search key sends, which starts the search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Searching by the second employee's mobile must list that employee and hide the first.
        waitFor(() -> screenShows(ServerState.EMPLOYEE2_NAME) && !screenShows(ServerState.EMPLOYEE_NAME));
        openEmployee(ServerState.EMPLOYEE2_NAME);
        pick(field(R.string.hint_card_type), 1);
        type(R.string.hint_card_no, "G87654321");
        click(R.id.rb_employee_female);
        click(R.id.btnPassenger);
        // The edited card and the female choice must both appear in the employee list.
        waitFor(() -> shown(R.id.rvEmployeeManage) && screenShows("护照 G87654321") && screenShows(activity.getString(R.string.woman)));
    }

    @Test
    public void passengerAndEmployeeFormsRejectAnEmptyNameABadPhoneAndABadIdNumber() {
        loginToTab(R.id.myFragment);
        tap(R.string.title_daily_passenger);
        tapParent(R.string.daily_passenger_add);
        click(R.id.btnPassenger);
        // An empty form is checked for the name first, with the name hint as the message.
        waitForMessage(R.string.hint_person_name);
        type(R.string.hint_person_name, "Chen Jie");
        pick(field(R.string.hint_card_type), 0);
        // This card number passes, so the next failure must come from the phone.
        type(R.string.hint_card_no, "11010519491231002X");
        pickDate(R.string.hint_birth_day);
        type(R.string.hint_phone, "12345678901");
        click(R.id.btnPassenger);
        waitForMessage(R.string.phone_illegal);
        // Two back presses leave the form and the passenger list, so openEmployee starts from the
        // my tab.
        activity.onBackPressed();
        activity.onBackPressed();
        openEmployee(ServerState.EMPLOYEE_NAME);
        pick(field(R.string.hint_card_type), 0);
        // The same digits as the accepted number but with a different last character, which must
        // be rejected as a card number.
        type(R.string.hint_card_no, "110105194912310021");
        click(R.id.btnPassenger);
        waitForMessage(R.string.error_card_no);
    }
}
