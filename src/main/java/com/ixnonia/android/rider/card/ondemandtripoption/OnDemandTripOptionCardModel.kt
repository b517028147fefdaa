/*
 * Computes everything a trip option card shows, plus what a tap on it opens, once and at
 * construction. The constructor arguments are wrapped in a state object. Each display value and
 * the ride config are taken from the transformer using that state. The results are kept in
 * read-only properties, and the state itself is not kept.
 */
package com.ixnonia.android.rider.card.ondemandtripoption

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandLegDetails
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import java.util.Date

class OnDemandTripOptionCardModel(
  details: OnDemandLegDetails,
  departureTime: Date,
  origin: GooglePlace,
  destination: GooglePlace,
  private val transformer: OnDemandTripOptionCardTransformer
) : BaseModel() {

  val viewModel: OnDemandTripOptionCardViewModel
  val rideConfig: RideConfigLaunchInfo

  init {
    // The state is only needed to build the view model and the ride config.
    val state = OnDemandTripOptionCardState(details, departureTime, origin, destination)
    viewModel = createViewModel(state)
    rideConfig = transformer.createRideConfig(state)
  }

  private fun createViewModel(state: OnDemandTripOptionCardState): OnDemandTripOptionCardViewModel {
    // The false flags select the short on-screen wording. The last three arguments fill the
    // service, icon and title color slots in that order, so swapping them would recolor the wrong
    // views.
    return OnDemandTripOptionCardViewModel(
        transformer.formatEta(state, false),
        transformer.formatFare(state, false),
        transformer.formatPickupEstimate(state, false),
        transformer.formatServiceTitle(state),
        transformer.buildContentDescription(state),
        transformer.getServiceColor(state),
        transformer.getSecondaryColor(state),
        transformer.getPrimaryColor(state)
    )
  }
}
