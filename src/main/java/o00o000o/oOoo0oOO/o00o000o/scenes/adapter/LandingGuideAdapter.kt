/*
 * Shows AbstractScenes entries as landing-guide rows. onCreateHolder inflates the row layout, and
 * bind fills the icon, button text, name and description from the scene. Click handlers set in the
 * holder's init report the tapped row to itemClickListener.
 */
package o00o000o.oOoo0oOO.o00o000o.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.entity.pool.scene.AbstractScenes
import com.app.sceneslib.R
import com.app.sceneslib.databinding.ScenesItemLandingGuideBinding
import com.app.common.ext.ViewClicks
import com.app.base.ui.adapter.BaseBindingAdapter
import image.loader.ext.loadImage

class LandingGuideAdapter : BaseBindingAdapter<AbstractScenes>() {

    override fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return LandingGuideViewHolder(inflater.inflate(R.layout.scenes_item_landing_guide, parent, false))
    }

    inner class LandingGuideViewHolder(
        itemView: View
    ) : BaseBindingAdapter.BaseBindingViewHolder<AbstractScenes, ScenesItemLandingGuideBinding>(
        itemView
    ) {
        /**
         * The whole row and its button forward the same callback. Each looks up the item by
         * layoutPosition at click time, so a recycled holder reports the row it currently shows.
         */
        init {
            ViewClicks.setThrottleClick(itemView) {
                itemClickListener?.onItemClick(it, layoutPosition, data.items[layoutPosition] as AbstractScenes)
            }
            ViewClicks.setThrottleClick(binding.itemBtn) {
                itemClickListener?.onItemClick(it, layoutPosition, data.items[layoutPosition] as AbstractScenes)
            }
        }

        /**
         * All four views are set on every bind, so a recycled holder keeps nothing from its
         * earlier scene.
         */
        override fun bind(t: AbstractScenes) {
            loadImage(binding.itemIv, t.icon)
            binding.itemBtn.text = t.info.buttonText
            binding.itemNameTv.text = t.info.name
            binding.itemDescTv.text = t.info.desc
        }
    }
}
