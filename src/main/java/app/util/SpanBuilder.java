/*
 * Builds styled text in a chain of calls: each appended piece becomes the current target range,
 * and the color, style and size calls that follow apply spans over that range. The range is a
 * Kotlin IntRange whose end is used as the exclusive end of the span. The texts and spans lists
 * record what was appended and applied, and a span equal to one already recorded is listed only
 * once.
 */
package app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class SpanBuilder extends SpannableStringBuilder {
    public final Context context;
    /**
     * The start and end offsets that applySpan uses. It starts empty at (0, 0), so spans applied
     * before any text is marked cover nothing.
     */
    public IntRange range;
    public final ArrayList<Object> spans;
    public final ArrayList<CharSequence> texts;

    public SpanBuilder(Context context2, CharSequence charSequence) {
        super();
        this.context = context2;
        this.texts = new ArrayList<>();
        this.spans = new ArrayList<>();
        this.range = new IntRange(0, 0);
        // Mask 2 leaves the mark flag at its default of true, so the initial text is the first
        // target range; a null text appends nothing.
        appendText$default(this, charSequence, false, 2, null);
    }

    @Override
    public final int length() {
        return lengthImpl();
    }

    public int lengthImpl() {
        return super.length();
    }

    @Override
    public final char charAt(int i) {
        return charAtImpl(i);
    }

    public char charAtImpl(int i) {
        return super.charAt(i);
    }

    public static SpanBuilder appendText$default(SpanBuilder spanBuilder, CharSequence charSequence, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = true;
        }
        return spanBuilder.appendText(charSequence, z);
    }

    /**
     * When z is true the appended text becomes the target through markText, which searches from
     * the start of the builder.
     */
    public final SpanBuilder appendText(CharSequence charSequence, boolean z) {
        if (charSequence != null) {
            append(charSequence);
            this.texts.add(charSequence);
            if (z) {
                markText(charSequence);
            }
        }
        return this;
    }

    public final SpanBuilder appendColor(int i) {
        applySpan(new ForegroundColorSpan(i));
        return this;
    }

    public final SpanBuilder appendColorRes(int i) {
        // The id is resolved against the Context given to the constructor.
        appendColor(ContextCompat.getColor(this.context, i));
        return this;
    }

    public final SpanBuilder appendStyle(int i) {
        applySpan(new StyleSpan(i));
        return this;
    }

    public final SpanBuilder appendRelativeSize(float f) {
        applySpan(new RelativeSizeSpan(f));
        return this;
    }

    // Targets the first occurrence of the text for the following spans
    public final SpanBuilder markText(CharSequence charSequence) {
        if (charSequence != null) {
            String charSequence2 = charSequence.toString();
            // Finds the first match anywhere in the builder, case-sensitive. If the same text was
            // appended twice, the earlier copy is targeted. For "ab" + "cd", marking "cd" gives
            // the range (2, 4).
            int indexOf = StringsKt.indexOf((CharSequence) this, charSequence2, 0, false);
            // When the text is absent, indexOf is -1 and the range becomes (-1, len - 1). setSpan
            // then rejects it, and applySpan catches the error.
            setRange(new IntRange(indexOf, charSequence2.length() + indexOf));
        }
        return this;
    }

    public final SpanBuilder setRange(IntRange intRange) {
        this.range = intRange;
        return this;
    }

    public final SpanBuilder applySpan(Object span) {
        try {
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge later does not take the
            // span. An invalid range throws here; the exception is printed and the span is
            // skipped.
            setSpan(span, this.range.getStart(), this.range.getEndInclusive(), 33);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The span is recorded even when setSpan failed, and only if an equal object is not
        // already in the list.
        int indexOf = this.spans.indexOf(span);
        if (-1 == indexOf) {
            this.spans.add(span);
        }
        return this;
    }
}
