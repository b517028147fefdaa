/*
 * Holds the display values for one dashboard screen: the selected tab, the me-tab badge, the
 * location permission card and the on-demand tab text. The defaults start the badge and card
 * hidden, with the enable text and the ic_location icon.
 */
package com.ixnonia.android.rider.dashboard

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixnonia.android.rider.R

/**
 * Because this is a data class, equals and hashCode include the var fields, so changing
 * selectedTab or a card field after construction changes its hash.
 */
data class DashboardViewModel2(
    var selectedTab: DashboardTabsView.Tab,
    val allowTabSelection: Boolean,
    val meTabBadgeVisibility: Int = View.GONE,
    val meTabBadgeColor: Int,
    val meTabContentDescription: String,
    var locationPermissionCardTitle: String,
    var locationPermissionCardDescription: String,
    @StringRes var locationPermissionCardButtonTextResId: Int = R.string.enable,
    @DrawableRes var locationPermissionCardImageResId: Int = R.drawable.ic_location,
    var locationPermissionCardVisibility: Int = View.GONE,
    val onDemandTabTitle: String,
    val onDemandTabContentDescription: String
) {
    // The string form is labelled "DashboardViewModel".
    override fun toString(): String {
        // All twelve constructor properties appear here in the order they are declared.
        return "DashboardViewModel(selectedTab=$selectedTab, allowTabSelection=$allowTabSelection, " +
            "meTabBadgeVisibility=$meTabBadgeVisibility, meTabBadgeColor=$meTabBadgeColor, " +
            "meTabContentDescription=$meTabContentDescription, " +
            "locationPermissionCardTitle=$locationPermissionCardTitle, " +
            "locationPermissionCardDescription=$locationPermissionCardDescription, " +
            "locationPermissionCardButtonTextResId=$locationPermissionCardButtonTextResId, " +
            "locationPermissionCardImageResId=$locationPermissionCardImageResId, " +
            "locationPermissionCardVisibility=$locationPermissionCardVisibility, " +
            "onDemandTabTitle=$onDemandTabTitle, " +
            "onDemandTabContentDescription=$onDemandTabContentDescription)"
    }
}
