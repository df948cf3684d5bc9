/*
 * Supplies the no-argument function that Settings passes to Kotlin's lazy, so the shared Settings
 * is only built when first requested.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SettingsFactory extends Lambda<Settings>
        implements Function0<Settings> {
    public static final SettingsFactory instance;

    @Override
    public final Settings invoke() {
        return new Settings((DefaultConstructorMarker) null);
    }

    public SettingsFactory() {
        // Zero is the Lambda arity, matching the argument-free invoke.
        super(0);
    }

    static {
        instance = new SettingsFactory();
    }
}
