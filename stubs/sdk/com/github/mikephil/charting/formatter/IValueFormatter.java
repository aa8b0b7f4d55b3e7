// Stand-in for com.github.mikephil.charting.formatter.IValueFormatter (MPAndroidChart v3.0.x, JitPack only): turns a drawn value into text.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
