package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Details of a transit leg: its route and its departure and arrival stops.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class TransitLegDetails(
    var route: Route,
    var departure: Stop,
    var arrival: Stop
) : Parcelable
