/*
 * Connects the agency-selection view to the onboarding model while the screen is started. On each
 * start it subscribes the view to model state and hands the view's tap and search streams to the
 * model. On stop it drops those subscriptions, so a restart begins fresh.
 */
package com.ixnonia.android.rider.onboarding.agencyselection

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.onboarding.OnboardingModel
import com.ixnonia.android.rider.onboarding.OnboardingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class OnboardingAgencySelectionPresenter @Inject constructor(
  val view: OnboardingAgencySelectionView,
  private val model: OnboardingModel,
  private val scheduler: Scheduler,
  lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

  private val disposables: CompositeDisposable

  init {
    // Registering here lets the lifecycle, not the fragment, call onStart and onStop.
    lifecycle.addObserver(this)
    disposables = CompositeDisposable()
  }

  // Renders the model state and forwards the view's input to the model.
  override fun onStart(owner: LifecycleOwner) {
    model.state
      .subscribeOn(scheduler)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ViewStateConsumer(view))
      .addTo(disposables)

    // The model subscribes to both input streams, and the returned disposable is kept so onStop
    // can end it.
    model.bindAgencyFilters(
      view.getAgencyTapped(),
      view.getSearchTextChanged(),
    ).addTo(disposables)
  }

  // Releases the subscriptions made in onStart, so the next onStart does not duplicate them.
  override fun onStop(owner: LifecycleOwner) {
    disposables.clear()
  }

  // Releases the subscriptions made in onStart.
  override fun onDestroy(owner: LifecycleOwner) {
    disposables.clear()
  }

  private class ViewStateConsumer(
    private val view: OnboardingAgencySelectionView,
  ) : Consumer<OnboardingViewModel> {
    /**
     * Each state the model emits goes straight into the view's render.
     */
    override fun accept(viewModel: OnboardingViewModel) = view.render(viewModel)
  }

}
