package app.news.core.config.msg.model

/** The news page's config: [cateEnabled] loads the category list, else one fixed category shows. */
class MsgConfig(private val cateEnabled: Boolean = false) {
    /**
     * Defaults to false, so MsgConfig() shows only the fixed category.
     */
    fun isCateEnabled(): Boolean = cateEnabled
}
