/*
 * Holds a vehicle's call name, coordinate and heading, with value equality over all three. Every
 * field has a default, so it can be built with no arguments.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint

import com.ixnonia.android.rider.api.ixnonia.common.Coordinate

class VehiclePosition(
        var callName: String = "",
        var position: Coordinate = Coordinate(0.0, 0.0),
        var heading: Double = 0.0
) {

    @SuppressLint("NewApi")
    override fun hashCode(): Int {
        // Sums the three hashes, so positions that are equal always get equal hash codes.
        return callName.hashCode() + position.hashCode() + heading.hashCode()
    }

    override fun equals(other: Any?): Boolean =
            other != null && other is VehiclePosition
                    && other.callName == callName
                    && other.position == position
                    && other.heading == heading

}
