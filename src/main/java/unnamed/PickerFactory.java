/*
 * Builds an OptionPicker whose options pair each label of a string array resource with the value
 * at the same index, and preselects the option whose label the text view currently shows.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.model.Option;

import java.util.ArrayList;
import java.util.List;

/**
 * Pickers built from a string array and the values that pair with it by index.
 */
public final class PickerFactory {
    private PickerFactory() {
    }

    /** The option whose label the text view shows opens as chosen. */
    public static OptionPicker create(Context context, int labelsRes, String[] values, TextView shown) {
        String[] labels = context.getResources().getStringArray(labelsRes);
        List<Option> options = new ArrayList<>();
        OptionPicker picker = new OptionPicker(options);
        // Stops at the shorter array. With three labels and two values, only the first two labels
        // become options.
        for (int i = 0; i < labels.length && i < values.length; i++) {
            // When several labels match, the last one wins. When none match, picker.selected keeps
            // its starting value.
            if (shown != null && labels[i].contentEquals(shown.getText())) {
                picker.selected = i;
            }
            options.add(new Option(labels[i], values[i]));
        }
        return picker;
    }
}
