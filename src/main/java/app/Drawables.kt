package app

import cn.glhandroiddwn.ujctsoptic.fld.R

/** Drawable ids of the scene guide icons. */
object Drawables {
    /**
     * Plain copies of R ids; they can change between builds, so never store them.
     */
    val scenes_icon_guide_antivirus: Int = R.drawable.scenes_icon_guide_antivirus
    val scenes_icon_guide_wechat_clean: Int = R.drawable.scenes_icon_guide_wechat_clean
}
