/*
 * Robolectric tests of the update check. Each test publishes a release through UpdateEndpoints on
 * a fresh stub server, boots the launcher, and hands the UpdateService intent the launcher queued
 * to a real service instance. It then waits for the alert that the service raises. The first test
 * expects the release notes, a dismiss button, and a download that opens the published URL. The
 * second expects a prompt that has no dismiss button and cannot be cancelled.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.UpdateEndpoints;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check: the splash starts UpdateService; a newer release brings the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Started and stopped around every test, so the release one test publishes is never seen by
     * the other.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the launcher and runs the service the splash started, on its worker thread as Android does. */
    private static MainActivity startAndCheck() {
        // setup() runs create, start and resume, which is where the launcher queues the services
        // it starts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started;
        // Pops queued services until the UpdateService intent turns up, skipping any started
        // before it; if it never does, getNextStartedService returns null and getComponent()
        // throws, failing the test.
        do started = shadowOf(activity.getApplication()).getNextStartedService();
        while (!UpdateService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric records started services but never runs them, so the service is built from
        // the captured intent and onStartCommand is called with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        // The check finishes later, off the test's own flow, so this blocks until an alert is
        // showing before returning.
        waitFor(() -> prompt() != null);
        return activity;
    }

    /**
     * Scans every dialog shown so far and returns the first androidx AlertDialog still showing, or
     * null; dismissed dialogs are skipped so an earlier one never counts.
     */
    private static AlertDialog prompt() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        return null;
    }

    @Test
    public void aNewerReleaseOffersTheDownload() {
        UpdateEndpoints.publish(server, 2, false, 1, "https://download.example/app-2.apk", "新增酒店筛选");
        MainActivity activity = startAndCheck();
        AlertDialog dialog = prompt();
        assertTrue(texts(dialog).contains("新增酒店筛选"));
        // isShown is true only when the button and all its parents are visible, so this proves the
        // optional prompt can be dismissed.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download click must close the prompt before its started activity is checked.
        waitFor(() -> !dialog.isShowing());
        assertEquals("https://download.example/app-2.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void belowTheLowestSupportedVersionTheUpdateIsForced() {
        UpdateEndpoints.publish(server, 3, false, 2, "https://download.example/app-3.apk", "旧版本已停用");
        startAndCheck();
        AlertDialog dialog = prompt();
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // A forced prompt also refuses back and outside-touch cancels, so nothing but the download
        // closes it.
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
