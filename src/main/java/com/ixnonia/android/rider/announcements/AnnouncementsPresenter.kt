/*
 * Wires the announcements screen. On each subscription it logs a screen view, pushes header text,
 * rows and the empty-state flag from the model into the view and the adapter, and opens the detail
 * of a tapped announcement. Row taps travel from the adapter into the model through
 * buildObservables, and the model hands back the streams this presenter binds. Every subscription
 * goes into one CompositeDisposable, so disposing the returned Disposable unbinds the whole screen
 * at once.
 */
package com.ixnonia.android.rider.announcements

import di.ScreenScope
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.room.dao.AnnouncementsDao
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class AnnouncementsPresenter @Inject constructor(
    model: AnnouncementsModel,
    view: AnnouncementsView,
    activityLaunchUtils: ActivityNavigator,
    val adapter: AnnouncementsAdapter,
    val announcementsDao: AnnouncementsDao,
    val scheduler: Scheduler,
    val logger: AnalyticsLogger,
) : BasePresenter2<AnnouncementsModel, AnnouncementsView>(model, view, activityLaunchUtils) {

    /**
     * The adapter is attached once, before any subscription can set rows on it.
     */
    init {
        view.setAdapter(adapter)
    }

    /**
     * Database and network work runs on the injected scheduler; the view and the adapter are only
     * touched on the main thread.
     */
    override fun createSubscription(): Disposable =
        CompositeDisposable().apply {
            // There is no observeOn here: logging touches no view, so it stays on the scheduler.
            model.initialTrigger
                .subscribeOn(scheduler)
                .subscribe { logger.logEvent(AnalyticsEvent.ALERTS_SCREEN_VIEWED) }
                .addTo(this)

            model.headerText
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view.setHeaderText(it) }
                .addTo(this)

            // Built anew on each subscription. adapter.clicks is passed in so that row taps drive
            // the model's selection stream.
            val observables = model.buildObservables(adapter.clicks)

            observables.rows
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adapter.items = it }
                .addTo(this)

            observables.emptyStateIsVisible
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view.setEmptyStateVisible(it) }
                .addTo(this)

            // A tapped announcement is marked read before its detail opens.
            observables.selectedAnnouncementDetail
                .observeOn(scheduler)
                .doOnNext { markRead(it.announcementId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { eventHandler.openAnnouncementDetail(it) }
                .addTo(this)
        }

    /**
     * Runs on the scheduler, reached from the doOnNext above, so the DAO read and write stay off
     * the main thread. When getAnnouncement returns null, nothing is written and the detail still
     * opens.
     */
    private fun markRead(announcementId: String) {
        announcementsDao.getAnnouncement(announcementId)?.let {
            announcementsDao.updateAnnouncements(listOf(it.copy(isRead = true)))
        }
    }
}
