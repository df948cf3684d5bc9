/*
 * Blends two packed ARGB colors for Android property animations. evaluate unboxes the start and
 * end values as Numbers and delegates to interpolateColor.
 */
package app.clean.color;

import android.animation.TypeEvaluator;

import kotlin.math.MathKt;

public final class ArgbEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = ((Number) startValue).intValue();
        int endInt = ((Number) endValue).intValue();
        return interpolateColor(fraction, startInt, endInt);
    }

    // Interpolates RGB in linear space (gamma 2.2), alpha linearly.
    public Integer interpolateColor(float fraction, int startValue, int endValue) {
        // Each channel is taken by shift and mask into 0..255 and scaled to 0..1, e.g. 0x80FF0000
        // gives A≈0.502 and R=1.
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow( ((startValue >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startValue >> 8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow((startValue & 0xff) / 255.0f, 2.2);

        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endValue >> 8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow((endValue & 0xff) / 255.0f, 2.2);

        // Blended linear values are raised to 1/2.2 and scaled back to 0..255; black to white at
        // fraction 0.5 gives 0.5^(1/2.2)≈0.73, so 186 rather than 128.
        float r = (float) Math.pow(startR + (endR - startR) * fraction, 1 / 2.2) * 255.0f;
        float g = (float) Math.pow(startG + (endG - startG) * fraction, 1 / 2.2) * 255.0f;
        float b = (float) Math.pow(startB + (endB - startB) * fraction, 1 / 2.2) * 255.0f;
        float a = startA + (endA - startA) * fraction;
        // Alpha lands in bits 24–31, so any alpha of 128 or more yields a negative int, the usual
        // form of a packed ARGB color.
        return (MathKt.roundToInt(a * 255.0f) << 24) |
                (MathKt.roundToInt(r) << 16) |
                (MathKt.roundToInt(g) << 8) |
                MathKt.roundToInt(b);
    }
}
