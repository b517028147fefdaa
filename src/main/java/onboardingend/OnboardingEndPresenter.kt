/*
 * Connects the shared onboarding model to the end-step view while the screen is started.
 * Constructing the presenter registers it as a lifecycle observer. Each start subscribes to the
 * model's state, and each stop or destroy drops that subscription, so at most one subscription is
 * live at a time.
 */
package onboardingend

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.onboarding.OnboardingModel
import com.ixnonia.android.rider.onboarding.OnboardingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Presenter of the last onboarding step. The model is the one the agency selection step uses, so
 * this step shows the state that step left.
 */
class OnboardingEndPresenter @Inject constructor(
  val view: OnboardingEndNavigator,
  private val model: OnboardingModel,
  lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

  /**
   * Holds the single state subscription; clear, unlike dispose, leaves it usable for the next
   * onStart.
   */
  private val disposables = CompositeDisposable()

  init {
    lifecycle.addObserver(this)
  }

  // Renders the model state on the main thread.
  override fun onStart(owner: LifecycleOwner) {
    model.state
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ViewStateConsumer(view))
      .addTo(disposables)
  }

  // Releases the subscription made in onStart, so the next onStart does not duplicate it.
  override fun onStop(owner: LifecycleOwner) {
    disposables.clear()
  }

  // Releases the subscription made in onStart.
  override fun onDestroy(owner: LifecycleOwner) {
    disposables.clear()
  }

  /**
   * Forwards every emitted view model to render; it keeps nothing but the view.
   */
  private class ViewStateConsumer(
    private val view: OnboardingEndNavigator,
  ) : Consumer<OnboardingViewModel> {
    override fun accept(viewModel: OnboardingViewModel) = view.render(viewModel)
  }

}
