/*
 * Inflates a ride-history row for each holder and turns a tapped position into the
 * RideDetailLaunchInfo of the ride at that position. Positions whose view type is not a ride give
 * null instead.
 */
package com.ixnonia.android.rider.ridehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.base.ItemAdapter
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import di.ScreenScope
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
class RideHistoryAdapter @Inject constructor() :
    ItemAdapter<RideDetailLaunchInfo>() {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        tapSubject: PublishSubject<Int>,
        secondaryTapSubject: PublishSubject<Int>,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_ride_history, parent, false)
        // Only the primary tap subject reaches the holder, so taps on these rows arrive through
        // tapSubject.
        return RideHistoryViewHolder(view, parent, tapSubject)
    }

    override fun toEvent(position: Int, items: List<AdapterItem>): RideDetailLaunchInfo? {
        // Checking the view type first limits the cast below to rows of type VIEW_TYPE_RIDE, which
        // is the type RideHistoryRideViewModel reports.
        return if (getItemViewType(position) == VIEW_TYPE_RIDE) {
            (items[position] as RideHistoryRideViewModel).rideDetailLaunchInfo
        } else {
            null
        }
    }

    companion object {
        /**
         * RideHistoryRideViewModel returns this value as its viewType, which ties its rows to the
         * cast in toEvent.
         */
        const val VIEW_TYPE_RIDE = 1
    }
}
