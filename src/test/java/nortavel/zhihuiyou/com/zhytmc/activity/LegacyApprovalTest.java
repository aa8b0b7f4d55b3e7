/*
 * Robolectric tests of deciding and cancelling travel applications on the older screens, against a
 * stub server shared by the class. Each test logs in with LegacyAccountTest.login and opens a list
 * screen with LegacyAccountTest.start. openFirst then taps the first row and builds the detail
 * screen from the Intent that the row queued. The approver test expects the submit button to
 * disappear along with a success toast. The applicant test confirms a dialog and expects the
 * detail screen to finish.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.ApplyActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.ApplyDetailActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.ApprovalActivity;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Travel applications of the older screens: the approver decides, the applicant cancels. */
@RunWith(RobolectricTestRunner.class)
public class LegacyApprovalTest {
    /**
     * One server for both tests, which log in as different users and act on their own
     * applications.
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

    /** Taps the first row of the list and opens the screen it starts. */
    static ApplyDetailActivity openFirst(android.app.Activity list, int listId) {
        RecyclerView rv = list.findViewById(listId);
        // Rows bind once the list has loaded from the server; until then position 0 has no view
        // holder.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap only queues the intent, since Robolectric starts no activities itself, so the
        // detail screen is built here from it.
        Intent next = shadowOf(list).getNextStartedActivity();
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, next).setup().get();
        String applicant = detail.getString(R.string.book_account);
        // The detail counts as loaded once some text starts with the book_account label, the
        // applicant line.
        waitFor(() -> texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(applicant)));
        return detail;
    }

    @Test
    public void approverPassesTheWaitingApplication() {
        login(ServerState.ADMIN_MOBILE);
        ApprovalActivity list = start(ApprovalActivity.class);
        // The list must show the route of the waiting application before its row is opened.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("北京-天津"));
        ApplyDetailActivity detail = openFirst(list, R.id.rv_list_refresh);
        View submit = detail.findViewById(R.id.btn_apply_submit);
        // The button is clicked only after it shows the submit label, that is, after the detail
        // has loaded for this approver.
        waitFor(() -> detail.getString(R.string.submit).equals(((android.widget.TextView) submit).getText().toString()));
        submit.performClick();
        // Deciding hides the button; then the success toast and the absence of the
        // approval_waiting text are checked.
        waitFor(() -> submit.getVisibility() == View.GONE);
        assertEquals(detail.getString(R.string.approval_success), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.approval_waiting)));
    }

    @Test
    public void applicantCancelsTheApplication() {
        login(ServerState.EMPLOYEE_MOBILE);
        ApplyActivity list = start(ApplyActivity.class);
        ApplyDetailActivity detail = openFirst(list, R.id.rv_apply_list);
        // For the applicant the same button cancels, asking first in an androidx AlertDialog.
        detail.findViewById(R.id.btn_apply_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes once the cancel succeeds, and the toast below confirms it.
        waitFor(detail::isFinishing);
        assertEquals(detail.getString(R.string.apply_cancel_success), ShadowToast.getTextOfLatestToast());
    }
}
