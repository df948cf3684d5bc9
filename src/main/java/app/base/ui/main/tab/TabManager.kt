package app.base.ui.main.tab

/** The bottom tabs in the order registered, one per type, and a state kept per type (0 when never set). */
class TabManager private constructor() {
    private val tabList = mutableListOf<BottomTab>()
    private val states = mutableMapOf<Int, Int>()

    /**
     * This is a copy, so callers can't change the registered list, and later addTab calls don't
     * show in a copy already taken.
     */
    val tabs: List<BottomTab>
        get() = tabList.toList()

    /** A tab of a type already registered takes that tab's place. */
    fun addTab(tab: BottomTab) {
        val index = tabList.indexOfFirst { it.type == tab.type }
        // Replacing in place keeps the first registration's position in the order.
        if (index >= 0) tabList[index] = tab else tabList.add(tab)
    }

    fun getTabState(type: Int): Int = states[type] ?: 0

    fun setTabState(type: Int, state: Int) {
        states[type] = state
    }

    companion object {
        /**
         * There is one instance for the process, made when the class loads.
         */
        private val instance = TabManager()

        fun getInstance(): TabManager = instance
    }
}
