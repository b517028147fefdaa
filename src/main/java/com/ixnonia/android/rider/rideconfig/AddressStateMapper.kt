/*
 * Converts an API array of agency addresses into AddressesState.Success holding the same addresses
 * as a list, for use as an Rx map step.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import io.reactivex.rxjava3.functions.Function

internal object AddressStateMapper : Function<Array<AgencyAddress>, AddressesState> {
    override fun apply(addresses: Array<AgencyAddress>): AddressesState =
        AddressesState.Success(
            addresses.toList()
        )
}
