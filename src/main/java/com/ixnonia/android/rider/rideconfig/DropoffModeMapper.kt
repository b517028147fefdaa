/*
 * Function that ignores its Unit input and always yields PudoFieldType.DROPOFF, turning plain
 * signals into the dropoff field type.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.pudosearch.PudoSearchParams.PudoFieldType
import io.reactivex.rxjava3.functions.Function

internal object DropoffModeMapper : Function<Unit, PudoFieldType> {
    override fun apply(unit: Unit): PudoFieldType = PudoFieldType.DROPOFF
}
