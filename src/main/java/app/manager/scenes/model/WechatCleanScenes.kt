package app.manager.scenes.model

import app.Drawables
import app.entity.AnimationConfig
import app.entity.FrameRange
import app.entity.SceneTexts
import app.entity.TaskGroup
import app.entity.TaskItem
import app.entity.pool.scene.AbstractScenes
import kotlinx.coroutines.delay

open class WechatCleanScenes : AbstractScenes() {
    override val iconRes: Int get() = Drawables.scenes_icon_guide_wechat_clean

    override val animationConfig: AnimationConfig
        get() = AnimationConfig(
            lottieImagesDir = "scenes/lottieFiles/wechat/images",
            lottieDataAsset = "scenes/lottieFiles/wechat/data.json",
            null,
            actionFrames = FrameRange(0, 60),
            idleFrames = FrameRange(60, 114)
        )

    override val triggerDays: List<Int> get() = listOf(2, 5)

    override val overloadWarnings: List<String> get() = listOf("微信垃圾文件过多", "微信朋友圈缓存过多")

    override val sceneTexts: SceneTexts
        get() = SceneTexts(
            sceneId = 3,
            sceneKey = "wechat_clean",
            statusIdle = "微信清理",
            descIdle = "聊天更顺畅",
            descActive = "聊天卡顿",
            btnIdle = "立即清理",
            btnActive = "清理完成",
            toastMsg = "已优化到最佳",
            scanEvent = "home_wechatclean_click"
        )

    override fun getTaskData(): TaskGroup {
        // Each step only waits briefly and then reports success
        val tasks = mutableListOf<TaskItem>()
        tasks.add(TaskItem("微信垃圾文件清理") { delay(700); true })
        tasks.add(TaskItem("微信朋友圈清理") { delay(700); true })
        tasks.add(TaskItem("公众号清理") { delay(700); true })

        return TaskGroup(
            groupTitleActive = "微信优化中...",
            groupTitleIdle = "",
            tasks = tasks
        )
    }
}
