/*
 * Function that discards its Unit input and always returns PudoFieldType.PICKUP, mapping plain
 * signals to the pickup field type.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.pudosearch.PudoSearchParams.PudoFieldType
import io.reactivex.rxjava3.functions.Function

internal object PickupModeMapper : Function<Unit, PudoFieldType> {
    override fun apply(unit: Unit): PudoFieldType = PudoFieldType.PICKUP
}
