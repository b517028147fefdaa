package com.ixnonia.android.rider.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Interface defining methods implemented by an [RecyclerView.Adapter] item.
 */
interface AdapterItem {

    // Unique type used to identify the item type for the adapter
    val viewType: Int

    /**
     * Binds the item to the [viewHolder].
     *
     * @param viewHolder the [RecyclerView.ViewHolder] to be updated
     */
    fun bind(viewHolder: RecyclerView.ViewHolder)
}
