/*
 * Holds every value the ride configuration screen displays in one snapshot: pickup and dropoff
 * texts, icon and marker colors paired with contrasting colors, passenger count choices,
 * wheelchair and bicycle switches, service status and announcement cheeto, book button state, and
 * map data. Because it is a data class, it gets generated equals, hashCode and copy, so a new
 * state can be derived with copy and compared by value with the previous one.
 */
package com.ixnonia.android.rider.rideconfig

import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.data.RegionsAndBounds
import com.ixnonia.android.rider.util.Optional

/**
 * The map fields, serviceRegion and selectedPudoLocation default to null, while
 * selectedAgencyAddressMarker has no default and wraps absence in Optional. showElectionInfoButton
 * is the only var, so changing it after construction also changes that instance's equals and
 * hashCode results.
 */
data class RideConfigViewModel(
    val pickupText: String,
    val dropoffText: String,
    val pickupMarkerText: String,
    val pickupMarkerContentDescription: String,
    val pickupIconColor: Int,
    val pickupIconContrastingColor: Int,
    val dropoffIconColor: Int,
    val dropoffIconContrastingColor: Int,
    val serviceColor: Int,
    val serviceContrastingColor: Int,
    val dropoffMarkerColor: Int,
    val dropoffMarkerContrastingColor: Int,
    val dropoffMarkerText: String,
    val dropoffMarkerContentDescription: String,
    val passengerCountIcon: Drawable,
    val passengerCountText: String,
    val wheelChairRequired: Boolean,
    val wheelchairRequiredSwitchVisibility: Int,
    val wheelchairRequiredContentDescription: String,
    val bicycleRequired: Boolean,
    val bicycleRequiredSwitchVisibility: Int,
    val bicycleRequiredContentDescription: String,
    val bookRideButtonViewModel: BookRideButtonViewModel,
    val serviceStatusText: String,
    val serviceStatusVisibility: Int,
    val serviceAnnouncementCheetoText: String,
    val serviceAnnouncementCheetoVisibility: Int,
    val serviceAnnouncementCheetoBackgroundColor: Int,
    val serviceAnnouncementCheetoForegroundColor: Int,
    val agencyAddressMarkers: List<AgencyAddressAndMarkerOptions>,
    val selectedPudoLocation: SelectedPudoLocation? = null,
    val mapBounds: MapBounds? = null,
    val pickupLatLng: LatLng? = null,
    val dropoffLatLng: LatLng? = null,
    val selectedAgencyAddressMarker: Optional<MarkerOptions>,
    val serviceRegion: RegionsAndBounds? = null,
    var showElectionInfoButton: Boolean = false,
    val passengerCountOptions: List<Int>,
    val toolbarTitle: String
)
