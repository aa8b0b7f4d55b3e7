// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView 4.1.x, not served): up to three linked wheels; confirm reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final boolean[] cyclic;
    private final Integer textColorCenter;
    private final int contentTextSize;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, boolean[] cyclic,
                             Integer textColorCenter, int contentTextSize) {
        super(context, title);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.cyclic = cyclic;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    /** Column 2 shows options2[option1], column 3 options3[option1][option2]; a null list hides its column. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh();
    }

    public void setSelectOptions(int option1) {
        selected[0] = option1;
        selected[1] = selected[2] = 0;
        refresh();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Text colour and size reach the wheels only from API 29, where NumberPicker gained
            // these setters. On older devices they are dropped here, while the library applies
            // them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                if (textColorCenter != null) wheel.setTextColor(textColorCenter);
                if (contentTextSize > 0) wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize, context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                sync();
                if (changeListener != null) changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    @Override
    protected void returnData(View confirm) {
        sync();
        if (selectListener != null) selectListener.onOptionsSelect(selected[0], selected[1], selected[2], confirm);
    }

    /** Takes the wheels' positions; a moved column sends the columns after it back to their first item. */
    private void sync() {
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel != null && wheel.getVisibility() == View.VISIBLE && wheel.getValue() != selected[i]) {
                selected[i] = wheel.getValue();
                for (int j = i + 1; j < 3; j++) selected[j] = 0;
                refresh();
            }
        }
    }

    private List<?> column(int index) {
        if (index == 0) return options1;
        if (index == 1) return options2 == null ? null : item(options2, selected[0]);
        List<List<T>> group = options3 == null ? null : item(options3, selected[0]);
        return group == null ? null : item(group, selected[1]);
    }

    private static <E> E item(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> items = column(i);
            int size = items == null ? 0 : items.size();
            selected[i] = size == 0 ? 0 : Math.min(Math.max(selected[i], 0), size - 1);
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setVisibility(i == 0 || items != null ? View.VISIBLE : View.GONE);
            String[] labels = new String[Math.max(1, size)];
            labels[0] = "";
            for (int k = 0; k < size; k++) labels[k] = items.get(k) == null ? "" : items.get(k).toString();
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(selected[i]);
            wheel.setWrapSelectorWheel(cyclic != null && cyclic[i]);
        }
    }
}
