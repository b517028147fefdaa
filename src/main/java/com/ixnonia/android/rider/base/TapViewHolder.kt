package com.ixnonia.android.rider.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.detaches
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * [RecyclerView.ViewHolder] implementation that provides the [Int] index of whatever view was tapped.
 *
 * @param itemView the [View] held within the [RecyclerView.ViewHolder]
 * @param parent the [ViewGroup] whose detachment stops the tap events
 * @param tapSubject the subject to add tap events to
 */
open class TapViewHolder(
    itemView: View,
    parent: ViewGroup,
    tapSubject: PublishSubject<Int>,
) : RecyclerView.ViewHolder(itemView) {

    init {
        // The position is read at tap time because the holder is rebound to other positions. Taps
        // while unbound give NO_POSITION and are dropped. Only items are forwarded, so the
        // completion from takeUntil ends this holder's taps without completing tapSubject for
        // every holder sharing it.
        itemView
            .clicks()
            .takeUntil(parent.detaches())
            .map { bindingAdapterPosition }
            .filter(ValidPositionPredicate)
            .subscribe { tapSubject.onNext(it) }
    }

    /**
     * Predicate that checks the [Int] position is valid.
     *
     * @see [RecyclerView.NO_POSITION]
     */
    private object ValidPositionPredicate : Predicate<Int> {

        override fun test(t: Int) = isValidPosition(t)

        /**
         * Helper method to check the [position] is valid.
         *
         * @param position the adapter position to check
         *
         * @return
         * * `true` if [position] does not equal [RecyclerView.NO_POSITION]
         * * `false` otherwise (*NO_POSITION is returned if the ViewHolder
         * is not bound to a position*)
         */
        private fun isValidPosition(position: Int) = position != RecyclerView.NO_POSITION
    }
}
