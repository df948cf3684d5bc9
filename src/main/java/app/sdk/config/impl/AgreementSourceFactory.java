/*
 * Supplies the initializer that kotlin lazy runs once to build the agreement source, as a
 * no-argument Function0.
 */
package app.sdk.config.impl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 延迟创建 AgreementSourceImpl。
 */
public final class AgreementSourceFactory extends Lambda<AgreementSourceImpl>
        implements Function0<AgreementSourceImpl> {

    public static final AgreementSourceFactory instance = new AgreementSourceFactory();

    public AgreementSourceFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final AgreementSourceImpl invoke() {
        return new AgreementSourceImpl();
    }
}
