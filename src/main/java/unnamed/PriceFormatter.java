/*
 * Formats a BigDecimal with NumberFormatKt.formatDecimal, puts it into the R.string.rmb_prev
 * template, and enlarges the number to 1.5 times the surrounding size.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import app.util.NumberFormatKt;

import nortavel.zhihuiyou.com.zhytmc.R;

import java.math.BigDecimal;

/**
 * Prices of the older screens.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** "¥" and the amount, the amount larger. */
    public static CharSequence formatStyled(Context context, BigDecimal amount) {
        String number = NumberFormatKt.formatDecimal(amount, false);
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.rmb_prev, number));
        // The number is assumed to end the formatted text. For "¥128" and number "128", start is
        // 1, so only "128" is enlarged.
        int start = text.length() - number.length();
        text.setSpan(new RelativeSizeSpan(1.5f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
