/*
 * Backs a cleanup home screen by loading menu data from the repository into menuLiveData, saving
 * menu lists after clicks, and running junk scans. A scan empties the shared EntityPool, sets a
 * marker value on it, and passes each JunkItem that MenuConfigProvider finds into the pool through
 * SaveJunkEntityCallback. It then sets a second marker value and stamps the last scan time in
 * CleanupPreferences. scanIfStale reads that stamp to decide whether to rescan, and openJunkResult
 * later reads the junk list from the pool. Automatic scans run only when storage permission is
 * already granted, and the permission is requested through RxPermissions.
 */
package app.cleanup.ui.home

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ext.PermissionDeniedHandler
import app.base.ext.launch
import app.base.ui.viewmodel.BaseViewModel
import app.cleanup.model.ScanResult2
import app.cleanup.prefs.CleanupPreferences
import app.cleanup.repository.JunkRepository
import app.clean.ui.anim.drawable.CleanupLogger
import app.entity.menu.JunkMenuItem
import app.entity.menu.MenuItem
import app.entity.pool.EntityPool
import app.entity.pool.junk.JunkItem
import app.entity.pool.junk.MenuConfigProvider
import app.entity.pool.scene.SceneManager
import app.router.core.RouteNavigator
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.functions.Consumer
import shared.store.KeyValueStore

open class BaseHomeViewModel(open val repository: JunkRepository) : BaseViewModel() {

    /**
     * Filled only by loadHomeData; updateMenuItem reads its lists back, so it must have loaded
     * before clicks can be saved.
     */
    val menuLiveData = MutableLiveData<ScanResult2>()

    fun openJunkDetail(context: Context) {
        RouteNavigator.navigate(context, "/cleanup/fragment/junk_detail")
    }


    fun onMenuItemClick(context: Context, menuItem: MenuItem) {
        SceneManager.lazyInstance.value.isSceneEnabled(context, menuItem.sceneType)
    }

    fun loadHomeData() {
        launch {
            val result = repository.loadHomeData()
            menuLiveData.value = result
        }
    }

    fun clearJunkCache() {
        MenuConfigProvider.getInstance().clearCache()
    }

    /**
     * The item is redrawn only on its first click, when isNew changes. The whole list held in
     * menuLiveData is saved, not just this item, and nothing is saved if home data has not loaded
     * yet.
     */
    fun updateMenuItem(adapter: RecyclerView.Adapter<*>, pos: Int, menuItem: MenuItem) {
        menuItem.clickTime = System.currentTimeMillis()
        if (menuItem.isNew) {
            menuItem.isNew = false
            adapter.notifyItemChanged(pos)
        }
        launch {
            if (menuItem is JunkMenuItem) {
                val list = menuLiveData.value?.junkMenuList ?: return@launch
                repository.menuDao.saveJunkMenuList(list)
            } else {
                val list = menuLiveData.value?.menuList ?: return@launch
                repository.menuDao.saveMenuList(list)
            }
        }
    }

    private var animator: ValueAnimator? = null
    override fun onCleared() {
        super.onCleared()
        animator?.cancel()
    }

    // Scans again automatically once the last scan is at least five minutes old.
    fun scanIfStale(context: Context, appBarLayout: AppBarLayout) {
        // For example, a scan stamped four minutes ago gives 240000 ms, which is below 300000, so
        // the method returns. The stamp is written only when scanJunk finishes, so a scan that has
        // not finished does not reset it.
        if (System.currentTimeMillis() - CleanupPreferences.getInstance().lastScanTime < 5 * 60_000) return
        CleanupLogger.log("BaseHomeViewModel", "whatCanIDo: 自动扫描")
        // Without the permission, this method does not start a scan or request the permission.
        if (hasStoragePermission(context)) {
            scanJunk()
        }
    }

    /**
     * 是否已经授予了权限
     */
    fun hasStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 开始扫描垃圾
     */
    fun scanJunk() {
        launch {
            // The pool is emptied first so that items from the previous scan are not mixed with
            // the new ones that the callback adds.
            EntityPool.lazyInstance.value.clearEntities()
            EntityPool.lazyInstance.value.setValue(1)
            val result = MenuConfigProvider.getInstance()
                    .scan(69, SaveJunkEntityCallback)
            CleanupLogger.log("BaseHomeViewModel", "scanJunk: result:$result")
            EntityPool.lazyInstance.value.setValue(2)
            CleanupPreferences.getInstance().lastScanTime = System.currentTimeMillis()
        }
    }

    fun openJunkResult(context: Context) {
        // The list is stored under "junk_list" before the scene call, and nothing happens when the
        // pool holds no data.
        val data = EntityPool.lazyInstance.value.getPool().value
        val junkList = data?.junkList
        if (junkList != null) {
            KeyValueStore.getInstance().put("junk_list", junkList)
            SceneManager.lazyInstance.value.isSceneEnabled(context, 22)
        }
    }

    object SaveJunkEntityCallback : Consumer<JunkItem> {
        override fun accept(entity: JunkItem) {
            EntityPool.lazyInstance.value.addEntity(entity)
        }
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission(activity: FragmentActivity) {
        CleanupLogger.log("BaseHomeViewModel", "requestLocationPermission: ")
        RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(StoragePermissionCallback(activity))
    }

    class StoragePermissionCallback(private val activity: FragmentActivity)
        : Consumer<Boolean> {
        /**
         * When the permission is denied and Android reports that no rationale should be shown, as
         * happens after the user chooses not to be asked again, the denial is passed to
         * PermissionDeniedHandler.
         */
        override fun accept(result: Boolean) {
            if (result) {
                return
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionDeniedHandler.handle()
            }
        }
    }
}
