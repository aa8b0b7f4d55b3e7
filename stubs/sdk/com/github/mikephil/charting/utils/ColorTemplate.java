// Stand-in for com.github.mikephil.charting.utils.ColorTemplate (MPAndroidChart v3.0.x, JitPack only): named five-colour palettes (this stand-in's own colours).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Each palette holds five colours, but not the library's values, so charts coloured from them look
 * different from the library's.
 */
public final class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 240, 240), Color.rgb(150, 210, 215), Color.rgb(130, 180, 190), Color.rgb(110, 165, 170), Color.rgb(45, 105, 125)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(225, 85, 140), Color.rgb(250, 150, 20), Color.rgb(250, 235, 110), Color.rgb(100, 170, 130), Color.rgb(60, 190, 210)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(70, 90, 130), Color.rgb(150, 170, 125), Color.rgb(215, 185, 160), Color.rgb(190, 135, 135), Color.rgb(175, 55, 85)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(195, 40, 80), Color.rgb(250, 100, 10), Color.rgb(240, 195, 10), Color.rgb(105, 150, 35), Color.rgb(175, 100, 55)};
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 250, 140), Color.rgb(250, 245, 140), Color.rgb(250, 205, 140), Color.rgb(140, 230, 250), Color.rgb(250, 140, 160)};

    private ColorTemplate() { }
}
