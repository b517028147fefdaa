/*
 * Creates trip option cards for a RecyclerView. The transit and on-demand view types each inflate
 * their own card layout and holder type. Binding is left to PresenterAdapter, and after that each
 * item gets margins based on its position.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.PresenterAdapter
import com.ixnonia.android.rider.card.ondemandtripoption.OnDemandTripOptionCardViewHolder
import com.ixnonia.android.rider.card.transittripoption.TransitTripOptionViewHolder
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class TripOptionsAdapter @Inject constructor(resources: Resources):
    PresenterAdapter<PresenterAdapter.PresenterItem>() {

    private val horizontalMargin: Int = resources.getDimensionPixelSize(R.dimen.card_horizontal_margin)
    private val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.detail_bottom_spacing_where_to_double)

    /**
     * Only position 0 gets a top margin, so the list opens with one gap and each card is separated
     * from the next by its own bottom margin. The side margins come from card_horizontal_margin.
     * The cast requires RecyclerView layout params and throws otherwise.
     */
    private fun applyMargins(view: View, typedPosition: Int) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val topMargin = if (typedPosition == 0) verticalMargin else 0
        lp.setMargins(horizontalMargin, topMargin, horizontalMargin, verticalMargin)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Only the transit and on-demand types have holders here. Any other value,
        // VIEW_TYPE_HEADER included, throws IllegalArgumentException.
        when (viewType) {
            VIEW_TYPE_TRANSIT -> {
                val view = inflater.inflate(R.layout.card_trip_option, parent, false)
                return TransitTripOptionViewHolder(view)
            }
            VIEW_TYPE_ON_DEMAND -> {
                val view = inflater.inflate(R.layout.card_booking_trip_option, parent, false)
                return OnDemandTripOptionCardViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid viewType for trip option: $viewType")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val itemView = viewHolder.itemView
        // Margins are applied after the base bind and are set again on every bind, so recycled
        // views do not keep an old top margin.
        applyMargins(itemView, position)
    }

    companion object {
        const val VIEW_TYPE_HEADER: Int = 0
        const val VIEW_TYPE_TRANSIT: Int = 1
        const val VIEW_TYPE_ON_DEMAND: Int = 2
    }
}
