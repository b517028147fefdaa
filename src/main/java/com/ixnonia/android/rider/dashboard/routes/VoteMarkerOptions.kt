/*
 * Pairs a voter-info voting location with the map marker options that draw it.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.api.civics.response.VoterInfoResponse

data class VoteMarkerOptions(
    val votingLocation: VoterInfoResponse.VotingLocation,
    val markerOptions: MarkerOptions,
)
