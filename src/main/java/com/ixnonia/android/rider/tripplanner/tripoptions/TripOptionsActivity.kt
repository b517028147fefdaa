/*
 * Hosts TripOptionsPresenter. The activity turns a destination place id and name from its launch
 * extras into a pending place lookup for the presenter, and forwards activity results to it.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

import android.content.Intent
import android.os.Bundle
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import javax.inject.Inject

class TripOptionsActivity: PresenterActivity() {

    @Inject
    lateinit var tripOptionsPresenter: TripOptionsPresenter

    override fun handleExtras(extras: Bundle) {
        // If either extra is missing, the method returns without starting a lookup.
        val placeId: String = extras.getString(DESTINATION_PLACE_ID_EXTRA) ?: return
        val placeName: String = extras.getString(DESTINATION_PLACE_NAME_EXTRA) ?: return
        val pendingLookup: GooglePlacePendingLookup =
            GooglePlacePendingLookup(placeId = placeId, name = placeName)

        tripOptionsPresenter.onPlaceLookup(pendingLookup)
    }

    override fun createPresenter(): TripOptionsPresenter {
        return tripOptionsPresenter
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // createPresenter returns the injected field, so results go to the same presenter instance
        // that handled the extras.
        val tripOptionsPresenter = createPresenter()
        tripOptionsPresenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val DESTINATION_PLACE_ID_EXTRA = "destination_place_id"
        const val DESTINATION_PLACE_NAME_EXTRA = "destination_place_name"
    }
}
