/*
 * Holds ready-made display values for one arrival row, with colors, visibilities and gravity kept
 * as plain Ints.
 */
package com.ixnonia.android.rider.stopinfo

/**
 * As a data class, two rows with equal fields compare equal, and copy() changes single values.
 * Only arrivalTimeLabelText among the texts cannot be null.
 */
data class StopInfoArrivalRow(
    val headline: String,
    val scheduledArrivalText: String?,
    val scheduledArrivalVisibility: Int,
    val shortNameBackgroundColor: Int,
    val shortNameFontColor: Int,
    val vehicleCapacityText: String?,
    val vehicleCapacityVisibility: Int,
    val arrivalTimeVisibility: Int,
    val arrivalAnimationVisibility: Int,
    val arrivalAnimationColor: Int,
    val arrivalTime: String?,
    val arrivalTimeColor: Int,
    val arrivalTimeLabelVisibility: Int,
    val arrivalTimeLabelText: String,
    val labelGravity: Int,
    val accessibilityContentDescription: String?
)
