/*
 * Robolectric tests that drive MainActivity's login screen against a stub server started once for
 * the whole class. Helpers type into fields, click views and poll with Screens.waitFor until a
 * navigation destination or a text shows. SMS codes are read back from the server's state after a
 * send. Every test starts with StartTest.startAndAccept. The session test stops and restarts the
 * server, which replaces the static field the other tests use.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** Through the login screen: password and SMS login, the company choice, session restore, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Static and shared by all tests. It is replaced during the session test, so tests run after
     * it talk to the new instance.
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

    static void type(MainActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
    }

    static void waitForPage(MainActivity a, int destination) {
        // Polls until the nav controller's current destination has the given id.
        waitFor(() -> a.getNavController().getCurrentDestination().getId() == destination);
    }

    /** Waits for a message (snackbar or page text) on the screen. */
    static void waitForText(MainActivity a, int res) {
        String msg = a.getString(res);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(msg));
    }

    static void waitForText(MainActivity a, String msg) {
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(msg));
    }

    /** Sends a code with the button and types the one the server issued into the field. */
    static void sendCode(MainActivity a, int button, int field, String mobile) {
        // The earlier code is recorded so that the wait only ends once the server has issued a
        // different code for this number.
        String before = server.state().lastSmsCode(mobile);
        click(a, button);
        waitFor(() -> server.state().lastSmsCode(mobile) != null && !server.state().lastSmsCode(mobile).equals(before));
        // The code is read again after the wait, so the field gets the newly issued code.
        type(a, field, server.state().lastSmsCode(mobile));
    }

    /** The login screen opens in SMS mode; its switch leads to password mode. */
    static void loginByPassword(MainActivity a, String mobile, String password) {
        TextView mode = a.findViewById(R.id.tv_login_sms);
        // The switch's label names the other mode. When it reads the password action, the screen
        // is in SMS mode and one click changes to password mode. Otherwise the screen is already
        // in password mode and nothing is clicked.
        if (mode.getText().toString().equals(a.getString(R.string.action_login_password))) mode.performClick();
        type(a, R.id.et_login_phone, mobile);
        type(a, R.id.et_login_password, password);
        click(a, R.id.btn_login_action);
    }

    @Test
    public void passwordLoginShowsTheMainScreenAndTheNextStartRestoresIt() {
        MainActivity a = StartTest.startAndAccept();
        loginByPassword(a, ServerState.EMPLOYEE_MOBILE, "wrong1");
        // A wrong password must bring the server's rejection text onto the screen.
        waitForText(a, "密码错误");
        // An empty password should be refused by the app, with the password hint shown as the
        // message.
        type(a, R.id.et_login_password, "");
        click(a, R.id.btn_login_action);
        waitForText(a, R.string.hint_login_password);

        type(a, R.id.et_login_password, ServerState.PASSWORD);
        click(a, R.id.btn_login_action);
        waitForPage(a, R.id.mainFragment);

        // A second activity, started without logging in, reaches the main page, which shows the
        // session was stored and restored.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForPage(next, R.id.mainFragment);

        // A freshly started server is expected to refuse the stored session, so the next activity
        // lands on the login page.
        server.stop();
        server = StubServer.start();
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForPage(refused, R.id.loginFragment);
    }

    @Test
    public void smsLoginOfAUserOfTwoCompaniesAsksForTheCompany() {
        MainActivity a = StartTest.startAndAccept();
        type(a, R.id.et_login_phone, ServerState.MULTI_MOBILE);
        // In SMS mode, tv_login_forget sends the code, and the code goes into the password field.
        sendCode(a, R.id.tv_login_forget, R.id.et_login_password, ServerState.MULTI_MOBILE);
        String code = server.state().lastSmsCode(ServerState.MULTI_MOBILE);
        // Chooses a code that always differs from the issued one: "111111" when the issued code is
        // "000000", otherwise "000000".
        type(a, R.id.et_login_password, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.btn_login_action);
        waitForText(a, "验证码错误或已失效");

        type(a, R.id.et_login_password, code);
        click(a, R.id.btn_login_action);
        // The company choice counts as open once the newest dialog is an AppCompat AlertDialog
        // that lists the second company's name.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && texts(ShadowDialog.getLatestDialog()).contains(ServerState.SECOND_COMPANY_NAME));
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position 1, the second company. The assertion below then expects the server
        // to record its id as the last login.
        choice.getListView().performItemClick(null, 1, 1);
        waitForPage(a, R.id.mainFragment);
        assertEquals(String.valueOf(ServerState.SECOND_COMPANY_ID),
                server.state().userByMobile(ServerState.MULTI_MOBILE).lastLoginCustomerId);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        MainActivity a = StartTest.startAndAccept();
        // Switches to password mode, where tv_login_forget opens the forgotten-password page
        // instead of sending a code.
        click(a, R.id.tv_login_sms);
        click(a, R.id.tv_login_forget);
        waitForPage(a, R.id.forgetPasswordFragment);
        String mobile = ServerState.EMPLOYEE2_MOBILE;
        type(a, R.id.et_forget_phone, mobile);
        // Submitting only a phone should ask for the code. That snackbar is waited out so it does
        // not cover the next message.
        click(a, R.id.btn_forget_action);
        waitForText(a, R.string.auth_code_tip);
        Screens.waitForSnackbarsToGo(a);

        sendCode(a, R.id.tv_forget_auth, R.id.et_forget_auth, mobile);
        type(a, R.id.et_forget_new, "654321");
        // A confirmation that differs by one digit must give the illegal-new-password message.
        type(a, R.id.et_forget_confirm, "654322");
        click(a, R.id.btn_forget_action);
        waitForText(a, R.string.setting_password_new_illegal);

        type(a, R.id.et_forget_confirm, "654321");
        click(a, R.id.btn_forget_action);
        waitForPage(a, R.id.loginFragment);
        // Logging in with the new password shows the reset reached the server.
        loginByPassword(a, mobile, "654321");
        waitForPage(a, R.id.mainFragment);
    }
}
