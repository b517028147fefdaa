/*
 * Holds the ready-to-display values for one route row in the routes tab, with colors, visibilities
 * and accessibility text already computed, and binds itself to its row view.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.base.AdapterItem

data class RoutesTabRouteViewModel(
    val routeShortName: String,
    val routeShortNameTextColor: Int,
    val routeLongName: String,
    val agencyLongName: String?,
    val visibilityIconDrawable: Drawable,
    val shortNameBackgroundColor: Int,
    val shortNameBorderColor: Int,
    val routeId: Int,
    val favoriteIconVisibility: Int,
    val favoriteIconColor: Int,
    val arrivalTimeVisibility: Int,
    val arrivalAnimationVisibility: Int,
    val arrivalAnimationColor: Int,
    val arrivalTime: String?,
    val arrivalTimeColor: Int,
    val arrivalTimeContentDescription: String,
    val arrivalTimeLabelVisibility: Int,
    val arrivalTimeLabelText: String,
    val rowContentDescription: String,
    val visibilityToggleContentDescription: String,
) : AdapterItem {
    override val viewType: Int = 1
    /**
     * The cast assumes the adapter built a RouteViewHolder for view type 1; any other holder type
     * throws ClassCastException.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) = (viewHolder as RouteViewHolder).bind(this)
}
