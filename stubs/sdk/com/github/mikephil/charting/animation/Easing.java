// Stand-in for com.github.mikephil.charting.animation.Easing (MPAndroidChart v3.0.x, JitPack only): the easing curves charts animate with.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad;

        /** Progress 0..1 eased: quadratic in, quadratic out. */
        public float apply(float t) {
            return t < 0.5f ? 2f * t * t : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
        }
    }
}
