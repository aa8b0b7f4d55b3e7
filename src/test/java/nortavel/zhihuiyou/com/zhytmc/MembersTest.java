/*
 * Robolectric tests of the member, join-request and order-approval screens opened from the my tab,
 * each run against its own StubServer. A test may first seed invitations through
 * InvitationEndpoints, then logs a user in through the login screen and moves only by visible
 * text. find walks the shown view tree, waitForView, tap, row and waitForRow wait on it, and
 * dialogWith does the same for showing dialogs. Results are checked in the rows' text and in
 * server state, such as whether a membership now exists. Contacts serves as the device address
 * book for the invite screen.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import nortavel.zhihuiyou.com.zhytmc.my.MemberConfirmFragment;
import stubserver.InvitationEndpoints;
import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Members and approvals from the my tab: invite, answer, verify join requests, approve payments. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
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

    void login(String phone) {
        activity = StartTest.startAndAccept();
        AccountTest.loginByPassword(activity, phone, ServerState.PASSWORD);
        // The bottom navigation becoming shown marks the end of login.
        waitFor(() -> activity.findViewById(R.id.bnv_main_tab) != null && activity.findViewById(R.id.bnv_main_tab).isShown());
    }

    /** Opens the my tab and the entry with the title. */
    void openMy(int title) {
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main_tab)).setSelectedItemId(R.id.myFragment);
        tap(activity.getString(title));
    }

    static View find(View v, String text) {
        // A hidden view ends the search of its whole subtree, so text on a hidden page never
        // matches. contentEquals requires the whole text to be equal.
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    View waitForView(String text) {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        // The wait only reports a match, so the tree is searched again to return the view.
        return find(activity.getWindow().getDecorView(), text);
    }

    void tap(String text) {
        waitForView(text).performClick();
    }

    /** The list row that shows the text. */
    View row(String text) {
        View v = waitForView(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    void waitForRow(String text, String shown) {
        // find runs first so that row, which waits on its own, is called only once the text is on
        // screen.
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null && texts(row(text)).contains(shown));
    }

    static Dialog dialogWith(String text) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && texts(d).contains(text)));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && texts(d).contains(text)).findFirst().get();
    }

    /** A device address book with one contact. */
    public static final class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers by path alone. A path containing "phones" gets one data1 row holding a
            // number written with a dash and a space. Any other path gets one contact with an _id
            // and display_name. Selection and arguments are ignored, so every query sees the same
            // single contact.
            boolean phones = uri.getPath().contains("phones");
            MatrixCursor c = new MatrixCursor(phones ? new String[]{"data1"} : new String[]{"_id", "display_name"});
            c.addRow(phones ? new Object[]{"138-0000 0006"} : new Object[]{"7", "陈静"});
            return c;
        }

        /**
         * The provider keeps no data, so creation always succeeds and the write methods change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void anEmployeeInvitesAContactAndATypedMemberAndSeesTheRecords() {
        // The permission is granted and the provider is registered under the contacts authority
        // before login, so the invite screen can read the one contact.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new Contacts());
        login(ServerState.EMPLOYEE_MOBILE);
        openMy(R.string.title_member_record);
        waitFor(() -> activity.findViewById(R.id.rv_recyclerview) != null && activity.findViewById(R.id.menuInvite) != null);
        assertEquals(android.graphics.Color.WHITE, ((TextView) activity.findViewById(R.id.menuInvite)).getCurrentTextColor());
        shadowOf(activity).clickMenuItem(R.id.menuInvite);

        tap(activity.getString(R.string.action_add_member));
        Dialog add = dialogWith(activity.getString(R.string.action_add_member));
        ((EditText) add.findViewById(R.id.etMemberAddName)).setText(ServerState.PERSONAL_NAME);
        ((EditText) add.findViewById(R.id.etMemberAddPhone)).setText("1380000");
        add.findViewById(R.id.tv_popup_right).performClick();
        // A 7-digit phone keeps the dialog open with error_phone_number; the full number then
        // closes it.
        waitFor(() -> texts(add).contains(activity.getString(R.string.error_phone_number)));
        ((EditText) add.findViewById(R.id.etMemberAddPhone)).setText(ServerState.PERSONAL_MOBILE);
        add.findViewById(R.id.tv_popup_right).performClick();
        waitFor(() -> !add.isShowing());
        waitForView(ServerState.PERSONAL_NAME);
        // Checking the contact's box adds it to the typed member, which is why two invitations are
        // sent.
        row("陈静").findViewById(R.id.cbMemberAddChoose).performClick();

        shadowOf(activity).clickMenuItem(R.id.menuSubmit);
        waitForView("已发送2条邀请");
        activity.onBackPressed();
        // The record must show the contact's number as digits only, without the dash and space the
        // address book gave.
        waitForRow("邀请陈静加入" + ServerState.COMPANY_NAME, "被邀请人手机号：13800000006");
        waitForRow("邀请" + ServerState.PERSONAL_NAME + "加入" + ServerState.COMPANY_NAME, activity.getString(R.string.status_invite_ing));
    }

    @Test
    public void theStartPromptLeadsToTheInvitationAndAcceptingJoinsTheCompany() throws ReflectiveOperationException {
        // The invitation exists before login, so the app opens with the prompt to handle it.
        InvitationEndpoints.invite(server, ServerState.ADMIN_MOBILE, ServerState.PERSONAL_NAME, ServerState.PERSONAL_MOBILE);
        login(ServerState.PERSONAL_MOBILE);
        ((AlertDialog) dialogWith(activity.getString(R.string.msg_invitation_handle))).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The pending list is taken from the accept button's row before accepting, for the row
        // count at the end.
        RecyclerView pending = (RecyclerView) row(activity.getString(R.string.action_accept)).getParent();
        tap(activity.getString(R.string.action_accept));
        ((AlertDialog) dialogWith("您已加入" + ServerState.COMPANY_NAME)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRow("邀请我加入" + ServerState.COMPANY_NAME, activity.getString(R.string.status_invite_agree));
        ServerState st = server.state();
        assertNotNull(st.membership(st.userByMobile(ServerState.PERSONAL_MOBILE).id, ServerState.COMPANY_ID));

        // Pulls to refresh load the invitations again; a new pending one shows once.
        InvitationEndpoints.invite(server, ServerState.ADMIN_MOBILE, ServerState.PERSONAL_NAME, ServerState.PERSONAL_MOBILE);
        MemberConfirmFragment page = FragmentManager.findFragment(pending);
        int[] loads = {0};
        // loads counts each value the invitations LiveData delivers. observeForever delivers a
        // value that is already set at once, giving the first count of 1, so the loop waits for 2
        // and then 3.
        page.getViewModel().getInvitations().observeForever(list -> loads[0]++);
        // The refresh listener is a private field of SwipeRefreshLayout, so reflection reads it
        // and calls onRefresh the way a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (int pull = 2; pull <= 3; pull++) {
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.requireView().findViewById(R.id.srl_refresh))).onRefresh();
            // This is a final copy of the loop counter so the lambda can use it.
            int loaded = pull;
            waitFor(() -> loads[0] == loaded);
        }
        // Two refreshes after the second invitation still leave one row, because each load
        // replaces the list rather than adding to it.
        assertEquals(1, pending.getAdapter().getItemCount());
    }

    @Test
    public void theAdministratorApprovesAJoinRequestInABatch() {
        // An employee's invitation that the invitee has already accepted is now waiting for the
        // administrator.
        long id = InvitationEndpoints.invite(server, ServerState.EMPLOYEE_MOBILE, ServerState.PERSONAL_NAME, ServerState.PERSONAL_MOBILE);
        InvitationEndpoints.accept(server, id);
        login(ServerState.ADMIN_MOBILE);
        openMy(R.string.title_member_verify);
        String request = "邀请" + ServerState.PERSONAL_NAME + "加入" + ServerState.COMPANY_NAME;
        waitForRow(request, activity.getString(R.string.status_admin_ing));
        shadowOf(activity).clickMenuItem(R.id.menuVerifyAll);
        tap(activity.getString(R.string.action_agree));
        // Agreeing in batch mode with nothing chosen must show error_need_choose_one; after choose
        // all, the same tap succeeds.
        waitForView(activity.getString(R.string.error_need_choose_one));
        tap(activity.getString(R.string.action_choose_all));
        tap(activity.getString(R.string.action_agree));
        waitForRow(request, activity.getString(R.string.status_admin_agree));
        ServerState st = server.state();
        assertNotNull(st.membership(st.userByMobile(ServerState.PERSONAL_MOBILE).id, ServerState.COMPANY_ID));
    }

    @Test
    public void theAdministratorApprovesAPaymentAndARejectNeedsAReason() {
        login(ServerState.ADMIN_MOBILE);
        openMy(R.string.order_verify);
        String train = "G101|乘车人：" + ServerState.EMPLOYEE2_NAME;
        waitForRow(train, activity.getString(R.string.verify_wait));
        row(train).performClick();
        tap(activity.getString(R.string.action_refuse));
        // Refusing asks for a remark instead of refusing at once: the hint shows and the action
        // bar stays, so agree can still be tapped.
        waitForView(activity.getString(R.string.hint_verify_order_remark));
        assertTrue(activity.findViewById(R.id.llOrderVerifyOp).isShown());
        tap(activity.getString(R.string.action_agree));
        waitForRow(train, activity.getString(R.string.verify_agree));
    }
}
