package app.framework.core.android.ui.drawable.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds simple shape drawables. */
public final class ShapeBuilder {
    public static final Companion Companion = new Companion();

    private ShapeBuilder() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** A rectangle filled with color, with every corner rounded by radius pixels. */
        public final Drawable roundRect(int color, float radius) {
            // A new drawable on each call, so changing one does not affect the others. radius is
            // in pixels, so dp values need converting first.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            drawable.setCornerRadius(radius);
            return drawable;
        }
    }
}
