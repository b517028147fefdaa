/*
 * Runs the side effects that follow a booked ride. It logs the booking deeplink and saves the
 * ride, then fetches the device's Firebase token and registers push settings with it.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.rideconfig.RideConfigInteractor as FeedbackViewState
import com.ixnonia.android.rider.api.ixnonia.request.PushNotificationsSettingsRequest
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import io.reactivex.rxjava3.functions.Consumer

internal class RideAcceptConsumer(
    private val feedbackViewState: FeedbackViewState,
    private val auth: String
) : Consumer<OnDemandRide> {
    override fun accept(book: OnDemandRide) {
        feedbackViewState.let {
            it.logRideBookedDeeplink(book)
            it.saveBookedRide(book)
            // Registration happens inside the token callback and is sent with enqueue and
            // NoOpUnitCallback, so its result, success or failure, never reaches the booking
            // stream.
            it.firebaseUtil.fetchToken { firebaseToken ->
                it.registerPushSettings(auth, firebaseToken)
            }
        }
    }

    // Enables push notifications for the booked ride with the current device token.
    private fun FeedbackViewState.registerPushSettings(authorization: String, firebaseToken: String) {
        api.updatePushSettings(
            authorization, PushNotificationsSettingsRequest(true, firebaseToken)
        ).enqueue(NoOpUnitCallback())
    }
}
