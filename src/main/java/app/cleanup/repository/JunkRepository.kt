package app.cleanup.repository

import app.cleanup.model.ScanResult2
import com.app.common.cleanup.home.data.HomeData

class JunkRepository(val menuDao: HomeData) {

    /** Loads the menu lists and gives each item the icon of its scene. */
    suspend fun loadHomeData(): ScanResult2 {
        val result = ScanResult2(menuDao.getHomeMenuList(), menuDao.getBusinessMenuList(), menuDao.getJumpMenuList())
        // Null lists are skipped. Each item's icon is looked up by its id and replaces any icon it
        // had.
        listOf(result.menuList, result.junkMenuList, result.jumpMenuList).forEach { list ->
            list?.forEach { it.icon = menuDao.getCleanupIcon(it.id) }
        }
        return result
    }
}
