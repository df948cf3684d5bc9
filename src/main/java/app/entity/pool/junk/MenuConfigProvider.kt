/*
 * Scans external storage on the IO dispatcher for files matching one of the junk categories chosen
 * by a bit mask. Each match is reported to a callback, and the sizes are summed into the returned
 * total. The single shared instance holds a stop flag: scan clears it on entry, and clearCache
 * sets it so the walk unwinds at the next entry it checks.
 */
package app.entity.pool.junk

import android.os.Environment
import app.main.data.clean.junk.JunkCategoryRegistry
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The junk scanner: walks external storage for the categories whose flag bits are set and
 * reports each junk file. clearCache stops a running scan.
 */
class MenuConfigProvider private constructor() {
    private val stopped = AtomicBoolean(false)

    /** Returns the total size of the junk reported. */
    suspend fun scan(flags: Int, callback: Consumer<JunkItem>): Long = withContext(Dispatchers.IO) {
        // Clearing on entry means a clearCache made before this scan started does not stop it.
        stopped.set(false)
        // A category is kept when its id shares a bit with flags. For example, flags 5 keeps ids 1
        // and 4 but not 2.
        val categories = JunkCategoryRegistry.getInstance().categories.filter { flags and it.id != 0 }
        var total = 0L
        fun walk(dir: File, depth: Int) {
            // A directory that cannot be listed yields null and is skipped.
            val files = dir.listFiles() ?: return
            for (file in files) {
                // The flag is checked before each entry. Returning from one level lets each outer
                // level hit the same check on its next entry.
                if (stopped.get()) return
                if (file.isDirectory) {
                    // The root is depth 0, so directories are listed down to depth 8, nine levels
                    // in all.
                    if (depth < MAX_DEPTH) walk(file, depth + 1)
                } else {
                    // The first matching category wins, so a file that matches several categories
                    // is reported and counted once.
                    val category = categories.firstOrNull { it.matches(file) } ?: continue
                    val size = file.length()
                    total += size
                    // The callback runs on the IO thread inside the walk, before the scan returns.
                    callback.accept(JunkItem(file.absolutePath, size, category.id))
                }
            }
        }
        walk(Environment.getExternalStorageDirectory(), 0)
        total
    }

    fun clearCache() {
        stopped.set(true)
    }

    companion object {
        private const val MAX_DEPTH = 8
        private val shared by lazy { MenuConfigProvider() }

        fun getInstance(): MenuConfigProvider = shared
    }
}
