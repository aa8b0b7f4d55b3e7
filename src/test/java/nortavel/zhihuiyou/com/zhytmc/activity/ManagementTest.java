/*
 * Robolectric tests for the older management screens: cost centres, invoice titles, delivery and
 * invoice addresses, employees, departments, booking users and the spend report. One StubServer
 * runs for the whole class, so records made by one test stay for the others. A test logs in
 * through LegacyAccountTest and starts a list screen. next then follows the Intent that screen
 * fired, checks the target class and builds the target from the same Intent. Editors are checked
 * for their first validation toast and then saved. An editor that is finishing marks success, and
 * a freshly started list must show the new text.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.FlightTest;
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
import nortavel.zhihuiyou.com.zhytmc.activity.manager.TravellerActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.TravellerAddActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

    /**
     * Only the activity window is read, not dialogs over it.
     */
    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    static <A extends Activity> A next(Activity from, Class<A> screen) {
        // This takes the next Intent the screen started, so the screen must have started one
        // before next is called.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same Intent gives the target its extras, and setup takes it through
        // create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void costCentreIsAddedThenRenamed() {
        login(ServerState.ADMIN_MOBILE);
        CostActivity list = start(CostActivity.class);
        list.findViewById(R.id.fl_search_add).performClick();
        CostEditActivity add = next(list, CostEditActivity.class);
        add.findViewById(R.id.tv_cost_save).performClick();
        // The toast is read at once without a wait, so the empty-name check must run before any
        // request is sent.
        assertEquals(add.getString(R.string.cost_name_hint), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_cost_name, "市场部成本");
        add.findViewById(R.id.tv_cost_save).performClick();
        waitFor(add::isFinishing);

        // A new list screen loads its data again, so the added name must come back from the
        // server.
        CostActivity again = start(CostActivity.class);
        RecyclerView rv = again.findViewById(R.id.rv_search_content);
        waitFor(() -> shows(again, "市场部成本"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        CostEditActivity edit = next(again, CostEditActivity.class);
        waitFor(() -> shows(edit, "市场部成本"));
        type(edit, R.id.et_cost_name, "市场中心");
        edit.findViewById(R.id.tv_cost_save).performClick();
        waitFor(edit::isFinishing);
        CostActivity renamed = start(CostActivity.class);
        waitFor(() -> shows(renamed, "市场中心"));
    }

    @Test
    public void invoiceTitleIsAdded() {
        login(ServerState.ADMIN_MOBILE);
        InvoiceActivity list = start(InvoiceActivity.class);
        list.findViewById(R.id.fl_op_op).performClick();
        InvoiceEditActivity add = next(list, InvoiceEditActivity.class);
        add.findViewById(R.id.tv_invoice_add_type).performClick();
        // The choice list sits in the latest dialog, and its first row is waited for because the
        // adapter lays it out after the dialog shows.
        RecyclerView options = ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_content);
        waitFor(() -> options.findViewHolderForAdapterPosition(0) != null);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        add.findViewById(R.id.tv_invoice_save).performClick();
        // Saving after a single type pick still shows invoice_type_hint. The type is picked again
        // after the head type, and then the tax fields must show.
        assertEquals(add.getString(R.string.invoice_type_hint), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_invoice_add_head_type).performClick();
        RecyclerView heads = ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_content);
        waitFor(() -> heads.findViewHolderForAdapterPosition(1) != null);
        heads.findViewHolderForAdapterPosition(1).itemView.performClick();
        add.findViewById(R.id.tv_invoice_add_type).performClick();
        RecyclerView types = ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_content);
        waitFor(() -> types.findViewHolderForAdapterPosition(0) != null);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(add.findViewById(R.id.ll_invoice_tax).isShown());
        type(add, R.id.et_invoice_add_head, "李娜");
        add.findViewById(R.id.tv_invoice_save).performClick();
        waitFor(add::isFinishing);
        InvoiceActivity again = start(InvoiceActivity.class);
        waitFor(() -> shows(again, "李娜"));
    }

    @Test
    public void deliveryAddressIsAddedWithItsRegion() {
        login(ServerState.ADMIN_MOBILE);
        DeliveryActivity list = start(DeliveryActivity.class);
        list.findViewById(R.id.fl_op_op).performClick();
        DeliveryEditActivity add = next(list, DeliveryEditActivity.class);
        add.findViewById(R.id.tv_delivery_edit_save).performClick();
        assertEquals(add.getString(R.string.delivery_way_hint), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_delivery_edit_way).performClick();
        RecyclerView ways = ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_content);
        waitFor(() -> ways != null && ways.findViewHolderForAdapterPosition(0) != null);
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        add.findViewById(R.id.tv_delivery_edit_freq).performClick();
        RecyclerView freqs = ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_content);
        waitFor(() -> freqs != null && freqs.findViewHolderForAdapterPosition(1) != null);
        freqs.findViewHolderForAdapterPosition(1).itemView.performClick();
        add.findViewById(R.id.tv_delivery_edit_area).performClick();
        // findViewsWithText adds to the list on every poll, so ok may hold repeats; the first
        // entry is the picker's OK button.
        java.util.ArrayList<android.view.View> ok = new java.util.ArrayList<>();
        waitFor(() -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, add.getString(android.R.string.ok), android.view.View.FIND_VIEWS_WITH_TEXT);
            return !ok.isEmpty();
        });
        ok.get(0).performClick();
        // Confirming without moving the picker keeps its first region. The editor shows it with
        // full-width commas, while the list later shows it joined without them and followed by the
        // street.
        assertEquals("北京市，北京市，东城区", ((android.widget.TextView) add.findViewById(R.id.tv_delivery_edit_area)).getText().toString());
        type(add, R.id.et_delivery_edit_reciver, "王强");
        type(add, R.id.et_delivery_edit_phone, ServerState.EMPLOYEE2_MOBILE);
        type(add, R.id.et_delivery_edit_adress, "科技园2号");
        type(add, R.id.et_delivery_edit_email, "wq@demo.example");
        add.findViewById(R.id.tv_delivery_edit_save).performClick();
        waitFor(add::isFinishing);
        DeliveryActivity again = start(DeliveryActivity.class);
        waitFor(() -> shows(again, "北京市北京市东城区科技园2号"));
    }

    @Test
    public void employeeIsAddedThenRenamed() {
        login(ServerState.ADMIN_MOBILE);
        TravellerActivity list = start(TravellerActivity.class);
        waitFor(() -> shows(list, ServerState.EMPLOYEE2_NAME));
        list.findViewById(R.id.add_layout).performClick();
        TravellerAddActivity add = next(list, TravellerAddActivity.class);
        add.findViewById(R.id.tv_traveller_save).performClick();
        // The empty form fails on the name first.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.traveller_name, "陈静");
        add.findViewById(R.id.my_traveller_type).performClick();
        java.util.ArrayList<android.view.View> ok = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, add.getString(android.R.string.ok), android.view.View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        type(add, R.id.traveller_card, "110105199203150021");
        add.findViewById(R.id.tv_traveller_save).performClick();
        // The number ending in 1 is refused, and the same digits ending in X pass. Their eight
        // birth digits then fill the birthday field as year-month-day.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.traveller_card, "11010519920315002X");
        assertEquals("1992-03-15", ((android.widget.TextView) add.findViewById(R.id.my_traveller_birthday)).getText().toString());
        type(add, R.id.traveller_iphone, "13800000009");
        type(add, R.id.traveller_email, "cj@demo.example");
        waitFor(() -> {
            // Department is clicked again on every poll until an AlertDialog is the latest dialog,
            // so the picker opens as soon as it can.
            if (!(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog)) add.findViewById(R.id.my_traveller_department).performClick();
            return ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog;
        });
        android.widget.ListView depts = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        depts.performItemClick(depts.getChildAt(0), 0, 0);
        add.findViewById(R.id.tv_traveller_save).performClick();
        waitFor(add::isFinishing);

        TravellerActivity again = start(TravellerActivity.class);
        waitFor(() -> shows(again, "陈静"));
        RecyclerView rv = again.findViewById(R.id.recycler_view_test_rv);
        // Each row gives two texts, so halving the name's text index gives its row position; for
        // example, index 4 is row 2. This holds only while every shown row has exactly two texts.
        int at = texts(rv).indexOf("陈静") / 2;
        rv.findViewHolderForAdapterPosition(at).itemView.performClick();
        TravellerAddActivity edit = next(again, TravellerAddActivity.class);
        waitFor(() -> shows(edit, "行政部") && shows(edit, "1992-03-15"));
        type(edit, R.id.traveller_name, "陈静怡");
        edit.findViewById(R.id.tv_traveller_save).performClick();
        waitFor(edit::isFinishing);
        TravellerActivity renamed = start(TravellerActivity.class);
        waitFor(() -> shows(renamed, "陈静怡"));
    }

    @Test
    public void reportShowsTheSpendShares() {
        // This test runs without a login.
        ReportActivity report = start(ReportActivity.class);
        PieChart all = report.findViewById(R.id.mPieChart_all);
        // The first slice is the flight-ticket share, and there are three slices.
        assertEquals("机票", all.getData().getDataSet().getEntries().get(0).getLabel());
        assertEquals(3, all.getData().getDataSet().getEntries().size());
        // The chart is also saved as an image in the app's pictures folder, and the test waits
        // until the file exists.
        java.io.File saved = new java.io.File(report.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "chart01.jpg");
        waitFor(saved::exists);
    }

    @Test
    public void departmentIsAddedWithItsManager() {
        login(ServerState.ADMIN_MOBILE);
        DepartmentActivity list = start(DepartmentActivity.class);
        waitFor(() -> shows(list, "行政部"));
        list.findViewById(R.id.add_layout).performClick();
        DepartmentAddActivity add = next(list, DepartmentAddActivity.class);
        add.findViewById(R.id.add_layout).performClick();
        // Here the empty-name toast is waited for instead of read at once.
        waitFor(() -> "请输入部门名称".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.depart_name, "财务部");
        add.findViewById(R.id.ticket_add_usename).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && texts(ShadowDialog.getLatestDialog()).contains(ServerState.EMPLOYEE_NAME));
        android.widget.ListView users = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // There is one text per dialog item, so the name's index is its position, and that index
        // is passed as both position and id.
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
        // The row left at position 0 opens the booking-user editor.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(list, TicketAddActivity.class);
    }

    @Test
    public void invoiceAddressIsAddedWithItsRegion() {
        login(ServerState.ADMIN_MOBILE);
        BillActivity list = start(BillActivity.class);
        list.findViewById(R.id.bill_editor_im).performClick();
        BillEditorActivity add = next(list, BillEditorActivity.class);
        type(add, R.id.bill_editor_name, "王强");
        add.findViewById(R.id.add_layout).performClick();
        // The name is filled but no region is chosen, so saving stops with this toast.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.mg_bill_region).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> ok = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, add.getString(android.R.string.ok), android.view.View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // This picker's default is joined with no separators, unlike the delivery editor's.
        assertEquals("北京市北京市朝阳区", ((android.widget.TextView) add.findViewById(R.id.bill_region_tv)).getText().toString());
        type(add, R.id.bill_editor_iphone, ServerState.EMPLOYEE2_MOBILE);
        type(add, R.id.bill_editor_detailAdd, "望京5号");
        type(add, R.id.bill_editor_email, "wq@demo.example");
        add.findViewById(R.id.add_layout).performClick();
        waitFor(add::isFinishing);
        BillActivity again = start(BillActivity.class);
        waitFor(() -> shows(again, "望京5号"));
        // The row is found by its street text rather than by position.
        FlightTest.tapRow(again.findViewById(R.id.recycler_view_test_rv), "望京5号");
        BillEditorActivity edit = next(again, BillEditorActivity.class);
        type(edit, R.id.bill_editor_detailAdd, "望京6号");
        edit.findViewById(R.id.add_layout).performClick();
        waitFor(edit::isFinishing);
        BillActivity edited = start(BillActivity.class);
        waitFor(() -> shows(edited, "望京6号"));
        // Saving from the edit screen replaces the address rather than adding a second one.
        assertFalse(shows(edited, "望京5号"));
    }
}
