// Stand-in for com.github.mikephil.charting.formatter.PercentFormatter (MPAndroidChart v3.0.x, JitPack only): "12.5 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
