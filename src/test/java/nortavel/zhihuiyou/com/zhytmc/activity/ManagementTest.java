package nortavel.zhihuiyou.com.zhytmc.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.BillActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.BillEditorActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.CostActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.CostEditActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.DeliveryActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.DepartmentActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.DepartmentAddActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.DeliveryEditActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.InvoiceActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.InvoiceEditActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.ReportActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.TicketActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.TicketAddActivity;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static nortavel.zhihuiyou.com.zhytmc.activity.LegacyAccountTest.login;
import static nortavel.zhihuiyou.com.zhytmc.activity.LegacyAccountTest.start;
import static nortavel.zhihuiyou.com.zhytmc.activity.LegacyAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older management screens, each started by its Intent as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class ManagementTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    static <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void reportShowsTheSpendShares() {
        ReportActivity report = start(ReportActivity.class);
        PieChart all = report.findViewById(R.id.mPieChart_all);
        assertEquals("机票", all.getData().getDataSet().getEntries().get(0).getLabel());
        assertEquals(3, all.getData().getDataSet().getEntries().size());
    }

    @Test
    public void departmentIsAddedWithItsManager() {
        login(ServerState.ADMIN_MOBILE);
        DepartmentActivity list = start(DepartmentActivity.class);
        waitFor(() -> shows(list, "行政部"));
        list.findViewById(R.id.add_layout).performClick();
        DepartmentAddActivity add = next(list, DepartmentAddActivity.class);
        type(add, R.id.depart_name, "财务部");
        add.findViewById(R.id.ticket_add_usename).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && texts(ShadowDialog.getLatestDialog()).contains(ServerState.EMPLOYEE_NAME));
        android.widget.ListView users = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int at = texts(users).indexOf(ServerState.EMPLOYEE_NAME);
        users.performItemClick(users.getChildAt(at), at, at);
        add.findViewById(R.id.add_layout).performClick();
        waitFor(add::isFinishing);
        DepartmentActivity again = start(DepartmentActivity.class);
        waitFor(() -> shows(again, "财务部") && shows(again, ServerState.EMPLOYEE_NAME));
    }

    @Test
    public void bookingUsersAreListedAndFiltered() {
        login(ServerState.ADMIN_MOBILE);
        TicketActivity list = start(TicketActivity.class);
        waitFor(() -> shows(list, ServerState.EMPLOYEE_NAME) && shows(list, ServerState.EMPLOYEE2_NAME));
        ((android.widget.SearchView) list.findViewById(R.id.sv_cus)).setQuery(ServerState.EMPLOYEE2_NAME, false);
        waitFor(() -> !shows(list, ServerState.EMPLOYEE_NAME));
        RecyclerView rv = list.findViewById(R.id.recycler_view_test_rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(list, TicketAddActivity.class);
    }
}
