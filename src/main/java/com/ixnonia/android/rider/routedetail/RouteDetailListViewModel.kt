/*
 * Holds the display data for one stop row in the route detail list. As an AdapterItem it passes
 * itself to a RouteDetailViewHolder, which draws it.
 */
package com.ixnonia.android.rider.routedetail

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.data.ServiceAnnouncement.FixedRouteServiceAlert

data class RouteDetailListViewModel(
  @ColorInt var color: Int,
  var stopName: String,
  var arrivalTimes: List<String>,
  var contentDescription: String,
  var serviceAlerts: List<FixedRouteServiceAlert> = emptyList(),
  @DrawableRes var serviceAlertIcon: Int,
  @ColorInt var serviceAlertBackgroundColor: Int,
  @ColorInt var serviceAlertForegroundColor: Int,
  var serviceAlertVisibility: Int = View.GONE,
  var stopId: Int,
  override val viewType: Int = 0
) : AdapterItem {
  override fun bind(viewHolder: ViewHolder) {
    // The cast throws ClassCastException if the adapter passes any holder other than a
    // RouteDetailViewHolder.
    with(viewHolder as RouteDetailViewHolder) {
      bind(this@RouteDetailListViewModel)
    }
  }
}
