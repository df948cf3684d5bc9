/*
 * Re-exports the menu model types under this package's names.
 */
package com.app.sceneslib.entity

typealias MenuItem = com.app.model.menu.MenuItem
typealias MenuJumpItem = com.app.model.menu.MenuJumpItem
