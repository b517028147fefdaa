/*
 * Carries the formatted text, colour ints, enabled flags and a View visibility constant that
 * bindAlert applies to the detail screen unchanged.
 */
package com.ixnonia.android.rider.serviceannouncementdetail

data class ServiceAnnouncementDetailViewModel(
    val title: String,
    val description: String,
    val formattedPostedBy: String,
    val formattedIndex: String,
    val appBarColor: Int,
    val appBarItemColor: Int,
    val upButtonColor: Int,
    val downButtonColor: Int,
    val upEnabled: Boolean,
    val downEnabled: Boolean,
    val navigationVisibility: Int
)
