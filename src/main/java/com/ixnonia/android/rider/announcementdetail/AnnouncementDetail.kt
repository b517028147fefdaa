/*
 * Immutable parcelable record of one announcement's display fields, passed to the detail screen in
 * its extras.
 */
package com.ixnonia.android.rider.announcementdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnouncementDetail(
    val announcementId: String,
    val title: String,
    val formattedPostedBy: String,
    val isUrgent: Boolean,
    val description: String
) : Parcelable
