/*
 * Builds a new model and presenter for each trip option, because each one needs its own data,
 * while reusing the screen-scoped formatter and navigator injected here.
 */
package com.ixnonia.android.rider.card.transittripoption

import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import model.Route2 as TripOptionData
import javax.inject.Inject

@ScreenScope
class TripOptionPresenterFactory @Inject constructor(
        private val transformer: TripOptionStringFormatter,
        private val activityLaunchUtils: ActivityNavigator
) {
    fun createPresenter(data: TripOptionData): TripOptionPresenter {
        val model = TripOptionModel(transformer, data)

        return TripOptionPresenter(model, activityLaunchUtils)
    }
}
