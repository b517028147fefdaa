/*
 * Presenter that renders an announcement detail into its view and logs a viewed analytics event
 * shortly after its subscription starts. The activity supplies the detail through
 * showAnnouncement, while createSubscription wires the model's one-shot trigger to the logger.
 */
package com.ixnonia.android.rider.announcementdetail

import di.ScreenScope
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ScreenScope
class AnnouncementDetailPresenter @Inject constructor(
    model: AnnouncementDetailModel,
    view: AnnouncementDetailView,
    activityLaunchUtils: ActivityNavigator,
    val scheduler: Scheduler,
    val logger: AnalyticsLogger,
) : BasePresenter2<AnnouncementDetailModel, AnnouncementDetailView>(model, view, activityLaunchUtils) {

    /**
     * All work is collected in one CompositeDisposable, so disposing the returned value cancels a
     * pending delayed log.
     */
    override fun createSubscription(): Disposable =
        CompositeDisposable().apply {
            model.alertViewedTrigger
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .delay(1, TimeUnit.SECONDS, scheduler)
                .subscribe { logger.logEvent(AnalyticsEvent.ALERT_VIEWED) }
                .addTo(this)
        }

    /**
     * Unpacks the detail into render's arguments; announcementId is not shown.
     */
    fun showAnnouncement(announcementDetail: AnnouncementDetail) {
        view.render(
            announcementDetail.title,
            announcementDetail.formattedPostedBy,
            announcementDetail.isUrgent,
            announcementDetail.description,
        )
    }
}
