/*
 * Bundles everything the on-demand dashboard view renders: card items, paging text and button
 * states, scroll target, map bounds, overlays and markers, container visibilities, and alerts
 * banner content. Visibility fields take View constants such as View.GONE.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.base.PresenterAdapter.PresenterItem
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandView.ScrollDestination
import com.ixnonia.android.rider.rideconfig.MapBounds

data class OnDemandViewModel(
    var cards: List<PresenterItem> = emptyList(),
    var pageIndicatorText: String = "",
    var emptyStateDetailText: String = "",
    var previousPageButtonEnabled: Boolean = false,
    var nextPageButtonEnabled: Boolean = false,
    var scrollDestination: ScrollDestination = ScrollDestination(0, ScrollDestination.ScrollType.INSTANT),
    var mapBounds: MapBounds? = null,
    var errorMessageVisibility: Int = View.GONE,
    var mapOverlays: OnDemandServiceState? = null,
    var markerOptions: List<MarkerOptions> = emptyList(),
    var emptyStateContainerVisibility: Int = View.VISIBLE,
    var contentContainerVisibility: Int = View.GONE,
    var loadingContainerVisibility: Int = View.GONE,
    var loadingContainerBackgroundColor: Int = Color.TRANSPARENT,
    var loadingImageDrawable: Drawable? = null,
    var alertsBannerVisibility: Int = View.GONE,
    var alertsBannerText: String = ""
)
