package app.main.ui.junk.item

import app.main.data.clean.junk.JunkItem

/** One junk file row under its group. */
class JunkChildItem(var isChecked: Boolean, val item: JunkItem, val parent: JunkGroup)
