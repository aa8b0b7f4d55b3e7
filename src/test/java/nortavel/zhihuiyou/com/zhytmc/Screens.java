/*
 * Gives the Robolectric tests one way to wait and one way to read screens. waitFor idles the
 * paused main looper in a loop with short real sleeps, so work the app hands to other threads can
 * finish and post back, and it fails after fifteen seconds. texts walks a view tree and collects
 * what the visible TextViews show. The snackbar helpers deal with the material SnackbarManager,
 * whose instance is held in a static field and so outlives a single activity.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: let the main looper and the app's background work run, and read what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds; background requests finish meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, not Robolectric's clock, so fifteen real seconds bound
        // every wait.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle runs every task already due on the main looper without advancing the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try {
                // The real 20 ms sleep gives background threads time to finish before the next
                // check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the clock run until no snackbar shows. A message asked for while another shows waits
     * behind it, and the snackbar manager holds the waiting one only weakly, so a collection can lose it.
     */
    public static void waitForSnackbarsToGo(android.app.Activity activity) {
        waitFor(() -> {
            // Each round advances the main looper's clock by 250 ms, so snackbar timeouts run out
            // well within the fifteen-second limit.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return activity.findViewById(com.google.android.material.R.id.snackbar_text) == null;
        });
    }

    /** The texts of every shown TextView (buttons and fields included) under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that isn't VISIBLE ends the walk for its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty TextView reports its hint instead, so an empty field with a hint still
            // shows up in the list.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** A snackbar still showing from an earlier test would hold back the next ones: the app starts with none. */
    public static void forgetSnackbars() {
        try {
            java.lang.reflect.Field f = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            f.setAccessible(true);
            // Sets the static field to null so that no snackbar state from an earlier test stays
            // behind.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }
}
