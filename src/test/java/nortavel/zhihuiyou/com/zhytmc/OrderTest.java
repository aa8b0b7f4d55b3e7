/*
 * Drives the order screens of the app end to end against a fresh StubServer for each test. Each
 * test seeds orders straight into the server state, logs in as the employee user, opens an entry
 * of the order tab's menu and then a detail page, and clicks through the page's bottom-bar
 * actions. The tests check what the window shows, read through Screens.texts. They also check the
 * seeded Orders.Order objects, whose status and paid fields change as the server handles the app's
 * requests. Every wait goes through Screens.waitFor, so each click is followed by a wait before
 * the next read.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Orders;
import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Orders and paying an unpaid order, from the order tab on. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    StubServer server;
    /**
     * Set by openOrders and null until then; every helper that reads the screen needs it.
     */
    MainActivity activity;
    /**
     * The employee account that owns every seeded order and that openOrders logs in with.
     */
    ServerState.User user;

    @Before
    public void start() {
        server = StubServer.start();
        user = server.state().userByMobile(ServerState.EMPLOYEE_MOBILE);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Adds an order of the given Orders kind for the employee and the company. The booking goes
     * through Gson's lenient parser, which is why the literals use single quotes and bare keys.
     * The amount becomes a BigDecimal, so "900" stays exact.
     */
    Orders.Order order(int type, String booking, String amount) {
        return server.state().addOrder(type, user, ServerState.COMPANY_ID, new BigDecimal(amount),
                JsonParser.parseString(booking).getAsJsonObject());
    }

    Orders.Order flight() {
        // A one-passenger flight left in the status the server gives new orders; the detail tests
        // expect its page to show the unpaid status text.
        return order(Orders.FLIGHT, "{one_no:'MU5101',one_depart:'PEK',one_arrival:'SHA',one_departTerminal:'T2',"
                + "one_departDate:'2030-05-01 08:00',one_departTime:'08:00',one_arrivalTime:'10:15',one_cabin:'Y',"
                + "price:'800',contactsName:'李娜',contactsPhone:'13800000002',"
                + "passengerList:[{name:'李娜',certType:'NI',certNo:'110105199007080028',ticketAirline:'MU'}]}", "900");
    }

    Orders.Order train(int status) {
        Orders.Order o = order(Orders.TRAIN, "{trainNo:'G101',fromStation:'北京南',toStation:'上海虹桥',trainDate:'2030-05-01',"
                + "fromTime:'08:00',toTrainDate:'2030-05-01',toTime:'13:30',seatName:'二等座',price:'553',person:'李娜',"
                + "cellphone:'13800000002',name:['李娜'],cardNo:['110105199007080028'],idArr:['1'],gender:['0']}", "558");
        // Changes the object the server returned and keeps: the app sees the status on its next
        // request, and the tests later read the same object to see the server's changes.
        o.status = status;
        return o;
    }

    Orders.Order hotel(boolean paid) {
        Orders.Order o = order(Orders.HOTEL, "{hotelId:'H10001',roomTypeId:'R1',ratePlanId:100011,paymentType:'Prepay',"
                + "hotelName:'北京国贸大酒店 高级大床房',roomName:'高级大床房',"
                + "arrivalDate:'2030-12-31 00:00:00',departureDate:'2031-01-02 00:00:00',nameArr:'李娜',"
                + "contact:{name:'李娜',mobile:'13800000002'},serviceFee:20}", "620");
        // Marks the order paid through the server state with the personal-balance way, bypassing
        // the app's pay flow.
        if (paid) server.state().orders().markPaid(o, null, Orders.WAY_PERSONAL_BALANCE);
        return o;
    }

    /** Logs in through the login screen and opens the order list of the order tab's menu entry. */
    void openOrders(int menu) {
        // Every open starts a new activity and goes through the licence dialog and the password
        // login.
        activity = StartTest.startAndAccept();
        AccountTest.loginByPassword(activity, ServerState.EMPLOYEE_MOBILE, ServerState.PASSWORD);
        waitFor(() -> shown(R.id.bnv_main_tab));
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main_tab)).setSelectedItemId(R.id.orderFragment);
        // More than three rows means the menu has filled in. The menu argument is a row index of
        // this list: the tests use 0 for all orders, 1 for flights, 2 for hotels and 3 for trains.
        waitFor(() -> shown(R.id.rv_order_items) && ((RecyclerView) activity.findViewById(R.id.rv_order_items)).getChildCount() > 3);
        ((RecyclerView) activity.findViewById(R.id.rv_order_items)).getChildAt(menu).performClick();
        waitFor(() -> page() == R.id.orderFilterFragment);
    }

    /** Opens the first order of the list. */
    void openFirst(int detailPage) {
        // The rows arrive from the server asynchronously, so the list must exist and hold a row
        // before the click.
        waitFor(() -> list() != null && list().getChildCount() > 0);
        list().getChildAt(0).performClick();
        waitFor(() -> page() == detailPage);
    }

    RecyclerView list() {
        return activity.findViewById(R.id.rv_recyclerview);
    }

    int page() {
        // Compared with the navigation destination ids of the fragments, such as
        // R.id.orderFilterFragment.
        return activity.getNavController().getCurrentDestination().getId();
    }

    boolean shown(int id) {
        View v = activity.findViewById(id);
        // isShown also needs every ancestor to be visible, so a view inside a hidden page counts
        // as not shown.
        return v != null && v.isShown();
    }

    boolean shows(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    void waitForText(String text) {
        waitFor(() -> shows(text));
    }

    /** Clicks the action of the order's bottom bar with that label. */
    void action(int list, int label) {
        String text = activity.getString(label);
        waitFor(() -> texts(activity.findViewById(list)).contains(text));
        waitFor(() -> texts(activity.findViewById(list)).contains(text));
        RecyclerView ops = activity.findViewById(list);
        // Every row whose texts contain the label is clicked, not only the first match.
        for (int i = 0; i < ops.getChildCount(); i++) {
            if (texts(ops.getChildAt(i)).contains(text)) ops.getChildAt(i).performClick();
        }
    }

    /** The dialog on top, leaving out the loading dialog of the pages. */
    Dialog lastDialog() {
        waitFor(() -> top() != null);
        return top();
    }

    static Dialog top() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // An AlertDialog whose positive button isn't shown counts as the loading dialog. The
            // scan runs from the newest shown dialog back and returns the first one still showing
            // that isn't a loading dialog.
            boolean loading = d instanceof AlertDialog && !((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).isShown();
            if (d.isShowing() && !loading) return d;
        }
        return null;
    }

    /**
     * The top dialog must be an androidx AlertDialog or the cast throws.
     */
    void confirm() {
        ((AlertDialog) lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theOrderTabListsTheOrdersByKindAndStatus() {
        flight();
        train(Orders.TRAIN_UNPAID);
        hotel(true);
        openOrders(0);
        waitForText("G101");
        assertTrue(shows("北京国贸大酒店"));
        assertTrue(shows("订房成功"));
        // Counts the adapter's data rather than the child views, so orders outside the laid-out
        // rows still count: all three seeded orders must be there.
        assertEquals(3, ((app.adapter.EmptyViewAdapter<?>) list().getAdapter()).getData().size());

        TabLayout tabs = activity.findViewById(R.id.tlOrderFilter);
        // Filter tab 2 keeps only the paid hotel order: one row, the booked status text shown and
        // the train number gone.
        tabs.getTabAt(2).select();
        waitFor(() -> list() != null && ((app.adapter.EmptyViewAdapter<?>) list().getAdapter()).getData().size() == 1 && shows("订房成功"));
        assertFalse(shows("G101"));
    }

    @Test
    public void aFlightOrderShowsItsRulesAndTheCancelHint() {
        Orders.Order o = flight();
        openOrders(1);
        openFirst(R.id.flightOrderDetailFragment);
        waitForText("待支付");
        // The detail page joins the order-number label and the sale order number with two spaces.
        assertTrue(shows(activity.getString(R.string.order_no) + "  " + o.saleOrderNo));
        assertTrue(shows("李娜"));

        // The refund-rule link opens a dialog whose text must contain the refund-fee rule.
        activity.findViewById(R.id.tv_order_flight_refund).performClick();
        waitFor(() -> texts(lastDialog()).stream().anyMatch(t -> t.contains("退票收取票面价10%")));
        lastDialog().dismiss();

        // On an unpaid flight the cancel action only shows the message that sends the user to
        // customer service; the order itself is not checked.
        action(R.id.rv_order_flight_op, R.string.action_need_cancel);
        waitFor(() -> texts(lastDialog()).contains(activity.getString(R.string.msg_cancel_by_service)));
    }

    @Test
    public void aTrainOrderIsCancelledAndATicketRefunded() {
        Orders.Order ticketed = train(Orders.TRAIN_TICKETED);
        Orders.Order unpaid = train(Orders.TRAIN_UNPAID);
        // Two train orders are seeded, and the unpaid one, added last, is expected as the first
        // row.
        openOrders(3);
        openFirst(R.id.trainOrderDetailFragment);
        waitForText("待支付");
        assertTrue(shows("北京南"));
        action(R.id.rv_order_train_op, R.string.action_need_cancel);
        confirm();
        waitForText("已废");
        assertEquals(Orders.TRAIN_VOID, unpaid.status);

        // Back on the list, row 1 holds the ticketed order, whose refund moves it to the refunding
        // status.
        activity.onBackPressed();
        waitFor(() -> page() == R.id.orderFilterFragment && list() != null && list().getChildCount() > 1);
        list().getChildAt(1).performClick();
        waitForText("已出票");
        action(R.id.rv_order_train_op, R.string.order_refund);
        confirm();
        waitForText("退票中");
        assertEquals(Orders.TRAIN_REFUNDING, ticketed.status);
    }

    @Test
    public void aBookedHotelRoomIsRefunded() {
        Orders.Order o = hotel(true);
        openOrders(2);
        openFirst(R.id.hotelOrderDetailFragment);
        // The room line carries an area and a bed size that the seeded booking doesn't hold, so
        // the page fills it from data other than the booking.
        waitForText("高级大床房 | 35㎡ 大床1.8米");
        assertTrue(shows("订房成功"));
        // Two nights: the arrival and departure dates in the booking are two days apart.
        assertTrue(shows("共2晚"));
        // The contact mobile shows masked, with its middle four digits replaced by stars.
        assertTrue(shows("138****0002"));
        action(R.id.rv_order_hotel_op, R.string.order_refund_hotel);
        confirm();
        waitForText("申请退房中");
        assertEquals(Orders.HOTEL_REFUNDING, o.status);
    }

    @Test
    public void anUnpaidOrderIsPaidWithTheBalanceAndThePayPassword() {
        Orders.Order o = flight();
        openOrders(1);
        openFirst(R.id.flightOrderDetailFragment);
        action(R.id.rv_order_flight_op, R.string.order_pay);
        Dialog pay = lastDialog();
        waitFor(() -> texts(pay).contains("余额支付"));
        pay.findViewById(R.id.btn_pay_pay).performClick();

        // The pay button opens the password keyboard dialog, which is now the top dialog.
        Dialog password = lastDialog();
        typePassword(password, "654321");
        // A wrong password only raises a toast, and the password dialog stays open for the next
        // try.
        waitFor(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        clearPassword(password);
        typePassword(password, ServerState.PASSWORD);
        // With the right password the server still leaves the payment unsettled, so the app shows
        // the NOT_SETTLED toast and the order stays unpaid.
        waitFor(() -> NOT_SETTLED.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(o.paid);

        // Once settling is on, the same open dialog is cleared and the right password is typed
        // again. This time the order is paid, the page shows the ticketed status and the dialog
        // closes.
        server.state().orders().settlePayments(true);
        clearPassword(password);
        typePassword(password, ServerState.PASSWORD);
        waitForText("已出票");
        assertTrue(o.paid);
        assertFalse(password.isShowing());
    }

    /**
     * The exact toast text for a payment that was accepted but not settled; it is compared with
     * ShadowToast's latest toast.
     */
    static final String NOT_SETTLED = "支付未完成，请稍后在订单中查看";

    @Test
    public void theOnlineChannelAnswersThroughTheActivityAndLeavesTheOrderUnpaid() {
        Orders.Order o = flight();
        openOrders(1);
        openFirst(R.id.flightOrderDetailFragment);
        action(R.id.rv_order_flight_op, R.string.order_pay);
        Dialog pay = lastDialog();
        waitFor(() -> texts(pay).contains("微信支付"));
        RecyclerView ways = pay.findViewById(R.id.rv_pay_way);
        // Row 1 of the pay-way list is picked after waiting for the online option to show.
        ways.getChildAt(1).performClick();
        pay.findViewById(R.id.btn_pay_pay).performClick();
        // The app answers with its pay-cancel message, and the order stays unpaid.
        waitForText(activity.getString(R.string.msg_pay_cancel));
        assertFalse(o.paid);
    }

    /** Keys of the pay-password keyboard: 1-9 at 0-8, 0 at 10, delete at 11. */
    void typePassword(Dialog dialog, String digits) {
        RecyclerView keys = dialog.findViewById(R.id.rv_pay_password);
        // Worked example: '6' becomes '6' - '1' = 5, and '0' maps to 10, so "654321" clicks keys
        // 5, 4, 3, 2, 1 and 0.
        for (char ch : digits.toCharArray()) keys.getChildAt(ch == '0' ? 10 : ch - '1').performClick();
    }

    void clearPassword(Dialog dialog) {
        RecyclerView keys = dialog.findViewById(R.id.rv_pay_password);
        // Six presses of the delete key clear the six-digit passwords typed here; a longer entry
        // would keep its first digits.
        for (int i = 0; i < 6; i++) keys.getChildAt(11).performClick();
    }
}
