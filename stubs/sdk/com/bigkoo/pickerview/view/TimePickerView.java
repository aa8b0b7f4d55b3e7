// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView 4.1.x, not served): year/month/day wheels inside a range; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start, end, date;
    private NumberPicker year, month, day;

    public TimePickerView(Context context, String title, OnTimeSelectListener listener, Calendar start, Calendar end, Calendar date) {
        super(context, title);
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.date = clamp((Calendar) date.clone());
    }

    @Override
    protected void addWheels(LinearLayout row) {
        year = wheel(row);
        month = wheel(row);
        day = wheel(row);
        refresh();
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> sync());
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    @Override
    protected void returnData(View confirm) {
        sync();
        if (listener != null) listener.onTimeSelect(date.getTime(), confirm);
    }

    /** Reads the wheels into the date (day clipped to the month's length) and keeps it inside the range. */
    private void sync() {
        if (year == null) return;
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, year.getValue());
        date.set(Calendar.MONTH, month.getValue() - 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp(date);
        refresh();
    }

    private Calendar clamp(Calendar c) {
        // The time of day is always cleared, so confirm reports midnight. The library's picker
        // also reports hour, minute and second, which it keeps from the date it was given when
        // those wheels are hidden.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (day(c) < day(start)) c.setTimeInMillis(day(start));
        if (day(c) > day(end)) c.setTimeInMillis(day(end));
        return c;
    }

    private static long day(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis();
    }

    private void refresh() {
        if (year == null) return;
        int y = date.get(Calendar.YEAR), m = date.get(Calendar.MONTH) + 1;
        boolean firstYear = y == start.get(Calendar.YEAR), lastYear = y == end.get(Calendar.YEAR);
        boolean firstMonth = firstYear && m == start.get(Calendar.MONTH) + 1, lastMonth = lastYear && m == end.get(Calendar.MONTH) + 1;
        set(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        set(month, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12, m);
        set(day, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    private static void set(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }
}
