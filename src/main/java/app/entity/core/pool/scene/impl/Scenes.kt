package app.entity.core.pool.scene.impl

import app.common.lib.storage.local.kv.impl.KeyValueStore
import app.entity.SceneTexts
import app.entity.TaskGroup
import app.entity.TaskItem
import app.entity.pool.scene.AbstractScenes
import app.main.data.clean.junk.JunkItem
import com.app.vest.cleanup.CleanupIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

/** A scene whose steps each wait briefly and then succeed, like the antivirus and WeChat scenes. */
open class SimpleScene(
    id: Int, key: String, name: String, desc: String, btn: String, toast: String,
    private val steps: List<String> = listOf(name), tip: String = "",
    override val iconRes: Int = CleanupIcons.cleanup_icon_scenes_phone_speed
) : AbstractScenes() {
    override val sceneTexts = SceneTexts(id, key, name, desc, tip, btn, "${name}完成", toast, "home_${key}_click")

    override fun getTaskData(): TaskGroup =
        TaskGroup("${sceneTexts.statusIdle}中...", "", steps.map { TaskItem(it) { delay(700); true } })
}

class SeventhScene : SimpleScene(1, "phone_speed", "手机加速", "释放内存，手机更快", "立即加速", "手机已经很快了",
    listOf("后台应用", "内存占用", "系统缓存"), "内存占用过高", CleanupIcons.cleanup_icon_scenes_phone_speed)
class SecondScene : SimpleScene(2, "cool_down", "手机降温", "降低手机温度", "立即降温", "手机温度正常",
    listOf("耗电应用", "CPU占用", "温度检测"), "手机温度过高", CleanupIcons.cleanup_icon_scenes_cool_down)
class FifthScene : SimpleScene(5, "power_save", "省电优化", "延长待机时间", "立即优化", "已优化到最佳",
    listOf("耗电应用", "后台唤醒", "屏幕亮度"), "", CleanupIcons.cleanup_icon_scenes_power_save)
class SixthScene : SimpleScene(6, "network_speed", "网络加速", "网速更快更稳定", "立即加速", "网络已加速",
    listOf("网络连接", "DNS优化", "网络通道"), "", CleanupIcons.cleanup_icon_scenes_network_speed)
class EighthScene : SimpleScene(8, "video_clean", "视频专清", "释放视频缓存", "立即清理", "视频缓存已清理",
    listOf("短视频缓存", "播放记录", "离线视频"), "视频缓存过多", CleanupIcons.cleanup_icon_scenes_video_clean)
class TenthScene : SimpleScene(10, "camera_check", "摄像头检测", "防止偷拍偷录", "立即检测", "摄像头很安全",
    listOf("摄像头权限", "后台拍照", "录像应用"), "", CleanupIcons.cleanup_icon_scenes_camera_check)
class EleventhScene : SimpleScene(11, "qq_clean", "QQ清理", "清理QQ缓存", "立即清理", "QQ已清理干净",
    listOf("QQ垃圾文件", "聊天图片缓存", "QQ空间缓存"), "", CleanupIcons.cleanup_icon_scenes_qq_clean)
class ThirteenthScene : SimpleScene(13, "uninstall_clean", "卸载专清", "清理卸载残留", "立即清理", "卸载残留已清理",
    listOf("残留文件", "残留目录", "无用配置"), "", CleanupIcons.cleanup_icon_scenes_uninstall_clean)
class FourteenthScene : SimpleScene(14, "signal_speed", "信号增强", "提升网络信号", "立即增强", "信号已增强",
    listOf("信号强度", "网络干扰", "信道优化"), "", CleanupIcons.cleanup_icon_scenes_signal_speed)
class TwentyFirstScene : SimpleScene(21, "file_manager", "文件管理", "整理手机文件", "立即查看", "文件已整理",
    listOf("图片", "视频", "文档"), "", CleanupIcons.cleanup_icon_scenes_file_manager)

/** Scene 22: deletes the junk files stored under "junk_list". */
class TwentySecondScene : SimpleScene(22, "junk_clean", "垃圾清理", "清理垃圾文件", "立即清理", "垃圾已清理干净") {
    override fun getTaskData(): TaskGroup = TaskGroup("垃圾清理中...", "", listOf(TaskItem("垃圾文件") {
        @Suppress("UNCHECKED_CAST")
        val items = KeyValueStore.getInstance().get("junk_list") as? Collection<JunkItem> ?: emptyList()
        withContext(Dispatchers.IO) { items.forEach { File(it.path).delete() } }
        true
    }))
}

class FourthScene : SimpleScene(4, "notification_clean", "通知栏清理", "清理无用通知", "立即清理", "通知栏已清理干净")
class NinthScene : SimpleScene(9, "short_video_clean", "短视频专清", "释放短视频缓存", "立即清理", "短视频缓存已清理")
class StatusCallback : SimpleScene(12, "big_file_clean", "大文件清理", "找出占空间的大文件", "立即清理", "大文件已清理")
class FifteenthScene : SimpleScene(15, "album_clean", "相册清理", "清理重复和模糊照片", "立即清理", "相册已整理")
class SixteenthScene : SimpleScene(16, "apk_clean", "安装包清理", "删除已安装的安装包", "立即清理", "安装包已清理")
class SeventeenthScene : SimpleScene(17, "deep_clean", "深度清理", "释放更多空间", "立即清理", "深度清理完成")
class EighteenthScene : SimpleScene(18, "app_manager", "应用管理", "管理不常用的应用", "立即管理", "应用已整理")
class NineteenthScene : SimpleScene(19, "battery_repair", "电池修复", "检测电池健康", "立即修复", "电池状态良好")
class KotlinUnit : SimpleScene(20, "memory_optimize", "内存优化", "释放运行内存", "立即优化", "内存已优化")
class TwentyThirdScene : SimpleScene(23, "wifi_safe", "WiFi安全检测", "检测网络是否安全", "立即检测", "网络环境安全")
class TwentyFourthScene : SimpleScene(24, "speed_test", "网络测速", "测试当前网速", "立即测速", "测速完成")
class TwentyFifthScene : SimpleScene(25, "anti_rub", "防蹭网", "检测蹭网设备", "立即检测", "未发现蹭网设备")
class TwentySixthScene : SimpleScene(26, "browser_clean", "浏览器清理", "清理浏览记录缓存", "立即清理", "浏览器缓存已清理")
class TwentySeventhScene : SimpleScene(27, "music_clean", "音乐清理", "清理音乐缓存", "立即清理", "音乐缓存已清理")
class TwentyEighthScene : SimpleScene(28, "download_clean", "下载清理", "清理下载残留", "立即清理", "下载残留已清理")
class TwentyNinthScene : SimpleScene(29, "empty_dir_clean", "空文件夹清理", "删除无用空文件夹", "立即清理", "空文件夹已清理")
class ThirtiethScene : SimpleScene(30, "duplicate_clean", "重复文件清理", "找出重复文件", "立即清理", "重复文件已清理")
class ThirtyFirstScene : SimpleScene(31, "screenshot_clean", "截图清理", "清理过期截图", "立即清理", "截图已清理")
class ThirtySecondScene : SimpleScene(32, "residue_clean", "残留清理", "清理卸载残留", "立即清理", "卸载残留已清理")
class ThirtyThirdScene : SimpleScene(33, "log_clean", "日志清理", "清理系统日志", "立即清理", "日志已清理")
class ThirtyFourthScene : SimpleScene(34, "thumbnail_clean", "缩略图清理", "清理缩略图缓存", "立即清理", "缩略图已清理")
class ThirtyFifthScene : SimpleScene(35, "ad_clean", "广告清理", "清理广告缓存", "立即清理", "广告缓存已清理")
class ThirdScene : SimpleScene(36, "privacy_clean", "隐私清理", "清理隐私痕迹", "立即清理", "隐私痕迹已清理")
class ThirtySeventhScene : SimpleScene(37, "douyin_clean", "抖音清理", "清理抖音缓存", "立即清理", "抖音缓存已清理")
class ThirtyEighthScene : SimpleScene(38, "kuaishou_clean", "快手清理", "清理快手缓存", "立即清理", "快手缓存已清理")
class ThirtyNinthScene : SimpleScene(39, "game_speed", "游戏加速", "游戏更流畅", "立即加速", "游戏已加速")
