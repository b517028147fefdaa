/*
 * A named map position with a timestamp, made Parcelable through Parcelize-generated code.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Stop(
    var name: String,
    var position: LatLng,
    var timestamp: Date
) : Parcelable
