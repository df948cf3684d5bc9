/*
 * Pairs each junk kind's id with a file predicate. A lazily created shared registry lists the
 * cache, APK and temp kinds and finds one by id.
 */
package app.main.data.clean.junk

import java.io.File

/** A kind of junk; id is also the scanner flag bit that selects it. */
class JunkCategory(val id: Int, val name: String, val matches: (File) -> Boolean)

class JunkCategoryRegistry private constructor() {
    /**
     * A file can match several kinds, e.g. cache/x.apk matches CACHE and APK; a file without a
     * parent never matches CACHE.
     */
    val categories: List<JunkCategory> = listOf(
        JunkCategory(CACHE, "缓存垃圾") { file -> file.parentFile?.name.let { it == "cache" || it == ".cache" } },
        JunkCategory(APK, "安装包") { file -> file.name.endsWith(".apk", true) },
        JunkCategory(TEMP, "临时文件") { file ->
            file.name.endsWith(".log", true) || file.name.endsWith(".tmp", true) || file.name.endsWith(".temp", true)
        }
    )

    fun findCategory(id: Int): JunkCategory? = categories.firstOrNull { it.id == id }

    companion object {
        const val CACHE = 1
        const val APK = 4
        const val TEMP = 64

        private val shared by lazy { JunkCategoryRegistry() }

        fun getInstance(): JunkCategoryRegistry = shared
    }
}
