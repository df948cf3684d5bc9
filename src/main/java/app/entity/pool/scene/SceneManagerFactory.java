/*
 * Initializer for SceneManager's lazy singleton: invoke constructs the manager, registering all
 * its scenes, the first time the lazy is read.
 */
package app.entity.pool.scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneManagerFactory extends Lambda<SceneManager> implements Function0<SceneManager> {
    public static final SceneManagerFactory INSTANCE = new SceneManagerFactory();

    public SceneManagerFactory() {
        super(0);
    }

    @Override
    public final SceneManager invoke() {
        return new SceneManager();
    }
}
