/*
 * Holds one ride row's display text, status colour and launch info. bind casts the holder to
 * RideHistoryViewHolder and passes this item to it.
 */
package com.ixnonia.android.rider.ridehistory

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo

data class RideHistoryRideViewModel(
    var bookedAtTime: String,
    var pickupAddress: String,
    var dropoffAddress: String,
    var status: String,
    @ColorInt var statusColor: Int,
    var agencyServiceAndFare: String,
    var contentDescription: String,
    var rideDetailLaunchInfo: RideDetailLaunchInfo
) : AdapterItem {
    /**
     * Matching VIEW_TYPE_RIDE lets the adapter's toEvent return this row's launch info.
     */
    override val viewType: Int = RideHistoryAdapter.VIEW_TYPE_RIDE

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as RideHistoryViewHolder).bind(this)
    }
}
