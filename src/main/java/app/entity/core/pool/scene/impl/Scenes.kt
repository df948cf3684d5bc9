/*
 * Defines the clean-up scenes as subclasses of SimpleScene. SimpleScene turns its positional texts
 * into a SceneTexts, looks up its icon by id, and builds a task group whose steps each pause 700
 * ms and then report success. Most subclasses differ only in their constructor arguments.
 * TwentySecondScene instead runs one task that deletes the stored junk files and then resets the
 * last scan time.
 */
package app.entity.core.pool.scene.impl

import app.cleanup.data.HomeDataImpl
import app.cleanup.prefs.CleanupPreferences
import app.common.lib.storage.local.kv.impl.KeyValueStore
import app.entity.SceneTexts
import app.entity.TaskGroup
import app.entity.TaskItem
import app.entity.pool.scene.AbstractScenes
import app.main.data.clean.junk.JunkItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

/** A scene whose steps each wait briefly and then succeed, like the antivirus and WeChat scenes. */
open class SimpleScene(
    id: Int, key: String = "scene_$id", name: String = "", desc: String = "", btn: String = "", toast: String = "",
    private val steps: List<String> = listOf(name), tip: String = ""
) : AbstractScenes() {
    /** The scene's icon is its clean-up menu icon. */
    override val iconRes: Int = HomeDataImpl().getCleanupIcon(id)
    /**
     * The arguments are mapped by position. Name becomes the idle status and also forms btnActive,
     * and tip lands in descActive, which AbstractScenes.info reads back as its tip. For
     * phone_speed this gives btnActive "手机加速完成" and scanEvent "home_phone_speed_click".
     */
    override val sceneTexts = SceneTexts(id, key, name, desc, tip, btn, "${name}完成", toast, "home_${key}_click")

    /**
     * The active group title is the name followed by 中... and the idle title is empty. With
     * default arguments, steps is a one-entry list holding the name, so the page runs a single
     * step titled with it.
     */
    override fun getTaskData(): TaskGroup =
        TaskGroup("${sceneTexts.statusIdle}中...", "", steps.map { TaskItem(it) { delay(700); true } })
}

/**
 * The scene's id is the number passed here, not what the class name suggests: SeventhScene is id 1
 * and SecondScene is id 2.
 */
class SeventhScene : SimpleScene(1, "phone_speed", "手机加速", "释放内存，手机更快", "立即加速", "手机已经很快了",
    listOf("后台应用", "内存占用", "系统缓存"), "内存占用过高")
class SecondScene : SimpleScene(2, "cool_down", "手机降温", "降低手机温度", "立即降温", "手机温度正常",
    listOf("耗电应用", "CPU占用", "温度检测"), "手机温度过高")
class FifthScene : SimpleScene(5, "power_save", "省电优化", "延长待机时间", "立即优化", "已优化到最佳",
    listOf("耗电应用", "后台唤醒", "屏幕亮度"), "")
class SixthScene : SimpleScene(6, "network_speed", "网络加速", "网速更快更稳定", "立即加速", "网络已加速",
    listOf("网络连接", "DNS优化", "网络通道"), "")
class EighthScene : SimpleScene(8, "video_clean", "视频专清", "释放视频缓存", "立即清理", "视频缓存已清理",
    listOf("短视频缓存", "播放记录", "离线视频"), "视频缓存过多")
class TenthScene : SimpleScene(10, "camera_check", "摄像头检测", "防止偷拍偷录", "立即检测", "摄像头很安全",
    listOf("摄像头权限", "后台拍照", "录像应用"), "")
class EleventhScene : SimpleScene(11, "qq_clean", "QQ清理", "清理QQ缓存", "立即清理", "QQ已清理干净",
    listOf("QQ垃圾文件", "聊天图片缓存", "QQ空间缓存"), "")
class ThirteenthScene : SimpleScene(13, "uninstall_clean", "卸载专清", "清理卸载残留", "立即清理", "卸载残留已清理",
    listOf("残留文件", "残留目录", "无用配置"), "")
class FourteenthScene : SimpleScene(14, "signal_speed", "信号增强", "提升网络信号", "立即增强", "信号已增强",
    listOf("信号强度", "网络干扰", "信道优化"), "")
class TwentyFirstScene : SimpleScene(21, "file_manager", "文件管理", "整理手机文件", "立即查看", "文件已整理",
    listOf("图片", "视频", "文档"), "")

/** Scene 22: deletes the junk files stored under "junk_list"; the cleaner home then scans again on its next resume. */
class TwentySecondScene : SimpleScene(22, "junk_clean", "垃圾清理", "清理垃圾文件", "立即清理", "垃圾已清理干净") {
    override fun getTaskData(): TaskGroup = TaskGroup("垃圾清理中...", "", listOf(TaskItem("垃圾文件") {
        @Suppress("UNCHECKED_CAST")
        val items = KeyValueStore.getInstance().get("junk_list") as? Collection<JunkItem> ?: emptyList()
        // Deletion runs on the IO dispatcher. Each delete result is ignored, so a file that stays
        // in place does not fail the step.
        withContext(Dispatchers.IO) { items.forEach { File(it.path).delete() } }
        // This runs after the deletions whether or not any file was found.
        CleanupPreferences.getInstance().lastScanTime = 0L
        true
    }))
}

// No caller names these scenes or their texts: they keep only their ids.
class FourthScene : SimpleScene(4)
/**
 * With only an id, the key is scene_ followed by the id and every text is empty. The page then
 * runs one untitled 700 ms step under the bare title 中....
 */
class NinthScene : SimpleScene(9)
class StatusCallback : SimpleScene(12)
class FifteenthScene : SimpleScene(15)
class SixteenthScene : SimpleScene(16)
class SeventeenthScene : SimpleScene(17)
class EighteenthScene : SimpleScene(18)
class NineteenthScene : SimpleScene(19)
class KotlinUnit : SimpleScene(20)
class TwentyThirdScene : SimpleScene(23)
class TwentyFourthScene : SimpleScene(24)
class TwentyFifthScene : SimpleScene(25)
class TwentySixthScene : SimpleScene(26)
class TwentySeventhScene : SimpleScene(27)
class TwentyEighthScene : SimpleScene(28)
class TwentyNinthScene : SimpleScene(29)
class ThirtiethScene : SimpleScene(30)
class ThirtyFirstScene : SimpleScene(31)
class ThirtySecondScene : SimpleScene(32)
class ThirtyThirdScene : SimpleScene(33)
class ThirtyFourthScene : SimpleScene(34)
class ThirtyFifthScene : SimpleScene(35)
/**
 * ThirdScene carries id 36.
 */
class ThirdScene : SimpleScene(36)
class ThirtySeventhScene : SimpleScene(37)
class ThirtyEighthScene : SimpleScene(38)
class ThirtyNinthScene : SimpleScene(39)
