/*
 * Adapts route detail list items, each cast to RouteDetailListViewModel, into rows of service
 * alerts. Row clicks are turned into events through toEvent, which emits the clicked row's alert
 * list. Arrival times change often, so notifyArrivalTimes sends a partial-update payload per row.
 * onBindViewHolder then either performs a full bind with divider fixes or applies only the payload
 * to an existing holder.
 */
package com.ixnonia.android.rider.routedetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.base.ItemAdapter
import com.ixnonia.android.rider.data.ServiceAnnouncement
import di.ScreenScope
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
class RouteDetailListAdapter @Inject constructor() :
    ItemAdapter<List<ServiceAnnouncement.FixedRouteServiceAlert>>() {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        eventOutput: PublishSubject<Int>,
        secondaryEventOutput: PublishSubject<Int>
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_route_detail_list_item_cell, parent, false)
        // The holder gets the shared event subject so that row taps feed the base adapter's event
        // stream.
        return RouteDetailViewHolder(view, parent, eventOutput)
    }

    override fun toEvent(
        position: Int,
        items: List<AdapterItem>
    ): List<ServiceAnnouncement.FixedRouteServiceAlert>? {
        // The event value for a tapped row is that row's list of fixed-route service alerts.
        return (items[position] as RouteDetailListViewModel).serviceAlerts
    }

    /**
     * Index i of newViewModels is used as adapter position i, so the list must be in the same
     * order as the current items.
     */
    fun notifyArrivalTimes(newViewModels: List<RouteDetailListViewModel>) {
        newViewModels.forEachIndexed { index, viewModel ->
            notifyItemChanged(index, ArrivalTimeUpdates(viewModel.arrivalTimes, viewModel.contentDescription))
        }
    }

    override fun getItemId(position: Int): Long {
        // The row's id is its stop id.
        return (items[position] as RouteDetailListViewModel).stopId.toLong()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind; otherwise only the first payload is read, and
        // it must be an ArrivalTimeUpdates or the cast throws.
        if (payloads.isEmpty()) {
            updateDividers(holder, position)
        } else {
            holder as RouteDetailViewHolder
            (payloads[0] as ArrivalTimeUpdates).let {
                holder.showArrivalTimes(it.arrivalTimes)
                holder.itemView.contentDescription = it.contentDescription
            }
        }
    }

    /**
     * Remove top divider from the first list item. Remove bottom divider for last list item.
     */
    private fun updateDividers(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val topDivider = holder.itemView.findViewById<View>(R.id.layout_route_detail_list_item_cell__top_divider)
        val bottomDivider = holder.itemView.findViewById<View>(R.id.layout_route_detail_list_item_cell__bottom_divider)
        // With three items, position 0 hides its top divider, position 2 hides its bottom divider,
        // and position 1 shows both.
        if (position == 0) {
            topDivider.visibility = View.INVISIBLE
        } else if (position == items.size - 1) {
            bottomDivider.visibility = View.INVISIBLE
        } else {
            topDivider.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Payload carrying just the changed arrival times and the matching accessibility text for one
     * row.
     */
    data class ArrivalTimeUpdates(
        val arrivalTimes: List<String>,
        val contentDescription: String
    )
}
