package com.ixnonia.android.rider.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter subclass that binds active subscriptions to [PresenterItem]s and
 * handles lifecycle events.
 *
 * @param I the item type of the adapter
 */
abstract class PresenterAdapter<I : PresenterAdapter.PresenterItem> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * @property items a collection of [I] that will be bound / attached to the adapter
     */
    var items: List<I> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Old items are detached while attached still holds them, then the set is cleared so
            // items of the new list attach on their first bind.
            detachAll()
            attached.clear()
            notifyDataSetChanged()
        }

    /**
     * @property attached a collection of [I] currently attached to their Android [View]
     */
    val attached = hashSetOf<I>()

    /**
     * Interface for the item implemented by the [Adapter] to handle binding, attaching, detaching
     * and handling relevant lifecycle events.
     */
    interface PresenterItem {

        /**
         * Returns the identifier for the item's view type.
         */
        val viewType: Int

        /**
         * Binds a [view] `Viewholder` to the presenter to provide updates to the view.
         */
        fun bind(viewHolder: RecyclerView.ViewHolder)

        fun unbind()

        /**
         * Attaches a [I] to the adapter.
         */
        fun attach()

        /**
         * Detaches a currently bound [I] that is being removed from the bound [Adapter].
         */
        fun detach()

        /**
         * Releases any model resources that are currently bound to the [view].
         */
        fun destroy()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        item.bind(viewHolder)
        // The set stops a rebind of an already attached item from subscribing twice; being a
        // HashSet, equal items count as one.
        if (!attached.contains(item)) {
            item.attach()
            attached.add(item)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A holder may report NO_POSITION, or a position past the end after the list shrank; such
        // holders are neither unbound nor detached here.
        val viewHolderPosition = holder.bindingAdapterPosition
        if (
            viewHolderPosition != RecyclerView.NO_POSITION &&
            itemCount > 0 &&
            viewHolderPosition < itemCount
        ) {
            val item = items[viewHolderPosition]
            item.unbind()
            if (attached.contains(item)) {
                item.detach()
                attached.remove(item)
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * Calls [PresenterItem.destroy] to cleanup any resources associated with [PresenterItem]s.
     */
    fun destroyItems() {
        items.forEach { it.destroy() }
    }

    /**
     * Re-attaches all attached items, subscribing to streams.
     */
    fun attachAll() {
        // Items stay in attached across detachAll, so this re-subscribes the same items without
        // changing the set.
        attached.forEach(PresenterItem::attach)
    }

    /**
     * Detaches all attached items, disposing streams.
     */
    fun detachAll() {
        attached.forEach(PresenterItem::detach)
    }
}
