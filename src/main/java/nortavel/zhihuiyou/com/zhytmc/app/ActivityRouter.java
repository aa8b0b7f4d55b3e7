/*
 * A one-shot builder. from wraps the calling activity, the setters collect a target, flags and
 * extras, and start either replaces the activity's content with the page fragment or launches the
 * target activity. Every setter returns the same router, so calls chain.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Opens the next screen of the older layer: an activity, or a page (a fragment) shown in place of
 * the current activity's content.
 */
public class ActivityRouter {
    private final Activity activity;
    private final Intent intent = new Intent();
    /**
     * Filled across putExtra calls and handed over only in start, either as the page's arguments
     * or as the intent's extras.
     */
    private final Bundle extras = new Bundle();
    private Class<? extends Activity> target;
    private Class<? extends Fragment> pageTarget;

    private ActivityRouter(Activity activity) {
        this.activity = activity;
    }

    public static ActivityRouter from(Activity activity) {
        return new ActivityRouter(activity);
    }

    public ActivityRouter setTarget(Class<? extends Activity> target) {
        this.target = target;
        return this;
    }

    public ActivityRouter setPageTarget(Class<? extends Fragment> page) {
        this.pageTarget = page;
        return this;
    }

    /** The new screen starts a fresh task: the screens before it close. */
    public ActivityRouter clearTop() {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return this;
    }

    public ActivityRouter addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public ActivityRouter putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public ActivityRouter putExtra(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public ActivityRouter putExtra(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public ActivityRouter putExtras(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public void start() {
        // A page target wins over an activity target. The fragment gets the extras as its
        // arguments, the intent flags play no part, and the activity must be an AppCompatActivity
        // or the cast throws.
        if (pageTarget != null) {
            Fragment page = Fragment.instantiate(activity, pageTarget.getName(), extras);
            ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, page)
                    .commit();
            return;
        }
        // This path needs setTarget. The extras are copied into the intent only now, after every
        // putExtra call has run.
        intent.setClass(activity, target);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
