/*
 * Sets up the ride configuration screen: it hands an injected RideConfigPresenter to the
 * PresenterActivity base and seeds that presenter from the launch extras. The agency name and
 * service ID are mandatory, and pickup time, pickup and dropoff are optional. Seed parameters
 * reach the presenter before any pickup or dropoff, and activity results are forwarded to it too.
 */
package com.ixnonia.android.rider.rideconfig

import android.content.Intent
import android.os.Bundle
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.GooglePlace
import di.ScreenScope
import java.util.Date
import javax.inject.Inject

@ScreenScope
class RideConfigActivity : PresenterActivity() {
    /**
     * Filled by injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: RideConfigPresenter

    override fun createPresenter(): BasePresenter2<RideConfigViewModel2, RideConfigView> {
        return presenter
    }

    override fun handleExtras(extras: Bundle) {
        // Seed Agency Name
        val ondemandAgencyName = extras.getString(ONDEMAND_AGENCY_NAME_KEY)
            ?: throw IllegalArgumentException("OnDemand Agency Name must be supplied to RideConfig screen")
        // Seed Service ID
        val ondemandServiceId = extras.getString(ONDEMAND_SERVICE_ID_KEY)
            ?: throw IllegalArgumentException("OnDemand Service ID must be supplied to RideConfig screen")
        // Seed Requested Pickup Time
        val requestedPickupTime = extras.getLong(REQUESTED_PICKUP_TIME_KEY).takeUnless { it == 0L }?.let { Date(it) }
        // getLong returns 0 for a missing key, so 0 means no requested time and null is passed
        // here, while a value such as 5000 becomes Date(5000).
        presenter.setSeedParams(ondemandAgencyName, ondemandServiceId, requestedPickupTime)
        // Seed Pickup
        val pickupPlace = extras.getParcelable<GooglePlace>(PICKUP_PLACE_KEY)
        val pickupAddress = extras.getParcelable<AgencyAddress>(PICKUP_ADDRESS_KEY)
        // A GooglePlace wins when both pickup extras are present, and with neither the presenter
        // gets no pickup call.
        if (pickupPlace != null) {
            presenter.selectPickupPlace(pickupPlace)
        } else if (pickupAddress != null) {
            presenter.selectPickupAddress(pickupAddress)
        }
        // Seed Dropoff
        val dropoffPlace = extras.getParcelable<GooglePlace>(DROPOFF_PLACE_KEY)
        val dropoffAddress = extras.getParcelable<AgencyAddress>(DROPOFF_ADDRESS_KEY)
        // Dropoff uses the same precedence as pickup, with the place extra taken over the address
        // extra.
        if (dropoffPlace != null) {
            presenter.setDropoffPlace(dropoffPlace)
        } else if (dropoffAddress != null) {
            presenter.setDropoffAddress(dropoffAddress)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super, and the presenter receives every result whatever its request code.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Callers must store a String for the agency and the service, a Long for the pickup time and
     * Parcelables for places and addresses.
     */
    companion object {
        const val PICKUP_ADDRESS_KEY = "key_pickup_address"
        const val DROPOFF_ADDRESS_KEY = "key_dropoff_address"
        const val ONDEMAND_AGENCY_NAME_KEY = "key_ondemand_agency_name"
        const val ONDEMAND_SERVICE_ID_KEY = "key_ondemand_service_id"
        const val REQUESTED_PICKUP_TIME_KEY = "key_requested_pickup_time"
        const val PICKUP_PLACE_KEY = "key_pickup_place"
        const val DROPOFF_PLACE_KEY = "key_dropoff_place"
    }
}
