/*
 * Decides from the estimated wait whether confirmation is needed. Long waits yield
 * NeedsConfirmation carrying the minutes, and shorter ones yield Idle.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.response.EstimatedWaitTimeResponse
import io.reactivex.rxjava3.functions.Function

internal object WaitTimeStateMapper : Function<EstimatedWaitTimeResponse, RideConfirmationState> {
    override fun apply(waitTimeResponse: EstimatedWaitTimeResponse): RideConfirmationState =
        waitTimeResponse.estimatedWaitTime.let {
            // The wait time arrives in seconds; waits of 30 minutes or more need confirmation.
            val waitTimeMinutes = it / 60
            // For example, 2700 seconds gives 45 minutes and NeedsConfirmation(45), while 600
            // seconds gives 10 minutes and Idle.
            if (waitTimeMinutes >= 30) {
                RideConfirmationState.NeedsConfirmation(
                    waitTimeMinutes
                )
            } else {
                RideConfirmationState.Idle()
            }
        }
}
