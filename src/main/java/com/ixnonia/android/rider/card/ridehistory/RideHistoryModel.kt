/*
 * Supplies the ride-history card's single display state, built from the title provider.
 */
package com.ixnonia.android.rider.card.ridehistory

import com.ixnonia.android.rider.base.BaseModel
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@ScreenScope
class RideHistoryModel @Inject constructor(
        private val transformer: RideHistoryTitleProvider
) : BaseModel() {

    /**
     * Built once at construction, so later title changes are never re-emitted.
     */
    val state: Observable<RideHistoryCardViewModel> = Observable.just(createViewModel())

    fun createViewModel() = RideHistoryCardViewModel(
            text = transformer.title
    )
}
