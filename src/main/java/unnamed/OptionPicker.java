/*
 * Holds the options of a single-column choice and the index of the row that is checked when it
 * opens. The list is kept as given, not copied, so items added later still show up.
 */
package unnamed;

import nortavel.zhihuiyou.com.zhytmc.model.Option;

import java.util.List;

/**
 * A single-column choice among options; the chosen one reaches the listener.
 */
public class OptionPicker {
    public final List<Option> options;
    /** The option shown as chosen when the picker opens, -1 for none. */
    public int selected = -1;

    public OptionPicker(List<Option> options) {
        this.options = options;
    }

    public interface OnSelectListener {
        void onSelect(List<Option> options);
    }
}
