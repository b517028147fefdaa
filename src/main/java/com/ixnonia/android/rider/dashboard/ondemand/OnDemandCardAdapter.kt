/*
 * Builds RecyclerView view holders for on-demand ride cards by inflating the card layout and
 * giving each card equal left and right margins from a dimension resource.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.PresenterAdapter
import com.ixnonia.android.rider.card.ondemand.OnDemandCardViewHolder
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class OnDemandCardAdapter @Inject constructor(
        resources: Resources
): PresenterAdapter<PresenterAdapter.PresenterItem>() {

    /**
     * Read once at construction and reused as the left and right margin of every card, with top
     * and bottom left at zero.
     */
    private val itemMarginPx =
            resources.getDimensionPixelSize(R.dimen.item_bottom_padding_wide)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ONDEMAND_CARD -> {
                // The layout is inflated against the parent without attaching it, so its layout
                // params are RecyclerView.LayoutParams, which the cast in applyItemMargins depends
                // on.
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.card_ondemand, parent, false)
                        .also(this::applyItemMargins).let(::OnDemandCardViewHolder)
            }
            else -> {
                // Only VIEW_TYPE_ONDEMAND_CARD is supported, so any other view type fails at once.
                throw IllegalArgumentException("Invalid viewType for ondemand card: $viewType")
            }
        }
    }

    private fun applyItemMargins(view: View) {
        (view.layoutParams as RecyclerView.LayoutParams)
                .setMargins(itemMarginPx, 0, itemMarginPx, 0)
    }

    companion object {
        const val VIEW_TYPE_ONDEMAND_CARD = 4
    }
}
