package nortavel.zhihuiyou.com.zhytmc;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** The company administration (jobs 23-27), from the login screen and the manager and my tabs. */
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
        server.stop();
    }

    boolean shown(int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    boolean screenShows(String text) {
        return Screens.texts(activity.getWindow().getDecorView()).contains(text);
    }

    void tap(int string) {
        String text = activity.getString(string);
        waitFor(() -> MyTabTest.find(activity.getWindow().getDecorView(), text) != null);
        MyTabTest.find(activity.getWindow().getDecorView(), text).performClick();
    }

    void click(int id) {
        waitFor(() -> shown(id));
        activity.findViewById(id).performClick();
    }

    void loginToManagerTab() {
        activity = StartTest.startAndAccept();
        activity.findViewById(R.id.tv_login_sms).performClick();
        ((android.widget.EditText) activity.findViewById(R.id.et_login_phone)).setText(ServerState.ADMIN_MOBILE);
        ((android.widget.EditText) activity.findViewById(R.id.et_login_password)).setText(ServerState.PASSWORD);
        activity.findViewById(R.id.btn_login_action).performClick();
        waitFor(() -> shown(R.id.bnv_main_tab));
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main_tab)).setSelectedItemId(R.id.managerFragment);
        waitFor(() -> screenShows(activity.getString(R.string.empty_invoice)));
    }

    /** Picks the entry of the wheel picker that the view opens. */
    void pick(int id, int position) {
        click(id);
        Dialog d = MyTabTest.lastDialog();
        ((NumberPicker) d.findViewById(R.id.wvProvider)).setValue(position);
        d.findViewById(R.id.tv_popup_right).performClick();
    }

    void waitForText(int res) {
        String text = activity.getString(res);
        waitFor(() -> screenShows(text));
    }

    /** The shown field whose hint is the string. */
    android.widget.EditText field(int hint) {
        String h = activity.getString(hint);
        return (android.widget.EditText) findHint(activity.getWindow().getDecorView(), h);
    }

    static View findHint(View v, String hint) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.EditText && hint.contentEquals(((android.widget.EditText) v).getHint())) return v;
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
        waitFor(() -> MyTabTest.find(activity.getWindow().getDecorView(), text) != null);
        ((View) MyTabTest.find(activity.getWindow().getDecorView(), text).getParent()).performClick();
    }

    @Test
    public void invoiceTitlesAreAddedFromTheManagerTabSetDefaultAndDeleted() {
        loginToManagerTab();
        tapParent(R.string.action_ticket);
        click(R.id.btn_invoice_save);
        waitForText(R.string.hint_invoice_type);
        pick(R.id.tv_ticket_head_type, 1);
        field(R.string.hint_invoice_head).setText("Zhang Personal");
        click(R.id.btn_invoice_save);
        waitFor(() -> screenShows("Zhang Personal"));
        tap(R.string.manager_detail);
        waitFor(() -> shown(R.id.rv_search_content) && screenShows("Zhang Personal"));
        tap(R.string.action_set_default);
        waitFor(() -> screenShows(activity.getString(R.string.invoice_default)));
        tap(R.string.action_edit_delete);
        waitFor(() -> !screenShows("Zhang Personal"));
    }
}
