/*
 * Robolectric tests of the older account screens against one stub server shared by the whole
 * class. The static helpers start a screen from a plain Intent, type into fields, and log in;
 * LegacyApprovalTest and LegacyOrderTest import start and login, so changes here affect those
 * tests too. Logging in leaves the account in UserSession, where the screens opened afterwards
 * read it. For that reason, tests that need a user call login before starting their screen. Server
 * changes such as a new password or email persist for the rest of the class.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.auth.UserSession;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.myactivity.AboutActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.myactivity.EditorActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.myactivity.FirmActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.myactivity.SettingActivity;
import nortavel.zhihuiyou.com.zhytmc.home.ManagerFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AlertDialog;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older generation's account screens, each started by its Intent as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static <A extends android.app.Activity> A start(Class<A> screen) {
        Context context = RuntimeEnvironment.getApplication();
        // Built from an explicit Intent with no extras, and setup() runs the lifecycle up to
        // resume before the activity is returned.
        A activity = Robolectric.buildActivity(screen, new Intent(context, screen)).setup().get();
        // The condition is already true, so this waits for no particular state and returns after
        // Screens.waitFor's first check.
        waitFor(() -> true);
        return activity;
    }

    /** Logs in on the older login screen, accepting the licence when it asks; returns what it opens. */
    static Intent login(String mobile) {
        LoginActivity a = start(LoginActivity.class);
        // The older login screen may open a framework (not androidx) licence dialog; it is
        // accepted only when it is that type and still showing, so later logins without it, or a
        // stale dialog from another screen, do no harm.
        Dialog licence = ShadowDialog.getLatestDialog();
        if (licence instanceof android.app.AlertDialog && licence.isShowing()) {
            ((android.app.AlertDialog) licence).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        type(a, R.id.login_user, mobile);
        // Every stub user shares ServerState.PASSWORD, so only the mobile picks the account.
        type(a, R.id.login_password, ServerState.PASSWORD);
        a.findViewById(R.id.login).performClick();
        // peek leaves the intent queued until the login response arrives; the next line then
        // removes and returns it, so the caller gets what the login opened.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPsActivity a = start(ForgetPsActivity.class);
        String mobile = ServerState.EMPLOYEE2_MOBILE;
        type(a, R.id.et_forget_phone, mobile);
        a.findViewById(R.id.tv_forget_code).performClick();
        // The code is sent asynchronously, and lastSmsCode stays null until the stub server has
        // recorded one for that mobile.
        waitFor(() -> server.state().lastSmsCode(mobile) != null);
        type(a, R.id.et_forget_code, server.state().lastSmsCode(mobile));
        type(a, R.id.et_forget_new, "abc12345");
        // The confirmation differs from the new password in its last character, so the screen must
        // reject it locally with the illegal-password toast.
        type(a, R.id.et_forget_confirm, "abc12346");
        a.findViewById(R.id.tv_forget_reset).performClick();
        assertEquals(a.getString(R.string.setting_password_new_illegal), ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_forget_confirm, "abc12345");
        a.findViewById(R.id.tv_forget_reset).performClick();
        waitFor(a::isFinishing);
        // The stub keeps the password as sent, so equality with the typed text proves the reset
        // reached the server.
        assertEquals("abc12345", server.state().userByMobile(mobile).password);
    }

    @Test
    public void firmShowsTheCompanyOfTheLogin() {
        // Without a prior login the firm screen would have no account whose company to show.
        login(ServerState.ADMIN_MOBILE);
        FirmActivity a = start(FirmActivity.class);
        assertTrue(texts(a.getWindow().getDecorView()).contains(ServerState.COMPANY_NAME));
    }

    @Test
    public void aboutShowsTheVersionAndTheLicence() {
        AboutActivity a = start(AboutActivity.class);
        // The version is formatted into the about_version string, so the expected text follows the
        // app's version name, "1.1.0".
        assertEquals(a.getString(R.string.about_version, "1.1.0"), ((TextView) a.findViewById(R.id.tvAboutVersion)).getText().toString());
        a.findViewById(R.id.tvShowLicence).performClick();
        // Only that some dialog was opened is checked, not its content.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingChangesThePasswordAndLogsOut() {
        String mobile = ServerState.MULTI_MOBILE;
        login(mobile);
        SettingActivity a = start(SettingActivity.class);
        // The setting screen must show the mobile of the account logged in just above.
        assertTrue(texts(a.getWindow().getDecorView()).contains(mobile));
        a.findViewById(R.id.my_setting_longin).performClick();
        type(a, R.id.et_setting_password_current, ServerState.PASSWORD);
        type(a, R.id.et_setting_password_new, "abc12345");
        // The repeat field is one character short of the new password, which the screen rejects
        // with the same toast as the forgotten-password screen.
        type(a, R.id.et_setting_password_repeat, "abc1234");
        a.findViewById(R.id.reset_layout).performClick();
        assertEquals(a.getString(R.string.setting_password_new_illegal), ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_setting_password_repeat, "abc12345");
        a.findViewById(R.id.reset_layout).performClick();
        // The change is sent asynchronously, so this polls the stub user until it holds the new
        // password.
        waitFor(() -> "abc12345".equals(server.state().userByMobile(mobile).password));

        // Logging out asks for confirmation in an androidx AlertDialog; accepting it must finish
        // with an "exit" extra in the result and clear UserSession's account.
        a.findViewById(R.id.quit_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        assertTrue(shadowOf(a).getResultIntent().hasExtra("exit"));
        assertNull(UserSession.instance.getAccount());
    }

    @Test
    public void editorSavesTheProfile() {
        login(ServerState.EMPLOYEE_MOBILE);
        EditorActivity a = start(EditorActivity.class);
        // The profile loads asynchronously; waiting for the stub's name in the name field makes
        // the save below start from the loaded profile.
        waitFor(() -> ServerState.EMPLOYEE_NAME.contentEquals(((TextView) a.findViewById(R.id.et_editor_name)).getText()));
        // An address without the email form is rejected locally with the email_illegal toast.
        type(a, R.id.et_editor_email, "not-an-email");
        a.findViewById(R.id.add_layout).performClick();
        assertEquals(a.getString(R.string.email_illegal), ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_editor_email, "lina@example.com");
        a.findViewById(R.id.add_layout).performClick();
        waitFor(a::isFinishing);
        assertEquals("lina@example.com", server.state().userByMobile(ServerState.EMPLOYEE_MOBILE).email);
    }

    @Test
    public void splashOpensLoginWhoseLoginOpensTheMainScreen() {
        // Clearing the stored login first makes the splash choose the login screen.
        UserSession.instance.logout(RuntimeEnvironment.getApplication());
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Unlike login(), this assumes the licence dialog is showing and accepts it directly.
        LoginActivity a = start(LoginActivity.class);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(a, R.id.login_user, ServerState.ADMIN_MOBILE);
        type(a, R.id.login_password, "wrong-password");
        a.findViewById(R.id.login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The server's error message for a wrong password is expected verbatim in the toast.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // login() starts a fresh LoginActivity; its returned intent is passed to MainActivity so
        // the main screen starts with whatever extras the login sent.
        Intent main = login(ServerState.ADMIN_MOBILE);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Fragments are looked up by their menu item id as a string tag; the home tab must exist
        // before switching.
        waitFor(() -> m.getSupportFragmentManager().findFragmentByTag("" + R.id.homeFragment) != null);
        ((BottomNavigationView) m.findViewById(R.id.bnv_main_tab)).setSelectedItemId(R.id.managerFragment);
        // Selecting the manager item must attach a ManagerFragment under that tag and make it
        // visible.
        waitFor(() -> m.getSupportFragmentManager().findFragmentByTag("" + R.id.managerFragment) instanceof ManagerFragment
                && m.getSupportFragmentManager().findFragmentByTag("" + R.id.managerFragment).isVisible());

        // A later start finds the stored login and goes straight to the main screen.
        UserSession.loginInfo = null;
        // With loginInfo cleared, the splash can reach the main screen only through the stored
        // login.
        SplashActivity again = start(SplashActivity.class);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
