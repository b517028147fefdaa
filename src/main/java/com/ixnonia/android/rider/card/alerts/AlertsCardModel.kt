/*
 * Maps every announcements list from the repository to the card's view model. distinctUntilChanged
 * drops results equal to the previous one, since the view model is a data class.
 */
package com.ixnonia.android.rider.card.alerts

import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.sources.AnnouncementRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AlertsCardModel @Inject constructor(
    repository: AnnouncementRepository,
    private val transformer: AlertsCardTransformer
) : BaseModel() {

    val state: Observable<AlertsCardViewModel> = repository.announcements
        .map(transformer::toViewModel)
        .distinctUntilChanged()
}
