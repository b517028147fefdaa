/*
 * Builds one presenter per on-demand ride card on the Me dashboard, pairing it with a model for
 * that card's booked ride. The factory holds the screen-scoped dependencies and passes them down
 * on each create call, splitting them between the model, which polls and formats ride data, and
 * the presenter, which handles navigation and dialogs.
 */
package com.ixnonia.android.rider.card.ondemandride

import api.TranslocApi
import com.ixnonia.android.rider.card.ondemand.OnDemandDialogs
import com.ixnonia.android.rider.dashboard.me.MeCardItem
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.OkDialogController.OkDialogControllerFactory
import com.ixnonia.android.rider.util.RemoteConfigRepository
import com.ixnonia.android.rider.util.TokenManager
import di.ScreenScope
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Screen-scoped, so one factory serves every ride card built on the same screen.
 */
@ScreenScope
class OnDemandRideCardFactory @Inject constructor(
    private val scheduler: Scheduler,
    @Named("COMPUTATION") private val pollingScheduler: Scheduler,
    private val bookedOnDemandRidesDao: BookedOnDemandRidesDao,
    private val transformer: OnDemandRideFormatter,
    private val api: TranslocApi,
    private val authUtil: TokenManager,
    private val activityLaunchUtils: ActivityNavigator,
    private val dialogHelperFactory: OnDemandDialogs.Factory,
    private val okDialogFactory: OkDialogControllerFactory,
    private val logger: AnalyticsLogger,
    private val remoteConfig: RemoteConfigRepository
) {
    /**
     * The model gets the COMPUTATION-named scheduler for its polling, while the presenter gets the
     * unnamed scheduler. Both dialog helpers are fetched from their factories on each call.
     */
    fun create(item: MeCardItem.OnDemandRideCardItem) = OnDemandRideCardPresenter(
        model = OnDemandRideCardModel(
            scheduler = pollingScheduler,
            bookedOnDemandRidesDao = bookedOnDemandRidesDao,
            transformer = transformer,
            api = api,
            authUtil = authUtil,
            bookedRide = item.ride,
            logger = logger,
            remoteConfig = remoteConfig
        ),
        scheduler = scheduler,
        activityLaunchUtils = activityLaunchUtils,
        dialogHelper = dialogHelperFactory.get(),
        okDialogHelper = okDialogFactory.get(),
        logger = logger
    )
}
