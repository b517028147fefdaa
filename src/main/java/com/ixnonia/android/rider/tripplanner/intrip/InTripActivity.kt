/*
 * Reads the origin, destination and trip plan from the launch extras and passes them to the
 * injected presenter's planTrip. The same injected presenter is returned from createPresenter, so
 * the base activity and this extras handler work on one object.
 */
package com.ixnonia.android.rider.tripplanner.intrip

import android.os.Bundle
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.GooglePlace
import javax.inject.Inject

class InTripActivity : PresenterActivity() {

    companion object {
        const val ORIGIN_EXTRA = "origin"
        const val DESTINATION_EXTRA = "destination"
        const val TRIP_PLAN_EXTRA = "trip_plan"
    }

    @Inject
    lateinit var inTripPresenter: InTripPresenter

    override fun handleExtras(extras: Bundle) {
        val origin = extras.getParcelable<GooglePlace>(ORIGIN_EXTRA)
        val destination = extras.getParcelable<GooglePlace>(DESTINATION_EXTRA)
        val tripPlan = extras.getParcelable<TripPlan>(TRIP_PLAN_EXTRA)

        // If any of the three extras is missing, planTrip is never called and the screen gets no
        // trip.
        if (origin == null || destination == null || tripPlan == null) {
            return
        }

        inTripPresenter.planTrip(
            origin,
            destination,
            tripPlan
        )
    }

    override fun createPresenter(): InTripPresenter {
        return inTripPresenter
    }
}
