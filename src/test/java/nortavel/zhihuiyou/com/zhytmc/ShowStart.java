/*
 * Launches MainActivity against a StubServer under Robolectric and prints the texts of the window
 * and of every showing dialog once the licence dialog is up. It asserts nothing; the finally block
 * stops the server even when startup throws.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The start command (README): starts the stand-in server, launches MainActivity under Robolectric
 * and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {
    @Test
    public void show() {
        StubServer server = StubServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Used only for its wait until the licence dialog shows, and for its clearing of the
            // snackbar manager; the returned dialog is ignored.
            StartTest.licenceDialog();
            System.out.println("== screen: " + Screens.texts(activity.getWindow().getDecorView()));
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing()) System.out.println("== dialog: " + Screens.texts(d));
        } finally {
            server.stop();
        }
    }
}
