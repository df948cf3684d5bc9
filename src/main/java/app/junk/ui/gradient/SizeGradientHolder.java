package app.junk.ui.gradient;

import android.graphics.drawable.GradientDrawable;

import app.clean.ui.anim.drawable.ColorDrawableAnim;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 按大小生成渐变 Drawable (ColorDrawableAnim)，大小上限为 100MB。
 */
public final class SizeGradientHolder {

    /**
     * 懒加载的渐变 Drawable 模型。
     */
    public final Lazy model = LazyKt.lazy(() -> new ColorDrawableAnim(SizeGradientHolder.this.startColors, SizeGradientHolder.this.endColors));
    /**
     * The color arrays are kept by reference, so later changes to the caller's arrays reach a
     * model built after the change.
     */
    public final int[] endColors;
    public final int[] startColors;

    /**
     * @param startColors 起始颜色
     * @param endColors   结束颜色
     */
    public SizeGradientHolder(int[] startColors, int[] endColors) {
        this.startColors = startColors;
        this.endColors = endColors;
    }

    public final ColorDrawableAnim getModel() {
        return (ColorDrawableAnim) this.model.getValue();
    }

    // 大小换算为 0~1 的比例，超过 100MB 记为 1
    public final float toFraction(long size) {
        // 104857600 is 100 * 1024 * 1024, so 50MB gives 0.5; zero or negative sizes give 0 and
        // anything over the cap is clamped to 1.
        return size > 0 ? size > 104857600 ? 1.0f : ((float) size) / 104857600.0f : 0.0f;
    }

    /**
     * 按当前大小计算比例，返回对应的渐变 Drawable。
     *
     * @param curSize 当前大小
     * @return 渐变 Drawable
     */
    public final GradientDrawable createDrawable(long curSize) {
        float fraction = toFraction(curSize);
        return getModel().getDrawable(fraction);
    }

}
