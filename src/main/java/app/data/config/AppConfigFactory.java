/*
 * Supplies the initializer that AppConfig.instanceLazy runs once; INSTANCE is the single shared
 * function object.
 */
package app.data.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Initializer for the lazily created AppConfig singleton
public final class AppConfigFactory extends Lambda<AppConfig> implements Function0<AppConfig> {
    public static final AppConfigFactory INSTANCE = new AppConfigFactory();

    public AppConfigFactory() {
        // The 0 is the lambda's arity, matching the argument-free invoke of Function0.
        super(0);
    }

    @Override
    public final AppConfig invoke() {
        return new AppConfig(null);
    }
}
