// Stand-in for com.zyyoona7.wheel.WheelView 1.0.x (not served): a scrollable wheel of items, built on the platform NumberPicker.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Only setData and the two selection getters exist here; the library's setters for text style,
 * cyclic scrolling and item-selected listeners are absent.
 */
public class WheelView<T> extends NumberPicker {
    private final List<T> data = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setData(null);
    }

    /** Shows the items by their toString(); the first one is selected. */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        String[] labels = new String[Math.max(1, data.size())];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) labels[i] = String.valueOf(data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(false);
    }

    /** The item the user has scrolled to, or -1 while there are no items. */
    public int getSelectedItemPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
