package app.manager.scenes.model

import app.Drawables
import app.entity.AnimationConfig
import app.entity.FrameRange
import app.entity.SceneTexts
import app.entity.TaskGroup
import app.entity.TaskItem
import app.entity.pool.scene.AbstractScenes
import kotlinx.coroutines.delay

class AntivirusScenes : AbstractScenes() {
    override val iconRes: Int get() = Drawables.scenes_icon_guide_antivirus

    override val animationConfig: AnimationConfig
        get() = AnimationConfig(
            lottieImagesDir = "scenes/lottieFiles/antivirus/images",
            lottieDataAsset = "scenes/lottieFiles/antivirus/data.json",
            null,
            actionFrames = FrameRange(0, 63),
            idleFrames = FrameRange(63, 93)
        )

    override val triggerDays: List<Int> get() = listOf(8, 10)

    override val overloadWarnings: List<String> get() = listOf("手机失去保护", "手机安全受到威胁")

    override val sceneTexts: SceneTexts
        get() = SceneTexts(
            sceneId = 7,
            sceneKey = "antivirus",
            statusIdle = "手机杀毒",
            descIdle = "检查手机安全",
            descActive = "",
            btnIdle = "立即杀毒",
            btnActive = "杀毒完成",
            toastMsg = "手机已经很安全了",
            scanEvent = "home_antivirus_click"
        )

    override fun getTaskData(): TaskGroup {
        // Each step only waits briefly and then reports success
        val tasks = mutableListOf<TaskItem>()
        tasks.add(TaskItem("隐私风险") { delay(700); true })
        tasks.add(TaskItem("病毒应用") { delay(700); true })
        tasks.add(TaskItem("网络安全") { delay(700); true })

        return TaskGroup(
            groupTitleActive = "手机病毒查杀中...",
            groupTitleIdle = "",
            tasks = tasks
        )
    }
}
