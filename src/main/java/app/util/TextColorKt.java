/*
 * Adds a string resource to a TextView's text in a given color, after the current text or before
 * it, and replaces the view's text with the result. The defaults are the star string, the accent
 * color and placement after the text.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import nortavel.zhihuiyou.com.zhytmc.R;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class TextColorKt {
    /**
     * Mask bits 1, 2 and 4 mark an omitted string, color and placement flag.
     */
    public static void appendColoredText$default(TextView textView, int i, int i2, boolean z, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = R.string.star;
        }
        if ((i3 & 2) != 0) {
            i2 = com.pingplusplus.android.R.color.colorAccent;
        }
        if ((i3 & 4) != 0) {
            z = true;
        }
        appendColoredText(textView, i, i2, z);
    }

    // Appends (or prepends when z is false) the string resource, colored, to the view's text
    public static final void appendColoredText(TextView textView, int i, int i2, boolean z) {
        String string = textView.getResources().getString(i);
        // The current text is taken as a plain string, so spans it already had are dropped.
        String obj = textView.getText().toString();
        Pair pair;
        if (z) {
            pair = TuplesKt.to(obj, string);
        } else {
            pair = TuplesKt.to(string, obj);
        }
        String str = (String) pair.component1();
        String str2 = (String) pair.component2();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int i3 = 0;
        // The colored part starts where the old text ends when appending, otherwise at 0. With
        // text "Name" and "*", appending gives "Name*" with the color on 4..5, and prepending
        // gives "*Name" with the color on 0..1.
        if (z) {
            i3 = spannableStringBuilder.length();
        }
        spannableStringBuilder.append((CharSequence) str2);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), i2)), i3, string.length() + i3, 33);
        textView.setText(spannableStringBuilder);
    }
}
