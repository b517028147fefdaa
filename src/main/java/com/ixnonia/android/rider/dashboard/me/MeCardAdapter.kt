/*
 * Creates and spaces the card views for the Me screen's list. onCreateViewHolder inflates a layout
 * and builds the matching view holder for view types 2, 3, 5, 6 and 7, and throws for any other
 * type. Binding is left to the PresenterAdapter superclass, and afterwards each card gets margins
 * based on its position. The margin sizes are read from resources once, when the adapter is
 * constructed.
 */
package com.ixnonia.android.rider.dashboard.me

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.PresenterAdapter
import com.ixnonia.android.rider.card.alerts.AlertsCardViewHolder
import com.ixnonia.android.rider.card.feedback.FeedbackCardViewHolder
import com.ixnonia.android.rider.card.ondemandride.OnDemandRideViewHolder
import com.ixnonia.android.rider.card.ridehistory.RideHistoryCardViewHolder
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import app.favoritecard.StopInfoCardViewHolder
import javax.inject.Inject

@ScreenScope
class MeCardAdapter @Inject constructor(
    resources: Resources,
    private val colorUtils: ThemeColors
) : PresenterAdapter<PresenterAdapter.PresenterItem>() {

    /**
     * Pixel sizes are resolved once here and reused for every bind.
     */
    private val horizontalMargin = resources.getDimensionPixelSize(R.dimen.card_horizontal_margin)
    private val verticalMargin = resources.getDimensionPixelSize(R.dimen.card_vertical_margin)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                FeedbackCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_crowding_inline,
                        parent, false), colorUtils)
            }
            3 -> StopInfoCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_card_stop_info, parent, false) as CardView
            )
            5 -> {
                OnDemandRideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_on_demand_ride,
                    parent, false) as CardView, colorUtils)
            }
            6 -> AlertsCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_announcement_card, parent, false) as CardView
            )
            7 -> RideHistoryCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_card_ride_history, parent, false) as CardView
            )
            else -> throw IllegalArgumentException("Invalid viewType for My Transit card: $viewType")
        }
    }

    /**
     * The superclass binds the content first, and then the margins are set, so the margins apply
     * to every bound card, whatever its type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        applyMargins(viewHolder.itemView, position)
    }

    private fun applyMargins(
        view: View,
        position: Int
    ) {
        // The cast expects the item view to carry RecyclerView.LayoutParams, which it does once it
        // is attached to the RecyclerView; setMargins then changes this params object in place.
        val params: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Only the first card gets a top margin. Position 0 gets verticalMargin above and below,
        // while position 1 gets 0 above, so the gap between two cards is one verticalMargin rather
        // than two.
        val marginTop = if (position == 0) verticalMargin else 0
        params.setMargins(horizontalMargin, marginTop, horizontalMargin, verticalMargin)
    }
}
