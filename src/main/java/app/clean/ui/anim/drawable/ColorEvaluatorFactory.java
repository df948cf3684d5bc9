package app.clean.ui.anim.drawable;

import app.clean.color.ArgbEvaluator;
import o0oOoOOo.oOOOOo0O.OooOo00.oo0oo0o_2;

/**
 * Shared stateless factory that supplies the evaluator the animation creates lazily on first use.
 */
public final class ColorEvaluatorFactory extends oo0oo0o_2<ArgbEvaluator>
        implements o0oOoOOo.oOOOOo0O.o0ooO0oo.oOoo0000<ArgbEvaluator> {
    public static final ColorEvaluatorFactory INSTANCE = new ColorEvaluatorFactory();

    public ColorEvaluatorFactory() {
        super(0);
    }

    @Override
    public final ArgbEvaluator invoke() {
        return new ArgbEvaluator();
    }
}
