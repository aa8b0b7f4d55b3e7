/*
 * Robolectric tests of the older order list, the order-detail screens and the web page screen,
 * against a stub server shared by the class. Orders are seeded for the employee in the server's
 * state with a JSON body, and their status field is set directly on the returned object. Each
 * detail screen is started with the extras it reads, either transationOrderNo or id. The test then
 * drives a cancel, refund or payment and waits for that same Order object to change. The web test
 * checks the loaded URL, the JavaScript bridge that opens orders, and closing on a given URL.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.FlightorderDetailActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.HotelorderDetailActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.OrderListActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.TrainorderDetailActivity;
import nortavel.zhihuiyou.com.zhytmc.widget.X5WebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import stubserver.Orders;
import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static nortavel.zhihuiyou.com.zhytmc.activity.LegacyAccountTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older order-detail screens, started with the order number as the web page's bridge starts them. */
@RunWith(RobolectricTestRunner.class)
public class LegacyOrderTest {
    /**
     * Shared by all tests, so orders added by one test remain in the server state for the rest.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static Orders.Order trainOrder(int status) {
        // The JSON uses single quotes and unquoted keys, which Gson's lenient parser accepts; the
        // order belongs to the employee and the stub's company.
        Orders.Order o = server.state().addOrder(Orders.TRAIN, server.state().userByMobile(ServerState.EMPLOYEE_MOBILE),
                ServerState.COMPANY_ID, new BigDecimal("558"), JsonParser.parseString("{trainNo:'G101',fromStation:'北京南',"
                        + "toStation:'上海虹桥',trainDate:'2030-05-01',fromTime:'08:00',toTrainDate:'2030-05-01',toTime:'13:30',"
                        + "seatName:'二等座',price:'553',person:'李娜',cellphone:'13800000002',name:['李娜'],"
                        + "cardNo:['110105199007080028'],idArr:['1'],gender:['0']}").getAsJsonObject());
        // Set after creation on the object the server holds, as the later waits on o.status rely
        // on, so the server reports this status from now on.
        o.status = status;
        return o;
    }

    @Test
    public void orderListShowsTheTrainOrders() {
        login(ServerState.EMPLOYEE_MOBILE);
        trainOrder(Orders.TRAIN_TICKETED);
        OrderListActivity a = LegacyAccountTest.start(OrderListActivity.class);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Passes once any text contains the seeded departure station.
        waitFor(() -> texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("北京南")));
    }

    @Test
    public void unpaidTrainOrderIsCancelled() {
        login(ServerState.EMPLOYEE_MOBILE);
        Orders.Order o = trainOrder(Orders.TRAIN_UNPAID);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainorderDetailActivity.class)
                .putExtra("transationOrderNo", o.transationOrderNo);
        TrainorderDetailActivity a = Robolectric.buildActivity(TrainorderDetailActivity.class, intent).setup().get();
        // The seeded train number appearing shows the detail has loaded.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("G101"));

        a.findViewById(R.id.tv_order_state_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the cancel must move the server's order to TRAIN_VOID; polling the same
        // object sees the server's change.
        waitFor(() -> o.status == Orders.TRAIN_VOID);
    }

    @Test
    public void bookedHotelOrderIsRefunded() {
        login(ServerState.EMPLOYEE_MOBILE);
        Orders.Order o = server.state().addOrder(Orders.HOTEL, server.state().userByMobile(ServerState.EMPLOYEE_MOBILE),
                ServerState.COMPANY_ID, new BigDecimal("620"), JsonParser.parseString("{hotelId:'H10001',roomTypeId:'R1',"
                        + "ratePlanId:100011,paymentType:'Prepay',hotelName:'北京国贸大酒店 高级大床房',roomName:'高级大床房',"
                        + "arrivalDate:'2030-05-01 00:00:00',departureDate:'2030-05-03 00:00:00',nameArr:'李娜',"
                        + "contact:{name:'李娜',mobile:'13800000002'},serviceFee:20}").getAsJsonObject());
        // Marked booked so the detail offers a refund instead of payment.
        o.status = Orders.HOTEL_BOOKED;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelorderDetailActivity.class)
                .putExtra("id", String.valueOf(o.saleOrderNo));
        HotelorderDetailActivity a = Robolectric.buildActivity(HotelorderDetailActivity.class, intent).setup().get();
        TextView refund = a.findViewById(R.id.tv_order_state_pay);
        // The action button shows the hotel_refund label only once the booked order has loaded.
        waitFor(() -> a.getString(R.string.hotel_refund).contentEquals(refund.getText()));

        refund.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the refund must move the server's order to HOTEL_REFUNDING.
        waitFor(() -> o.status == Orders.HOTEL_REFUNDING);
    }

    @Test
    public void unpaidFlightOrderIsPaid() {
        login(ServerState.EMPLOYEE_MOBILE);
        // settlePayments(true) is set on the stub's orders before the payment, which this test
        // ends by checking through o.paid.
        server.state().orders().settlePayments(true);
        Orders.Order o = server.state().addOrder(Orders.FLIGHT, server.state().userByMobile(ServerState.EMPLOYEE_MOBILE),
                ServerState.COMPANY_ID, new BigDecimal("900"), JsonParser.parseString("{one_no:'MU5101',one_depart:'PEK',"
                        + "one_arrival:'SHA',one_departTerminal:'T2',one_departDate:'2030-05-01 08:00',one_departTime:'08:00',"
                        + "one_arrivalTime:'10:15',one_cabin:'Y',price:'800',contactsName:'李娜',contactsPhone:'13800000002',"
                        + "passengerList:[{name:'李娜',certType:'NI',certNo:'110105199007080028',ticketAirline:'MU'}]}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightorderDetailActivity.class)
                .putExtra("id", String.valueOf(o.saleOrderNo)).putExtra("transationOrderNo", o.transationOrderNo);
        FlightorderDetailActivity a = Robolectric.buildActivity(FlightorderDetailActivity.class, intent).setup().get();
        // The departure line with terminal T2 appearing shows the detail has loaded.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("北京首都国际机场T2"));

        a.findViewById(R.id.tv_order_state_pay).performClick();
        // Paying opens an androidx list dialog; the test waits until it is the latest dialog and
        // has a ListView.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) password.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(ServerState.PASSWORD);
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions must hold: the server marked the order paid and the screen finished.
        waitFor(() -> o.paid && a.isFinishing());
    }

    @Test
    public void webPageOpensTheOrderAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBActivity.class).putExtra("URL", "https://h5.example/order");
        WBActivity a = Robolectric.buildActivity(WBActivity.class, intent).setup().get();
        // The cast shows that X5WebView.getView hands back a framework WebView, whose shadow
        // records loaded URLs and registered JavaScript interfaces.
        android.webkit.WebView page = (android.webkit.WebView) ((X5WebView) a.findViewById(R.id.main_webview)).getView();
        assertEquals("https://h5.example/order", shadowOf(page).getLastLoadedUrl());

        ((WBActivity.WebJsBridge) shadowOf(page).getJavascriptInterface("android")).toOrderTrain("1", "T100");
        // The bridge registered as "android" must start the train detail carrying the given order
        // number, then the main screen, in that order, as the two queue pops show.
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(TrainorderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("T100", order.getStringExtra("transationOrderNo"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Offering this URL to the page's WebViewClient must finish the activity.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.example/Tmclosalhostindex");
        assertTrue(a.isFinishing());
    }
}
