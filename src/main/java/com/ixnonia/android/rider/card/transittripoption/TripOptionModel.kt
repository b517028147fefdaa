/*
 * Pairs one trip option's raw data with its formatted card view model. The display model is built
 * eagerly from data.tripPlan in the constructor, so any formatter failure, such as a leg with an
 * unsupported mode, throws while the model is being created.
 */
package com.ixnonia.android.rider.card.transittripoption

import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.base.BaseModel
import model.Route2 as TripOptionData

class TripOptionModel constructor(
        private val transformer: TripOptionStringFormatter,
        val data: TripOptionData
) : BaseModel() {

    val displayModel = buildDisplayModel(data.tripPlan)

    private fun buildDisplayModel(plan: TripPlan) = TransitTripOptionCardViewModel(
            leaveByTime = transformer.formatStartLabelShort(plan),
            eta = transformer.formatDepartureTime(plan),
            fare = transformer.formatFareLabel(plan),
            duration = transformer.formatDuration(plan),
            tripLegCheetoViewModels = transformer.buildTripOptions(plan),
            contentDescription = transformer.formatTripSummary(plan)
    )
}
