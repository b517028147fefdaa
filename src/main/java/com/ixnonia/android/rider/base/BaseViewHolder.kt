package com.ixnonia.android.rider.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable

/**
 * Base class for a [RecyclerView.ViewHolder] that enforces implementation of [clicks].
 *
 * @param itemView the [View] for the viewholder
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each subclass supplies its own click stream; nothing here ties it to itemView.
     */
    abstract fun clicks(): Observable<Unit>
}
