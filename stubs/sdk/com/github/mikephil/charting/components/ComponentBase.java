// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart v3.0.x, JitPack only): settings shared by chart parts.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f, xOffset = 5f, yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** In dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setXOffset(float offset) {
        this.xOffset = offset;
    }

    public void setYOffset(float offset) {
        this.yOffset = offset;
    }
}
