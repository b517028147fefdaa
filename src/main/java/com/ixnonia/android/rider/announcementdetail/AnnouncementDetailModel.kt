/*
 * Model whose one trigger drives the viewed analytics event.
 */
package com.ixnonia.android.rider.announcementdetail

import di.ScreenScope
import com.ixnonia.android.rider.base.BaseModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@ScreenScope
class AnnouncementDetailModel @Inject constructor() : BaseModel() {

    /**
     * Emits one Unit per subscription, then completes.
     */
    val alertViewedTrigger: Observable<Unit> = Observable.just(Unit)
}
