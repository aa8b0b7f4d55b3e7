/*
 * Checks the first run: the licence dialog over the login screen, and what accepting or declining
 * it does. licenceDialog and startAndAccept are static so that other test classes start the app
 * the same way; they rely on whatever server the caller started. Accepting closes the dialog,
 * shows the login page and writes a "licence" file in the app's files dir. Declining finishes the
 * activity without writing that file.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The program starts: splash, then the login screen behind the licence dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One server for the class, started before the first test and stopped after the last.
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

    /** The licence dialog of the login screen, once it shows. */
    static AlertDialog licenceDialog() {
        // Every start of the app in these tests passes through here, so clearing the snackbar
        // manager first gives each start none left over.
        Screens.forgetSnackbars();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()));
        // Returns the first showing android.app.AlertDialog; the throw is reached only if it
        // closed between the wait and this scan.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        throw new AssertionError();
    }

    /** Starts the launcher and accepts the licence by a click, as a user does. */
    static MainActivity startAndAccept() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        licenceDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login button showing means the dialog is gone and the login page is up.
        waitFor(() -> activity.findViewById(R.id.btn_login_action) != null && activity.findViewById(R.id.btn_login_action).isShown());
        return activity;
    }

    @Test
    public void acceptingTheLicenceShowsTheLoginScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = licenceDialog();
        assertTrue(texts(dialog).contains(activity.getString(R.string.agree_continue)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.findViewById(R.id.btn_login_action) != null && activity.findViewById(R.id.btn_login_action).isShown());
        assertFalse(dialog.isShowing());
        assertTrue(new File(activity.getFilesDir(), "licence").exists());
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.action_login)));
    }

    @Test
    public void rejectingTheLicenceClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        licenceDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
        assertFalse(new File(activity.getFilesDir(), "licence").exists());
    }
}
