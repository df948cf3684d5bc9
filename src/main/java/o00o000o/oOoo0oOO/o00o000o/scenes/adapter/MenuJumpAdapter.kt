package o00o000o.oOoo0oOO.o00o000o.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.entity.pool.scene.SceneManager
import com.app.sceneslib.R
import com.app.sceneslib.databinding.ScenesItemMenuJumpBinding
import com.app.sceneslib.entity.MenuJumpItem
import com.app.common.ext.ViewClicks
import com.app.base.ui.adapter.BaseBindingAdapter
import com.app.base.util.DpUtils
import image.loader.ext.loadImage

class MenuJumpAdapter : BaseBindingAdapter<MenuJumpItem>() {

    override fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuJumpViewHolder(inflater.inflate(R.layout.scenes_item_menu_jump, parent, false))
    }

    inner class MenuJumpViewHolder(
        itemView: View
    ) : BaseBindingAdapter.BaseBindingViewHolder<MenuJumpItem, ScenesItemMenuJumpBinding>(
        itemView
    ) {
        init {
            ViewClicks.setThrottleClick(itemView) {
                itemClickListener?.onItemClick(it, layoutPosition, data.items[layoutPosition] as MenuJumpItem)
            }
        }

        /**
         * The item, icon and margin are set before the scene lookup, so they are set even when the
         * lookup fails.
         */
        override fun bind(t: MenuJumpItem) {
            binding.item = t
            loadImage(binding.itemJumpIv, t.icon)
            // The cast holds only while the item's root layout sits directly inside the
            // RecyclerView.
            val layoutParam = binding.itemJumpLayout.layoutParams as RecyclerView.LayoutParams
            // Only the first jump item in the list gets a top margin
            layoutParam.topMargin =
                if (currentItems?.firstOrNull { it is MenuJumpItem } == t) DpUtils.dpToPx(8f) else 0
            // On a missing scene the row shows the placeholder name and no description, so
            // nothing is left from a recycled row.
            val scene = SceneManager.lazyInstance.value.findScene(t.id) ?: let {
                binding.itemBusinessNameTv.text = "未知菜单"
                binding.itemBusinessDescTv.text = ""
                return
            }
            binding.itemBusinessNameTv.text = scene.info.name
            binding.itemBusinessDescTv.text = scene.info.desc
        }
    }
}
