package com.app.model.menu

/** A home menu entry opening the scene with the same id; icon is filled in when loaded, not stored. */
open class MenuItem(val id: Int, var clickTime: Long, val showTip: Boolean, var isNew: Boolean) {
    /**
     * Java-transient, so serializers that skip transient fields (Gson does) leave icon at 0 after
     * reading, until it is set again.
     */
    @Transient
    var icon: Int = 0

    /**
     * Same number as id: an entry and its scene share one value.
     */
    val sceneType: Int get() = id
}

/** An entry of the business menu. */
class JunkMenuItem(id: Int, clickTime: Long, showTip: Boolean, isNew: Boolean) : MenuItem(id, clickTime, showTip, isNew)

/** An entry of the jump menu. */
class MenuJumpItem(id: Int, clickTime: Long, showTip: Boolean, isNew: Boolean) : MenuItem(id, clickTime, showTip, isNew)
