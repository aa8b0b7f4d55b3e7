// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart v3.0.x, JitPack only): a highlighted value; the app only clears highlights (null).
package com.github.mikephil.charting.highlight;

public class Highlight { }
