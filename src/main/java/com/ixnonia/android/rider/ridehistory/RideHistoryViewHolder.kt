/*
 * Looks up a ride-history row's five text views once, when the holder is built, and fills them
 * from a RideHistoryRideViewModel on each bind. Taps are handled by TapViewHolder, which receives
 * the adapter's tap subject.
 */
package com.ixnonia.android.rider.ridehistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.TapViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class RideHistoryViewHolder(
    itemView: View,
    parent: ViewGroup,
    tapSubject: PublishSubject<Int>
) : TapViewHolder(itemView, parent, tapSubject) {

    /**
     * These lookups run once per holder, so rebinding a recycled row only assigns values.
     */
    private val bookedAtText: TextView = itemView.findViewById(R.id.ride_history_row_booked_at)
    private val pickupText: TextView = itemView.findViewById(R.id.ride_history_row_pickup)
    private val dropoffText: TextView = itemView.findViewById(R.id.ride_history_row_dropoff)
    private val statusText: TextView = itemView.findViewById(R.id.ride_history_row_status)
    private val agencyServiceText: TextView = itemView.findViewById(R.id.ride_history_row_agency_service)

    fun bind(viewModel: RideHistoryRideViewModel) {
        bookedAtText.text = viewModel.bookedAtTime
        pickupText.text = viewModel.pickupAddress
        dropoffText.text = viewModel.dropoffAddress
        statusText.text = viewModel.status
        // statusColor is a colour int, not a resource id, so it goes straight to setTextColor.
        statusText.setTextColor(viewModel.statusColor)
        agencyServiceText.text = viewModel.agencyServiceAndFare
        // The row's content description comes from the view model, not from the individual text
        // views.
        itemView.contentDescription = viewModel.contentDescription
    }
}
