package app.main.data.clean.junk

/** One junk file found by the scanner: its path, size in bytes and JunkCategory id. */
class JunkItem(val path: String, val size: Long, val categoryId: Int)
