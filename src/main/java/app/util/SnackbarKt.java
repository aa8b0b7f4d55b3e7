/*
 * Shows a short Snackbar with white text on the app's primary color, after hiding the soft
 * keyboard. The message comes either from a string resource through the host view or directly as a
 * string. An optional second view serves as the anchor, and when it is absent the first view is
 * used.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import nortavel.zhihuiyou.com.zhytmc.config.ViewKt;

import com.google.android.material.snackbar.Snackbar;
import com.pingplusplus.android.R;

public final class SnackbarKt {
    /**
     * Mask bit 2 means the anchor was omitted, so it becomes null and showSnackbar falls back to
     * the first view.
     */
    public static void showSnackbarRes$default(View view, int i, View view2, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            view2 = null;
        }
        showSnackbarRes(view, i, view2);
    }

    public static final void showSnackbarRes(View view, int i, View view2) {
        // With a null view there are no resources to read the string from, so nothing is shown.
        if (view != null) {
            showSnackbar(view, view.getResources().getString(i), view2);
        }
    }

    public static final void showSnackbar(View view, String str, View view2) {
        if (str != null) {
            if (view2 == null) {
                view2 = view;
            }
            if (view2 != null) {
                ViewKt.hideInput(view2);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                // -1 is the color 0xFFFFFFFF (opaque white); 33 is SPAN_EXCLUSIVE_EXCLUSIVE,
                // covering the whole message.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(-1), 0, spannableStringBuilder.length(), 33);
                // Duration -1 is Snackbar.LENGTH_SHORT.
                Snackbar make = Snackbar.make(view2, (CharSequence) spannableStringBuilder, -1);
                make.getView().setBackgroundColor(ContextCompat.getColor(view2.getContext(), R.color.colorPrimary));
                make.show();
            }
        }
    }
}
