/*
 * Hosts the onboarding screen. It inflates an overlay that holds a navigation host, two buttons, a
 * heading label and three page icons. It exposes button clicks and navigation destination ids as
 * observables. A caller pushes display state in through bindViewModel and drives navigation with
 * navigateToDestination and navigateUp. Destination changes reported by the navigation controller
 * flow back out through navigationChanged. bindViewModel also toggles a back-press callback.
 */
package com.ixnonia.android.rider.onboarding

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.jakewharton.rxbinding4.view.clicks
import app.ui.binding2.MapOverlayBinding
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

/**
 * Observer button taps for onboarding
 */
@ScreenScope
class OnboardingNavigationView @Inject constructor(activity: Activity) : FrameLayout(activity) {
  private val binding = MapOverlayBinding.inflate(LayoutInflater.from(activity), this, true)

  val primaryButtonTapped: Observable<Unit> = binding.primaryButton.clicks()
  val secondaryButtonTapped: Observable<Unit> = binding.secondaryButton.clicks()

  /**
   * ReplaySubject keeps every destination id emitted so far, so a subscriber that arrives after
   * navigation has begun still receives the whole sequence of ids.
   */
  private val navigationChangedSubject: ReplaySubject<Int> = ReplaySubject.create()
  val navigationChanged: Observable<Int> = navigationChangedSubject

  init {
    setBackgroundColor(resources.getColor(2131034158, context.theme))
    binding.fragmentContainer.getFragment<NavHostFragment>().navController.addOnDestinationChangedListener { _, destination, _ ->
      navigationChangedSubject.onNext(destination.id)
    }
  }

  // While enabled, this callback consumes back presses.
  private val backPressCallback: OnBackPressedCallback? = (activity as? AppCompatActivity)
    ?.onBackPressedDispatcher
    ?.addCallback(activity as LifecycleOwner) {}

  fun bindViewModel(viewModel: OnboardingViewModel) {
    binding.primaryButton.text = viewModel.primaryButtonText
    binding.secondaryButton.text = viewModel.secondaryButtonText
    binding.label.text = viewModel.headingText
    // Exactly one icon is selected for page numbers 1 to 3; any other value leaves all three
    // unselected.
    binding.leftIcon.isSelected = viewModel.currentPageNumber == 1
    binding.centerIcon.isSelected = viewModel.currentPageNumber == 2
    binding.rightIcon.isSelected = viewModel.currentPageNumber == 3
    // Inverted on purpose: the callback is enabled, and so swallows back presses, only when back
    // navigation is not allowed.
    backPressCallback?.isEnabled = !viewModel.backNavigationEnabled
    binding.label.setTextAppearance(viewModel.headingStyle)
  }

  fun navigateToDestination(@IdRes destinationId: Int) {
    val controller = binding.fragmentContainer.getFragment<NavHostFragment>().navController
    controller.navigate(destinationId)
  }

  fun navigateUp() {
    val controller = binding.fragmentContainer.getFragment<NavHostFragment>().navController
    controller.navigateUp()
  }
}
