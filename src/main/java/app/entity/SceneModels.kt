package app.entity

/** Frames [start, end) of a lottie animation. */
data class FrameRange(val start: Int, val end: Int)

/** Lottie assets of a scene page: images dir and data file, or a remote url when not null. */
data class AnimationConfig(
    val lottieImagesDir: String,
    val lottieDataAsset: String,
    val lottieUrl: String?,
    val actionFrames: FrameRange,
    val idleFrames: FrameRange
)

/** Texts of a scene; sceneId is the id the scene is registered and opened under. */
data class SceneTexts(
    val sceneId: Int,
    val sceneKey: String,
    val statusIdle: String,
    val descIdle: String,
    val descActive: String,
    val btnIdle: String,
    val btnActive: String,
    val toastMsg: String,
    val scanEvent: String
)

/** One step of a scene page; action reports success. */
class TaskItem(val title: String, val action: suspend () -> Boolean)

/**
 * A scene page's steps with its two group titles. SimpleScene builds the active title from the
 * scene name and leaves the idle title empty.
 */
class TaskGroup(val groupTitleActive: String, val groupTitleIdle: String, val tasks: List<TaskItem>)
