/*
 * Connects an AgencyInfoView to AgencyInfoStreams and an ActivityNavigator for as long as the
 * lifecycle it observes lasts. Each start rebuilds every subscription: the model connection,
 * rendering of state, and tap handlers. Each tap handler pairs a tap with the latest value of the
 * matching model stream, then opens a URL, dials, composes an email or finishes. All subscriptions
 * share one CompositeDisposable, which is cleared on the next start and on destroy.
 */
package com.ixnonia.android.rider.agencyinfo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@di.ScreenScope
class AgencyInfoPresenter @Inject constructor(
  private val model: AgencyInfoStreams,
  private val activityLaunchUtils: ActivityNavigator,
  val view: AgencyInfoView,
  val scheduler: Scheduler,
  lifecycle: Lifecycle
) : DefaultLifecycleObserver {

  val disposables = CompositeDisposable()

  /**
   * Because the presenter registers itself here, constructing it is enough for onStart and
   * onDestroy to be called.
   */
  init {
    lifecycle.addObserver(this)
  }

  override fun onStart(owner: LifecycleOwner) {
    // Drops subscriptions left from an earlier start, so a restart does not bind every tap twice.
    disposables.clear()
    model.connection().addTo(disposables)
    // subscribeOn picks the thread for subscribing, while observeOn moves bind onto the main
    // thread, where view updates must run.
    model.stateStream
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(scheduler)
      .subscribe { view.bind(it) }
      .addTo(disposables)

    view.onBackTapped
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe { activityLaunchUtils.finishWithResult() }
      .addTo(disposables)

    // withLatestFrom ignores taps that arrive before linkOneUrlAndColor has emitted. The tap value
    // is dropped, and only the latest params reach openUrlInCustomTab.
    view.buttonOneTapped
      .withLatestFrom(model.linkOneUrlAndColor) { _, params -> params }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe { activityLaunchUtils.openUrlInCustomTab(it) }
      .addTo(disposables)

    view.buttonTwoTapped
      .withLatestFrom(model.linkTwoUrlAndColor) { _, params -> params }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe { activityLaunchUtils.openUrlInCustomTab(it) }
      .addTo(disposables)

    view.phoneNumberTapped
      .withLatestFrom(model.phoneNumberStream) { _, params -> params }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe { activityLaunchUtils.dialPhone(it) }
      .addTo(disposables)

    view.emailTapped
      .withLatestFrom(model.emailStream) { _, params -> params }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe { activityLaunchUtils.composeEmail(it) }
      .addTo(disposables)
  }

  /**
   * There is no onStop override, so subscriptions stay active while the screen is stopped, until
   * this clears them.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    disposables.clear()
  }
}
