/*
 * Builds one presenter per trip option from its leg details, departure time and endpoints. Every
 * card it makes shares the injected transformer and navigator. All formatting runs inside the
 * model's constructor, so it happens here rather than at bind time.
 */
package com.ixnonia.android.rider.card.ondemandtripoption

import com.ixnonia.android.rider.api.ixnonia.response.OnDemandLegDetails
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import java.util.Date
import javax.inject.Inject

@ScreenScope
class OnDemandTripOptionCardPresenterFactory @Inject constructor(
  private val transformer: OnDemandTripOptionCardTransformer,
  private val activityLaunchUtils: ActivityNavigator
) {

  fun createPresenter(
    details: OnDemandLegDetails,
    departureTime: Date,
    origin: GooglePlace,
    destination: GooglePlace
  ): OnDemandTripOptionCardPresenter {
    val model = OnDemandTripOptionCardModel(
        details,
        departureTime,
        origin,
        destination,
        transformer
    )
    return OnDemandTripOptionCardPresenter(model, activityLaunchUtils)
  }
}
