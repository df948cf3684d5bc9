/*
 * Keeps a registry of scene objects keyed by the id in each scene's info, filled once when the
 * singleton is first built. The constructor adds a fixed list of scenes through addScene. addScene
 * reads each scene's id and stores the scene through registerScene into a LinkedHashMap that
 * SceneMapFactory creates lazily. Callers then look scenes up by id with findScene, or call
 * isSceneEnabled, which answers false for any id that was not registered. The instance itself is a
 * Kotlin lazy from SceneManagerFactory, reached through Companion.getInstance.
 */
package app.entity.pool.scene;

import android.content.Context;

import java.util.Map;

import app.manager.scenes.model.AntivirusScenes;
import app.entity.core.pool.scene.impl.SecondScene;
import app.entity.core.pool.scene.impl.ThirdScene;
import app.entity.core.pool.scene.impl.FourthScene;
import app.entity.core.pool.scene.impl.TenthScene;
import app.entity.core.pool.scene.impl.ThirteenthScene;
import app.entity.core.pool.scene.impl.EighthScene;
import app.entity.core.pool.scene.impl.NinthScene;
import app.entity.core.pool.scene.impl.EleventhScene;
import app.entity.core.pool.scene.impl.StatusCallback;
import app.entity.core.pool.scene.impl.FifteenthScene;
import app.entity.core.pool.scene.impl.SixteenthScene;
import app.entity.core.pool.scene.impl.SeventeenthScene;
import app.entity.core.pool.scene.impl.EighteenthScene;
import app.entity.core.pool.scene.impl.NineteenthScene;
import app.entity.core.pool.scene.impl.KotlinUnit;
import app.entity.core.pool.scene.impl.TwentyFirstScene;
import app.entity.core.pool.scene.impl.TwentySecondScene;
import app.entity.core.pool.scene.impl.TwentyThirdScene;
import app.entity.core.pool.scene.impl.TwentyFourthScene;
import app.entity.core.pool.scene.impl.TwentyFifthScene;
import app.entity.core.pool.scene.impl.TwentySixthScene;
import app.entity.core.pool.scene.impl.TwentySeventhScene;
import app.entity.core.pool.scene.impl.TwentyEighthScene;
import app.entity.core.pool.scene.impl.TwentyNinthScene;
import app.entity.core.pool.scene.impl.ThirtiethScene;
import app.entity.core.pool.scene.impl.ThirtyFirstScene;
import app.entity.core.pool.scene.impl.ThirtySecondScene;
import app.entity.core.pool.scene.impl.ThirtyThirdScene;
import app.entity.core.pool.scene.impl.ThirtyFourthScene;
import app.entity.core.pool.scene.impl.ThirtyFifthScene;
import app.manager.scenes.model.WechatCleanScenes;
import app.entity.core.pool.scene.impl.ThirtySeventhScene;
import app.entity.core.pool.scene.impl.ThirtyEighthScene;
import app.entity.core.pool.scene.impl.ThirtyNinthScene;
import app.entity.core.pool.scene.impl.SixthScene;
import app.entity.core.pool.scene.impl.FourteenthScene;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SceneManager {
    public static final Companion Companion = new Companion(null);

    /**
     * The default lazy is synchronized, so the constructor and all its registrations run once even
     * when several threads reach it first.
     */
    public static final Lazy<SceneManager> lazyInstance = LazyKt.lazy(SceneManagerFactory.INSTANCE);

    /**
     * Backing lazy read by getSceneMap; the map itself is only created on first access, which
     * happens inside the first addScene call.
     */
    public final Lazy<Map<Integer, AbstractScenes>> sceneMap$delegate;

    public SceneManager() {
        // This must stay the first step: moving it below the addScene calls would make getSceneMap
        // dereference a null field and throw.
        this.sceneMap$delegate = LazyKt.lazy(SceneMapFactory.INSTANCE);

        // Each of these 39 scenes is keyed by its own info id. If two report the same id, the
        // later one replaces the earlier in the map, while the key keeps its first insertion
        // position in the LinkedHashMap.
        addScene(new AntivirusScenes());
        addScene(new SecondScene());
        addScene(new ThirdScene());
        addScene(new FourthScene());
        addScene(new app.entity.core.pool.scene.impl.FifthScene());
        addScene(new SixthScene());
        addScene(new app.entity.core.pool.scene.impl.SeventhScene());
        addScene(new EighthScene());
        addScene(new NinthScene());
        addScene(new TenthScene());
        addScene(new EleventhScene());
        addScene(new StatusCallback());
        addScene(new ThirteenthScene());
        addScene(new FourteenthScene());
        addScene(new FifteenthScene());
        addScene(new SixteenthScene());
        addScene(new SeventeenthScene());
        addScene(new EighteenthScene());
        addScene(new NineteenthScene());
        addScene(new KotlinUnit());
        addScene(new TwentyFirstScene());
        addScene(new TwentySecondScene());
        addScene(new TwentyThirdScene());
        addScene(new TwentyFourthScene());
        addScene(new TwentyFifthScene());
        addScene(new TwentySixthScene());
        addScene(new TwentySeventhScene());
        addScene(new TwentyEighthScene());
        addScene(new TwentyNinthScene());
        addScene(new ThirtiethScene());
        addScene(new ThirtyFirstScene());
        addScene(new ThirtySecondScene());
        addScene(new ThirtyThirdScene());
        addScene(new ThirtyFourthScene());
        addScene(new ThirtyFifthScene());
        addScene(new WechatCleanScenes());
        addScene(new ThirtySeventhScene());
        addScene(new ThirtyEighthScene());
        addScene(new ThirtyNinthScene());
    }

    public static final Lazy<SceneManager> getLazyInstance() {
        return lazyInstance;
    }

    /**
     * An unknown id gives false without using the context; otherwise the registered scene decides
     * from the context.
     */
    public final boolean isSceneEnabled(Context context, int which) {
        Intrinsics.checkNotNullParameter(context, "context");
        AbstractScenes scene = findScene(which);
        if (scene != null) {
            return scene.isEnabled(context);
        }
        return false;
    }

    public final void registerScene(int which, AbstractScenes func) {
        Intrinsics.checkNotNullParameter(func, "func");
        // put overwrites any scene already stored under this id, so registering again replaces the
        // entry instead of adding a second one.
        getSceneMap().put(which, func);
    }

    /**
     * Returns null when no scene was registered under the id, which is the case isSceneEnabled
     * checks for.
     */
    public final AbstractScenes findScene(int which) {
        return getSceneMap().get(which);
    }

    public final void addScene(AbstractScenes scene) {
        Intrinsics.checkNotNullParameter(scene, "scenes");
        // The key comes from the scene itself, so callers never choose it; registerScene is the
        // route for an explicit id.
        registerScene(scene.getInfo().getId(), scene);
    }

    public final Map<Integer, AbstractScenes> getSceneMap() {
        return sceneMap$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public final SceneManager getInstance() {
            return resolveInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reading the lazy value builds the manager on the first call and returns that same object
         * on every later call.
         */
        public final SceneManager resolveInstance() {
            return SceneManager.getLazyInstance().getValue();
        }
    }
}
