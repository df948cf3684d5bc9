/*
 * Creates a fresh ArgbEvaluator on each invocation; its shared INSTANCE serves as a lazy
 * initializer, so each lazy holder calls it once.
 */
package app.clean.ui.anim.drawable;

import app.clean.color.ArgbEvaluator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorEvaluatorFactory extends Lambda<ArgbEvaluator>
        implements Function0<ArgbEvaluator> {
    public static final ColorEvaluatorFactory INSTANCE = new ColorEvaluatorFactory();

    public ColorEvaluatorFactory() {
        super(0);
    }

    @Override
    public final ArgbEvaluator invoke() {
        return new ArgbEvaluator();
    }
}
