/*
 * Wires the confirm-pickup view and model together in its constructor. Map pickup locations feed
 * the model, the model's view models drive the view, and a confirm tap finishes the screen with
 * the chosen location. All three subscriptions share one CompositeDisposable.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import di.ScreenScope

@ScreenScope
class ConfirmPickupPresenter @Inject constructor(
  model: ConfirmPickupModel,
  view: ConfirmPickupView,
  activityLaunchUtils: ActivityNavigator
) : BasePresenter2<ConfirmPickupModel, ConfirmPickupView>(model, view, activityLaunchUtils) {

  companion object {
    const val CONFIRMED_PICKUP_LOCATION_KEY = "confirmed_pickup_location"
  }

  val disposables = CompositeDisposable()

  init {
    model.bindPickupLocation(view.pickupLocation)
      .addTo(disposables)

    view.bindViewModel(model.viewModels)
      .addTo(disposables)

    // Taps are handled on the main thread, where the result bundle is built and the screen is
    // finished.
    view.onConfirmPickupTapped
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { this.returnPickupLocation(it) }
      .addTo(disposables)
  }

  /**
   * Stops the three subscriptions made in init and removes the dimming layers from the view before
   * the base class reloads.
   */
  override fun reload() {
    disposables.clear()
    view.clearDimmingLayers()
    super.reload()
  }

  fun submitParams(params: ConfirmPickupParams) {
    model.submitParams(params)
  }

  private fun returnPickupLocation(lng: LatLng) {
    val bundle = Bundle()
    bundle.putParcelable(CONFIRMED_PICKUP_LOCATION_KEY, lng)
    eventHandler.finishWithResult(bundle = bundle)
  }
}
