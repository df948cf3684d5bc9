package app.entity.pool.scene

import android.content.Context
import android.content.Intent
import app.entity.AnimationConfig
import app.entity.SceneTexts
import app.entity.TaskGroup
import app.manager.scenes.ScenesActivity

/** What lists and menus show of a scene. */
class SceneInfo(val id: Int, val name: String, val desc: String, val tip: String, val buttonText: String)

/**
 * A clean-up scene: texts, icon and the tasks its page runs. The scene's values are set under
 * sceneTexts/iconRes and read as info/icon.
 */
abstract class AbstractScenes {
    abstract val iconRes: Int
    abstract val sceneTexts: SceneTexts
    /**
     * By default there is no animation, no trigger days and no warnings.
     */
    open val animationConfig: AnimationConfig? get() = null
    open val triggerDays: List<Int> get() = emptyList()
    open val overloadWarnings: List<String> get() = emptyList()

    abstract fun getTaskData(): TaskGroup

    /**
     * Built on each read. name is statusIdle and tip is descActive.
     */
    val info: SceneInfo
        get() = sceneTexts.let { SceneInfo(it.sceneId, it.statusIdle, it.descIdle, it.descActive, it.btnIdle) }

    val icon: Int get() = iconRes

    /** Opens the scene page, which runs getTaskData(). */
    fun isEnabled(context: Context): Boolean {
        // Always returns true once startActivity returns. The scene id rides in the intent extra.
        val intent = Intent(context, ScenesActivity::class.java).putExtra(ScenesActivity.EXTRA_SCENE_ID, info.id)
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
