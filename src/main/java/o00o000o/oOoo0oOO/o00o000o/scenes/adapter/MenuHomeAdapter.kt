/*
 * Shows MenuItem entries as home-menu tiles. The icon comes from the item itself, while the name
 * and tip come from the scene that SceneManager finds for the item's id. A click on a tile passes
 * its position and item to itemClickListener.
 */
package o00o000o.oOoo0oOO.o00o000o.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.entity.pool.scene.SceneManager
import com.app.sceneslib.R
import com.app.sceneslib.databinding.ScenesItemMenuHomeBinding
import com.app.sceneslib.entity.MenuItem
import com.app.common.ext.ViewClicks
import com.app.base.ui.adapter.BaseBindingAdapter
import image.loader.ext.loadImage

class MenuHomeAdapter : BaseBindingAdapter<MenuItem>() {

    override fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuHomeViewHolder(inflater.inflate(R.layout.scenes_item_menu_home, parent, false))
    }

    inner class MenuHomeViewHolder(
        itemView: View
    ) : BaseBindingAdapter.BaseBindingViewHolder<MenuItem, ScenesItemMenuHomeBinding>(
        itemView
    ) {
        /**
         * The item is read from data.items by layoutPosition when the click happens, not captured
         * at bind, so the callback gets the row that is currently shown.
         */
        init {
            ViewClicks.setThrottleClick(itemView) {
                itemClickListener?.onItemClick(it, layoutPosition, data.items[layoutPosition] as MenuItem)
            }
        }

        override fun bind(t: MenuItem) {
            // When no scene matches the id, the item's icon shows with the placeholder name and no
            // tip, so nothing is left from a recycled row.
            loadImage(binding.menuIv, t.icon)
            val scene = SceneManager.lazyInstance.value.findScene(t.id) ?: run {
                binding.menuNameTv.text = "未知菜单"
                binding.menuTipTv.visibility = View.GONE
                return
            }
            binding.menuNameTv.text = scene.info.name
            val tip = scene.info.tip
            // The tip shows only when the item asks for it and the scene's tip is non-empty. For
            // example, showTip true with an empty tip still hides the view.
            if (t.showTip && tip.isNotEmpty()) {
                binding.menuTipTv.visibility = View.VISIBLE
                binding.menuTipTv.text = tip
            } else {
                binding.menuTipTv.visibility = View.GONE
            }
        }
    }
}
