/*
 * Interpolates between a start and an end color array by a progress value and paints the result
 * into one reused GradientDrawable. The drawable and the ArgbEvaluator are created lazily on first
 * use, and the drawable starts out as a top-to-bottom gradient of the start colors. Each call to
 * getDrawable mutates and returns that same instance, so every caller shares one drawable.
 */
package app.clean.ui.anim.drawable;

import android.graphics.drawable.GradientDrawable;

import app.clean.color.ArgbEvaluator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorDrawableAnim {
    public final Lazy<ArgbEvaluator> evaluatorLazy;
    /**
     * Held by reference; also the drawable's initial gradient colors.
     */
    public final int[] start;
    public final Lazy<GradientDrawable> gradientLazy;
    public final int[] end;

    public ColorDrawableAnim(int[] start, int[] end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
        // Builds the gradient lazily from the start colors.
        final class GradientFactory extends Lambda<GradientDrawable>
                implements Function0<GradientDrawable> {
            @Override
            public final GradientDrawable invoke() {
                return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, ColorDrawableAnim.getStartColors(ColorDrawableAnim.this));
            }

            public GradientFactory() {
                super(0);
            }
        }
        this.gradientLazy = LazyKt.lazy(new GradientFactory());
        this.evaluatorLazy = LazyKt.lazy(ColorEvaluatorFactory.INSTANCE);
    }

    public static final int[] getStartColors(ColorDrawableAnim anim) {
        return anim.start;
    }

    /**
     * Returns null when the arrays differ in length or hold zero or more than three colors;
     * progress goes to the evaluator unclamped.
     */
    public final GradientDrawable getDrawable(float progress) {
        if (this.start.length != this.end.length) {
            CleanupLogger.INSTANCE.log("ColorDrawableAnim", "getDrawable error: start.size[" + this.start.length + "] != end.size[" + this.end.length + ']');
            return null;
        }
        CleanupLogger logger = CleanupLogger.INSTANCE;
        logger.log("ColorDrawableAnim", "getDrawable: progress:" + progress + " size:" + this.start.length);
        int length = this.start.length;
        // A length of 1 skips to the solid-color path below.
        if (length != 1) {
            // Two- and three-color inputs both animate only the first two colors.
            if (length == 2 || length == 3) {
                // With three colors, the third entry is ignored and the drawable ends up with two
                // gradient stops.
                int topColor = getEvaluator().interpolateColor(progress, this.start[0], this.end[0]);
                int bottomColor = getEvaluator().interpolateColor(progress, this.start[1], this.end[1]);
                getGradient().setColors(new int[]{topColor, bottomColor});
                return getGradient();
            }
            return null;
        }

        // Single color: interpolate start[0] toward end[0].
        int color = getEvaluator().interpolateColor(progress, this.start[0], this.end[0]);
        logger.log("ColorDrawableAnim", "getDrawable: color:" + color + " start:" + this.start[0] + " end:" + this.end[0]);
        // Switches the drawable to a single solid fill instead of a gradient.
        getGradient().setColor(color);
        return getGradient();
    }

    /**
     * The first call builds the drawable; later calls return the same instance.
     */
    public final GradientDrawable getGradient() {
        return this.gradientLazy.getValue();
    }

    public final ArgbEvaluator getEvaluator() {
        return this.evaluatorLazy.getValue();
    }
}
