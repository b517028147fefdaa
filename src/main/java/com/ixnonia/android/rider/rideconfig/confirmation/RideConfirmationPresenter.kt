/*
 * Wires the confirmation view to its model. View models stream into the view, and the back and
 * confirm taps finish the activity with a cancelled or OK result. All subscriptions live in one
 * CompositeDisposable.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class RideConfirmationPresenter @Inject internal constructor(
    view: RideConfirmationView,
    model: RideConfirmationModel,
    activityLaunchUtils: ActivityNavigator
) : BasePresenter2<RideConfirmationModel, RideConfirmationView>(model, view, activityLaunchUtils) {

  val confirmationView = view

  private val disposables = CompositeDisposable()

  init {
    view.goBackTapped.subscribe {
      activityLaunchUtils.finishWithResult(RESULT_CANCELED)
    }.addTo(disposables)

    view.confirmRideTapped.subscribe {
      activityLaunchUtils.finishWithResult(RESULT_OK)
    }.addTo(disposables)

    // Subscribed before connect, so the replayed seed state reaches this subscription first.
    model.viewModels.subscribe(view::bindViewModel).addTo(disposables)

    model.connect().addTo(disposables)
  }

  override fun reload() {
    // Disposes every subscription made in init, including the model connection, before the base
    // reload runs.
    disposables.clear()
    super.reload()
  }

  fun submitParams(params: RideConfirmationParams) {
    model.submitParams(params)
  }
}
