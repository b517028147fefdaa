/*
 * Ties the Me model, view and card adapter to the screen lifecycle. While the screen is started,
 * the model's state subscription and the view binding run inside one composite disposable. Card
 * presenters are attached on start, detached on stop and destroyed with the presenter.
 */
package com.ixnonia.android.rider.dashboard.me

import com.ixnonia.android.rider.base.ViewPresenter
import com.ixnonia.android.rider.sources.BookedOnDemandRidesRepository
import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class MePresenter @Inject constructor(
    model: MeModel,
    view: MeCardsView,
    private val adapter: MeCardAdapter,
    activityLaunchUtils: ActivityNavigator,
    private val bookedOnDemandRidesSource: BookedOnDemandRidesRepository
) : ViewPresenter<MeModel, MeCardsView>(model, view, activityLaunchUtils) {

    override fun onStart() {
        super.onStart()
        adapter.attachAll()
    }

    override fun onStop() {
        adapter.detachAll()
        super.onStop()
    }

    override fun onDestroy() {
        adapter.destroyItems()
        super.onDestroy()
    }

    /**
     * Hides the tab badge through the model and asks the ride repository to sync.
     */
    fun refresh() {
        model.dismissHint()
        bookedOnDemandRidesSource.syncRides()
    }

    override fun subscribeOnCreate(): Disposable {
        // no-op
        return Disposable.empty()
    }

    override fun subscribeOnResume(): Disposable {
        // no-op
        return Disposable.empty()
    }

    /**
     * Both subscriptions share one CompositeDisposable, so disposing it ends both. The first feeds
     * the state subject that the second observes through model.state.
     */
    override fun subscribeOnStart(): Disposable {
        return CompositeDisposable().apply {
            model.subscribeToState().addTo(this)
            view.bindViewModel(model.state).addTo(this)
        }
    }
}
