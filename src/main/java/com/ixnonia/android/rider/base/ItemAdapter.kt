package com.ixnonia.android.rider.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * [RecyclerView.Adapter] that is tied to a [List] of [AdapterItem] and provides an
 * [io.reactivex.rxjava3.core.Observable] for tap events based on the item type.
 *
 * @param T type of event emitted after mapping (if any). `Unit` will emit on every tap.
 */
abstract class ItemAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Collection of [AdapterItem] backing the list
    var items: List<AdapterItem> = emptyList()
        /**
         * Every assignment rebinds the whole list with no diffing, so even an unchanged list
         * causes a full rebind.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // The field is set before notifying so the adapter callbacks that follow read the new
            // list.
            field = value
            notifyDataSetChanged()
        }

    // Observes tap events for an item
    private val tapSubject = PublishSubject.create<Int>()

    // Observes long tap events for an item
    private val longTapSubject = PublishSubject.create<Int>()

    // Observable for tap events that emits after applying [mapTap]
    val tapEvents = tapSubject.mapNonNull(::mapTap)

    // Observable for long tap events that emits after applying [mapLongTap]
    val longTapEvents = longTapSubject.mapNonNull(::mapLongTap)

    /**
     * Creates a [RecyclerView.ViewHolder] of type [viewType]. This allows subclasses to create
     * [RecyclerView.ViewHolder]'s that handle tap events.
     *
     * @param parent the [ViewGroup] to be created and attached to
     * @param viewType the view type of the item
     * @param tapSubject the subject to add tap events to
     * @param longTapSubject the subject to add long tap events to
     *
     * @see [TapViewHolder]
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        tapSubject: PublishSubject<Int>,
        longTapSubject: PublishSubject<Int>,
    ): RecyclerView.ViewHolder

    /**
     * Apply a mapping transformation to a tap event to emit on [tapEvents].
     *
     * @param items the list of [AdapterItem] to map tap events to in order to bubble up a more
     * descriptive event
     * @param integer the integer representing the item clicked
     *
     * @return [T] the event mapped from the [integer]
     */
    abstract fun toEvent(integer: Int, items: List<AdapterItem>): T?

    // Mapping function for an integer representing the tapped item to an event [T]
    private fun mapTap(integer: Int) = toEvent(integer, items)

    // Mapping function for an integer representing the long tapped item to an event [T]
    private fun mapLongTap(integer: Int) = toEvent(integer, items)

    /**
     * Taps are mapped through toEvent against the list current when the tap arrives, so the
     * emitted positions index into this same list.
     */
    override fun getItemCount() = items.size

    // Unique type used to identify the type of item
    override fun getItemViewType(position: Int) = items[position].viewType

    // Called to bind a ViewHolder
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The item binds itself, so it must suit the holder that createViewHolder returned for its
        // viewType; a mismatch fails only inside bind.
        items[position].bind(viewHolder)
    }

    // Called to create a ViewHolder implemented by the subclass
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createViewHolder(parent, viewType, tapSubject = tapSubject, longTapSubject = longTapSubject)
}
