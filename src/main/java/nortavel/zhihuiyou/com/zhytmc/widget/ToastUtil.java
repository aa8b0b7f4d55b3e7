/*
 * Shows short toasts; the int overload resolves a string resource and throws if the id is not one.
 */
package nortavel.zhihuiyou.com.zhytmc.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast of a text or a string resource.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
