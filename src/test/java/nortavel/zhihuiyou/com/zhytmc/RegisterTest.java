/*
 * Drives personal and company registration against one StubServer per class. The server is stored
 * in AccountTest.server, so AccountTest's static helpers (click, type, waitForPage, sendCode and
 * loginByPassword) reach the same server. openRegistration brings the app through the licence to
 * the register page and on to one form. Each test fills the form, triggers a validation message,
 * corrects the input, submits and confirms the success dialog, which returns to the login screen.
 * Dialogs are looked up by scanning Robolectric's shown dialogs, because a loading dialog can show
 * alongside the one wanted.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.AccountTest.click;
import static nortavel.zhihuiyou.com.zhytmc.AccountTest.type;
import static nortavel.zhihuiyou.com.zhytmc.AccountTest.waitForPage;
import static nortavel.zhihuiyou.com.zhytmc.AccountTest.waitForText;
import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** Personal and company registration from the login screen's register button. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Started once for the class, so both tests share the server's state; their different mobiles
     * keep their accounts apart.
     */
    @BeforeClass
    public static void startServer() {
        AccountTest.server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AccountTest.server.stop();
    }

    /**
     * The button chooses the form, and the page is the destination that the click must reach.
     */
    static MainActivity openRegistration(int button, int page) {
        MainActivity a = StartTest.startAndAccept();
        click(a, R.id.btn_login_resiter);
        waitForPage(a, R.id.applyRegisterFragment);
        click(a, button);
        waitForPage(a, page);
        return a;
    }

    /** Confirms the success dialog; the form goes back to the login screen. */
    static void confirmSuccess(MainActivity a, int message) {
        // The success dialog is found by its message text; after its positive button is clicked,
        // the app must navigate to the login page.
        AlertDialog dialog = (AlertDialog) showing(d -> texts(d).contains(a.getString(message)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForPage(a, R.id.loginFragment);
    }

    @Test
    public void aPersonRegistersAndLogsIn() {
        MainActivity a = openRegistration(R.id.btnApplyRegisterPersonal, R.id.applyPersonFragment);
        String mobile = "13900000011";
        type(a, R.id.etApplyPersonName, "陈晨");
        type(a, R.id.etApplyPersonPhone, mobile);
        AccountTest.sendCode(a, R.id.tvApplyPersonCodeAction, R.id.etApplyPersonCode, mobile);
        type(a, R.id.etApplyPersonPassword, "abc123");
        // The confirmation differs from the password by one character, so the submit must stop
        // with the invalid-new-password message.
        type(a, R.id.etApplyPersonConfirm, "abc124");
        click(a, R.id.btnApplyPersonSubmit);
        waitForText(a, R.string.setting_password_new_illegal);

        // Types the code that the server state recorded as last sent to this mobile, then fixes
        // the confirmation so the second submit goes through.
        type(a, R.id.etApplyPersonCode, AccountTest.server.state().lastSmsCode(mobile));
        type(a, R.id.etApplyPersonConfirm, "abc123");
        click(a, R.id.btnApplyPersonSubmit);
        confirmSuccess(a, R.string.msg_apply_person_success);
        // The new account must log in with the password it registered and reach the main page.
        AccountTest.loginByPassword(a, mobile, "abc123");
        waitForPage(a, R.id.mainFragment);
    }

    @Test
    public void aCompanyAppliesWithItsCity() {
        MainActivity a = openRegistration(R.id.btnApplyRegisterCompany, R.id.applyCompanyFragment);
        String mobile = "13900000012";
        type(a, R.id.etApplyCompanyName, "星河科技");
        type(a, R.id.etApplyCompanyPerson, "周敏");
        type(a, R.id.etApplyCompanyPhone, mobile);
        AccountTest.sendCode(a, R.id.tvApplyCompanyCodeAction, R.id.etApplyCompanyCode, mobile);
        type(a, R.id.etApplyCompanyAddress, "人民路1号");
        // Submitting without a city stops at the city hint.
        click(a, R.id.btnApplyCompanySubmit);
        waitForText(a, R.string.hint_live_city);
        // A later message asked for while a snackbar shows would wait behind it, so the clock runs
        // until none shows.
        Screens.waitForSnackbarsToGo(a);

        click(a, R.id.etApplyCompanyCity);
        // The picker counts as ready once both of its columns show a value. Its OK button is found
        // by the platform's ok string.
        Dialog picker = showing(d -> shownWheels(d.getWindow().getDecorView()) == 2);
        pickerButton(picker.getWindow().getDecorView(), a.getString(android.R.string.ok)).performClick();
        // The field shows the picked names joined by a comma.
        assertEquals("北京市,北京市", ((TextView) a.findViewById(R.id.etApplyCompanyCity)).getText().toString());

        // Clearing the code makes the next submit fail on the SMS hint, which shows that the city
        // no longer blocks the form.
        type(a, R.id.etApplyCompanyCode, "");
        click(a, R.id.btnApplyCompanySubmit);
        waitForText(a, R.string.hint_input_sms);
        type(a, R.id.etApplyCompanyCode, AccountTest.server.state().lastSmsCode(mobile));
        click(a, R.id.btnApplyCompanySubmit);
        confirmSuccess(a, R.string.msg_apply_company_success);
        // The first application the server recorded; its fields are keyed by request parameter
        // names.
        ServerState.Application applied = AccountTest.server.state().applications().get(0);
        assertEquals("星河科技", applied.fields.get("companyTitle"));
        assertEquals("110100", applied.fields.get("city"));
    }

    /** The shown dialog that matches, once there is one (the loading dialog comes and goes beside it). */
    static Dialog showing(Predicate<Dialog> test) {
        // Waits until a match is showing, then returns the first match in the order the dialogs
        // were shown.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && test.test(d)));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && test.test(d)).findFirst().get();
    }

    /** The picker's columns that show a value: the city column has one once the province's cities have loaded. */
    static int shownWheels(View view) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] values = wheel.getDisplayedValues();
            // A visible wheel counts 1 when it has displayed values and the value at its current
            // index is non-empty; an empty city column counts 0 until the province's cities fill
            // it.
            return wheel.getVisibility() == View.VISIBLE && values != null && !values[wheel.getValue()].isEmpty() ? 1 : 0;
        }
        int n = 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += shownWheels(((ViewGroup) view).getChildAt(i));
        return n;
    }

    static Button pickerButton(View view, String text) {
        // Depth-first search that returns the first Button whose text matches exactly, or null
        // when none does.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = pickerButton(g.getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
