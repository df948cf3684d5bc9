/*
 * An implementation supplies the icon lookup, plus suspend saves and reads of the home, business
 * and jump menu lists; each save reports its outcome as a Boolean.
 */
package com.app.common.cleanup.home.data

import com.app.model.menu.JunkMenuItem
import com.app.model.menu.MenuItem
import com.app.model.menu.MenuJumpItem

/** Menu lists of the clean-up home, stored as JSON. */
interface HomeData {
    fun getCleanupIcon(cleanupType: Int): Int
    suspend fun saveHomeMenuList(menuList: List<MenuItem>): Boolean
    suspend fun saveBusinessMenuList(menuList: List<JunkMenuItem>): Boolean
    suspend fun getHomeMenuList(): List<MenuItem>
    suspend fun getBusinessMenuList(): List<JunkMenuItem>
    suspend fun getJumpMenuList(): List<MenuJumpItem>

    /**
     * A default that forwards to saveHomeMenuList; the next line does the same for
     * saveBusinessMenuList, so implementers write only those two.
     */
    suspend fun saveMenuList(menuList: List<MenuItem>): Boolean = saveHomeMenuList(menuList)
    suspend fun saveJunkMenuList(menuList: List<JunkMenuItem>): Boolean = saveBusinessMenuList(menuList)
}
