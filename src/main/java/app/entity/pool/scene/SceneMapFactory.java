/*
 * Creates the empty LinkedHashMap behind SceneManager's lazy scene map; a linked map iterates its
 * scenes in registration order.
 */
package app.entity.pool.scene;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneMapFactory extends Lambda<Map<Integer, AbstractScenes>> implements Function0<Map<Integer, AbstractScenes>> {
    public static final SceneMapFactory INSTANCE = new SceneMapFactory();

    public SceneMapFactory() {
        super(0);
    }

    @Override
    public final Map<Integer, AbstractScenes> invoke() {
        return new LinkedHashMap();
    }
}
