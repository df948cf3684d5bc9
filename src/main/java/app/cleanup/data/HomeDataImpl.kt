/*
 * Maps numeric cleanup types to icon resources and stores three menu lists (home, business and
 * jump) as JSON text in CleanupPreferences. The save methods turn a list into JSON on the IO
 * dispatcher and write it to that list's preference. The get methods read the same preference on
 * the IO dispatcher and parse it through a TypeToken subclass. If the text is empty or parses to
 * null or an empty list, they return a hard-coded default list.
 */
package app.cleanup.data

import com.app.vest.cleanup.CleanupIcons
import com.app.common.cleanup.home.data.HomeData
import app.clean.ui.anim.drawable.CleanupLogger
import com.app.common.cleanup.storage.prefs.CleanupPreferences
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.app.base.util.JsonUtils
import com.app.model.menu.JunkMenuItem
import com.app.model.menu.MenuItem
import com.app.model.menu.MenuJumpItem

class HomeDataImpl : HomeData{

    /**
     * Types with no branch here, such as 4, 9 or 12, get the phone-speed icon, the same as type 1.
     */
    override fun getCleanupIcon(cleanupType: Int): Int {
        return when (cleanupType) {
            8 -> CleanupIcons.cleanup_icon_scenes_video_clean  //视频专清
            7 -> CleanupIcons.cleanup_icon_scenes_antivirus  // 手机杀毒
            13 -> CleanupIcons.cleanup_icon_scenes_uninstall_clean  //卸载专清
            1 -> CleanupIcons.cleanup_icon_scenes_phone_speed//手机加速
            10 -> CleanupIcons.cleanup_icon_scenes_camera_check  // 摄像头检测
            11 -> CleanupIcons.cleanup_icon_scenes_qq_clean  // QQ清理
            3 -> CleanupIcons.cleanup_icon_scenes_wechat_clean  // 微信清理
            14 -> CleanupIcons.cleanup_icon_scenes_signal_speed // 信号增强
            2 -> CleanupIcons.cleanup_icon_scenes_cool_down  //手机降温
            5 -> CleanupIcons.cleanup_icon_scenes_power_save  // 省电优化
            21 -> CleanupIcons.cleanup_icon_scenes_file_manager // 文件管理
            6 -> CleanupIcons.cleanup_icon_scenes_network_speed  // 网络加速
            else -> CleanupIcons.cleanup_icon_scenes_phone_speed
        }
    }

    override suspend fun saveHomeMenuList(menuList: List<MenuItem>): Boolean {
        return withContext(Dispatchers.IO){
            val jsonText = JsonUtils.toJson(menuList)
            // A null toJson result is stored as an empty string, which getHomeMenuList reads as
            // nothing saved and answers with defaults. The method returns true in every case.
            CleanupPreferences.instance().setHomeMenuJson(jsonText?:"")
            true
        }
    }

    override suspend fun saveBusinessMenuList(menuList: List<JunkMenuItem>): Boolean {
        return withContext(Dispatchers.IO){
            val jsonText = JsonUtils.toJson(menuList)
            CleanupPreferences.instance().setBusinessMenuJson(jsonText?:"")
            true
        }
    }

    override suspend fun getHomeMenuList(): List<MenuItem> {
        return withContext(Dispatchers.IO){
            var list:List<MenuItem>?= null
            val menuText = CleanupPreferences.instance().getHomeMenuJson()
            // Empty text skips parsing, so the list stays null.
            if(menuText.isNotEmpty()){
                list = JsonUtils.fromJson(menuText,HomeMenuListType().type)
            }
            // This covers both an unset preference and a saved empty list. For example, saving
            // emptyList() stores "[]", which parses to an empty list, so the next read returns the
            // six defaults.
            if(list.isNullOrEmpty()){
                // default
                list = mutableListOf()
                // The first argument is a cleanup type that getCleanupIcon maps, here 1 for phone
                // speed.
                list.add(MenuItem(1,0,true,false))
                list.add(MenuItem(2,0,true,false))
                list.add(MenuItem(3,0,false,true))
                list.add(MenuItem(5,0,false,false))
                list.add(MenuItem(6,0,false,true))
                list.add(MenuItem(7,0,false,true))
                list
            }else{
                // Not null here, because isNullOrEmpty returned false.
                list!!
            }
        }
    }

    override suspend fun getBusinessMenuList(): List<JunkMenuItem> {
        return withContext(Dispatchers.IO){
            var list:List<JunkMenuItem>?= null
            val menuText = CleanupPreferences.instance().getBusinessMenuJson()
            // Logs the raw stored JSON on every call.
            CleanupLogger.log("CleanupImpl","getBusinessMenuList: text:"+menuText)
            if(menuText.isNotEmpty()){
                list = JsonUtils.fromJson(menuText,BusinessMenuListType().type)
            }
            if(list.isNullOrEmpty()){
                // default
                list = mutableListOf()
                // Business defaults use types 8, 10, 11, 13 and 14, none of which appear in the
                // home defaults.
                list.add(JunkMenuItem(8,0,true,false))
                list.add(JunkMenuItem(10,0,false,false))
                list.add(JunkMenuItem(11,0,false,true))
                list.add(JunkMenuItem(13,0,false,true))
                list.add(JunkMenuItem(14,0,false,false))
                list
            }else{
                list!!
            }
        }
    }

    override suspend fun getJumpMenuList(): List<MenuJumpItem> {
        return withContext(Dispatchers.IO){
            var list:List<MenuJumpItem>?= null
            val menuText = CleanupPreferences.instance().getJumpMenuJson()
            CleanupLogger.log("CleanupImpl","getJumpMenuList: text:"+menuText)
            if(menuText.isNotEmpty()){
                list = JsonUtils.fromJson(menuText,JumpMenuListType().type)
            }
            if(list.isNullOrEmpty()){
                // default
                list = mutableListOf()
                // There is one default entry, type 21, which getCleanupIcon maps to the file
                // manager icon.
                list.add(MenuJumpItem(21,0,false,true))
                list
            }else{
                list!!
            }
        }
    }


    /**
     * Subclassing TypeToken keeps the full generic List element type at runtime despite erasure,
     * so fromJson can build typed items.
     */
    private class BusinessMenuListType : TypeToken<List<JunkMenuItem>>()
    private class HomeMenuListType : TypeToken<List<MenuItem>>()
    private class JumpMenuListType : TypeToken<List<MenuJumpItem>>()

}
