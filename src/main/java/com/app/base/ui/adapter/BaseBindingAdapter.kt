/*
 * Subclasses fill data.items and create holders in onCreateHolder. Each holder turns its item view
 * into a binding by reflection. onBindViewHolder passes the item at the position to the holder's
 * bind.
 */
package com.app.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType

/** RecyclerView adapter over data.items whose holders bind their item through a ViewDataBinding. */
abstract class BaseBindingAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class Data {
        val items: MutableList<Any> = mutableListOf()
    }

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    val data = Data()

    /**
     * Reads straight through to data.items, so it is never null here despite the nullable type.
     */
    val currentItems: List<Any>? get() = data.items

    var itemClickListener: OnItemClickListener<T>? = null

    abstract fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateHolder(LayoutInflater.from(parent.context), parent)

    override fun getItemCount(): Int = data.items.size

    /**
     * This cast requires every holder from onCreateHolder to be a BaseBindingViewHolder; any other
     * holder throws a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseBindingViewHolder<Any, *>).bind(data.items[position])
    }

    /** The binding is B's static bind(itemView), made in the constructor. */
    abstract class BaseBindingViewHolder<T, B : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This works only when the holder class directly extends BaseBindingViewHolder with
         * concrete type arguments. For example, H : BaseBindingViewHolder<Item, ItemBinding>
         * yields ItemBinding, whose static bind(View) is then called on itemView.
         */
        @Suppress("UNCHECKED_CAST")
        val binding: B = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>)
            .getMethod("bind", View::class.java).invoke(null, itemView) as B

        abstract fun bind(t: T)
    }
}
