/*
 * Holds the ride-history card's views: it exposes taps on the whole card as a stream for the
 * presenter and writes the view model's text into the title view.
 */
package com.ixnonia.android.rider.card.ridehistory

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseViewHolder
import io.reactivex.rxjava3.core.Observable

class RideHistoryCardViewHolder(itemView: CardView) : BaseViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.txtTitle)

    override fun clicks(): Observable<Unit> = itemView.clicks()

    fun bindViewModel(viewModel: RideHistoryCardViewModel) {
        titleView.text = viewModel.text
    }
}
