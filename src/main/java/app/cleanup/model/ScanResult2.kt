package app.cleanup.model

import com.app.model.menu.JunkMenuItem
import com.app.model.menu.MenuItem
import com.app.model.menu.MenuJumpItem

/** The three menu lists of the clean-up home. */
class ScanResult2(val menuList: List<MenuItem>?, val junkMenuList: List<JunkMenuItem>?, val jumpMenuList: List<MenuJumpItem>?)
