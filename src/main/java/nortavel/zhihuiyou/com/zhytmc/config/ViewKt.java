/*
 * Two view helpers. hideInput closes the soft keyboard for a view's window, and setMaxLength
 * appends a length cap to a TextView's input filters.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewKt {

    public static final void hideInput(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$hideInput");
        Object systemService = view.getContext().getSystemService("input_method");
        // A missing or unexpected service leaves the manager null, and the keyboard is then left
        // as it is.
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void setMaxLength(TextView textView, int maxLength) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$maxLength");
        InputFilter[] filters = textView.getFilters();
        // Existing filters are kept and the new one is appended. Calling this twice leaves two
        // length filters, so the smaller limit takes effect.
        textView.setFilters(filters != null ? ArraysKt.plus(filters, new InputFilter.LengthFilter(maxLength)) : null);
    }
}
