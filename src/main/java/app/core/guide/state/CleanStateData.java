package app.core.guide.state;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Guide (pointer) view shown next to the clean button; guideRes is its drawable (none when null or
 * 0), animate moves it once toward the button.
 */
public final class CleanStateData {
    private final Integer guideRes;
    private final String tag;
    private final boolean animate;

    public CleanStateData(Integer guideRes, String tag, boolean animate) {
        this.guideRes = guideRes;
        this.tag = tag;
        this.animate = animate;
    }

    /** Kotlin-style defaults: bits 0, 1 = null, bit 2 animate = false. */
    public CleanStateData(Integer guideRes, String tag, boolean animate, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 sets guideRes and tag to null, and mask 4 forces animate false.
        this((mask & 1) != 0 ? null : guideRes, (mask & 2) != 0 ? null : tag, (mask & 4) == 0 && animate);
    }

    /** Removes a guide view built earlier from its parent; null does nothing. */
    public void attachView(View view) {
        // A view with no ViewGroup parent is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Adds a square guide view of size px inside parent at the bottom end of anchor, pulled in by
     * margin px and moved up by offsetY px; returns it.
     */
    public View createGuideView(ConstraintLayout parent, View anchor, float size, float margin, float offsetY) {
        ImageView view = new ImageView(parent.getContext());
        // Both null and 0 mean no image, but the view is still added, empty.
        if (guideRes != null && guideRes != 0) {
            view.setImageResource(guideRes);
        }
        view.setTag(tag);
        // Sizes are cut to whole px: 24.9 gives 24.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) size, (int) size);
        params.endToEnd = anchor.getId();
        params.bottomToBottom = anchor.getId();
        params.setMarginEnd((int) margin);
        // offsetY adds to the bottom margin: margin 10 and offsetY 6 put the view 16 px above the
        // anchor's bottom.
        params.bottomMargin = (int) (margin + offsetY);
        parent.addView(view, params);
        if (animate) {
            // Moves up by margin over 600 ms, e.g. margin 10 ends 10 px higher. The margins
            // themselves stay unchanged.
            view.animate().translationY(-margin).setDuration(600L).start();
        }
        return view;
    }

    /** Kotlin-style default: bit 4 offsetY = 0. */
    public static View createGuideView$default(CleanStateData data, ConstraintLayout parent, View anchor, float size,
                                               float margin, float offsetY, int mask, Object marker) {
        // Mask bit 16 is offsetY's: mask 16 gives offsetY 0.
        return data.createGuideView(parent, anchor, size, margin, (mask & 16) != 0 ? 0f : offsetY);
    }
}
