/*
 * Aliases the two menu item types of com.app.model.menu into this package.
 */
package app.entity.menu

typealias MenuItem = com.app.model.menu.MenuItem
typealias JunkMenuItem = com.app.model.menu.JunkMenuItem
