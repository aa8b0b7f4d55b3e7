/*
 * Wraps a one-wheel OptionsPickerView over the given labels and hands the confirmed label to the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * A one-wheel picker over labels; the confirmed label reaches the listener.
 */
public class OptionsPicker {
    private final OptionsPickerView<String> pickerView;
    private OnOptionSelectListener listener;

    public OptionsPicker(Context context, final List<String> options) {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The listener field is read when the choice is confirmed, so it can be set after
                // construction; a null listener drops the choice.
                if (listener != null) {
                    // options1 is the first wheel's index into the same list given to setPicker,
                    // so it maps straight back to the label.
                    listener.onOptionSelected(options.get(options1));
                }
            }
        }).build();
        // The second and third wheels are null, so only one column shows.
        pickerView.setPicker(options, null, null);
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(String option);
    }

    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        pickerView.show();
    }
}
