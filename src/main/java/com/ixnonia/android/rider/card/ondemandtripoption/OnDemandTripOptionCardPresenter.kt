/*
 * Shows a card's precomputed view model in its view holder and turns each tap on the card into
 * opening ride configuration with the model's launch info.
 */
package com.ixnonia.android.rider.card.ondemandtripoption

import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class OnDemandTripOptionCardPresenter(
  model: OnDemandTripOptionCardModel,
  private val activityLaunchUtils: ActivityNavigator
) : BasePresenter<OnDemandTripOptionCardModel, OnDemandTripOptionCardViewHolder>(model) {

  override val viewType: Int get() = 2

  /**
   * The view is bound before taps are wired, so the card shows its data first; disposing the
   * returned disposable stops tap handling for this view.
   */
  override fun createDisposable(view: OnDemandTripOptionCardViewHolder): Disposable {
    view.bind(model.viewModel)

    // Every tap emits the same launch info object, since the model builds it once; RxBinding click
    // streams must be subscribed on the main thread.
    return view.clicks()
        .map { model.rideConfig }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(RideConfigConsumer(activityLaunchUtils))
  }

  private class RideConfigConsumer(
    val activityLaunchUtils: ActivityNavigator
  ) : Consumer<RideConfigLaunchInfo> {
    override fun accept(t: RideConfigLaunchInfo) {
      activityLaunchUtils.openRideConfig(t)
    }
  }

}
