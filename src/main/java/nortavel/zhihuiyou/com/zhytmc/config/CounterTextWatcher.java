/*
 * Keeps a counter label in step with an edit field. After each change it formats the string
 * resource named by style with the current length and max, then writes the result into counter.
 * The before and on-change callbacks do nothing.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CounterTextWatcher implements TextWatcher {

    public TextView counter;
    public int max;
    public int style;

    public CounterTextWatcher(TextView counter, int max, int style) {
        this.counter = counter;
        this.max = max;
        this.style = style;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text;
        int length = 0;
        // A null editable counts as length 0.
        if (!(editable == null || (text = editable.toString()) == null)) {
            length = text.length();
        }
        TextView textView = this.counter;
        // The resource is formatted with the length as the first argument and max as the second.
        textView.setText(textView.getResources().getString(this.style, Integer.valueOf(length), Integer.valueOf(this.max)));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
