/*
 * Exposes the clean-up menu drawable resource ids as properties of a single object, so code refers
 * to them by property name rather than through the generated R class.
 */
package com.app.vest.cleanup

import cn.glhandroiddwn.ujctsoptic.fld.R

/** Drawable ids of the clean-up menu icons. */
object CleanupIcons {
    /**
     * Each property is set once, when the object is first accessed. Because the properties are not
     * const, they are read through getters.
     */
    val cleanup_icon_scenes_video_clean: Int = R.drawable.cleanup_icon_scenes_video_clean
    val cleanup_icon_scenes_antivirus: Int = R.drawable.cleanup_icon_scenes_antivirus
    val cleanup_icon_scenes_uninstall_clean: Int = R.drawable.cleanup_icon_scenes_uninstall_clean
    val cleanup_icon_scenes_phone_speed: Int = R.drawable.cleanup_icon_scenes_phone_speed
    val cleanup_icon_scenes_camera_check: Int = R.drawable.cleanup_icon_scenes_camera_check
    val cleanup_icon_scenes_qq_clean: Int = R.drawable.cleanup_icon_scenes_qq_clean
    val cleanup_icon_scenes_wechat_clean: Int = R.drawable.cleanup_icon_scenes_wechat_clean
    val cleanup_icon_scenes_signal_speed: Int = R.drawable.cleanup_icon_scenes_signal_speed
    val cleanup_icon_scenes_cool_down: Int = R.drawable.cleanup_icon_scenes_cool_down
    val cleanup_icon_scenes_power_save: Int = R.drawable.cleanup_icon_scenes_power_save
    val cleanup_icon_scenes_file_manager: Int = R.drawable.cleanup_icon_scenes_file_manager
    val cleanup_icon_scenes_network_speed: Int = R.drawable.cleanup_icon_scenes_network_speed
}
