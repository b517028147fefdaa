/*
 * Displays a single label: the layout is inflated once into this frame, and each render call
 * replaces its text.
 */
package onboardingend

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.TextOnlyBinding
import com.ixnonia.android.rider.onboarding.OnboardingViewModel
import javax.inject.Inject

/**
 * The view of the last onboarding step: the subheading for the step the user reached.
 */
class OnboardingEndNavigator @Inject constructor(activity: Activity) : FrameLayout(activity) {

  /**
   * Attaching to this frame makes the inflated layout its child.
   */
  private val binding = TextOnlyBinding.inflate(LayoutInflater.from(activity), this, true)

  fun render(viewModel: OnboardingViewModel) {
    binding.label.text = viewModel.agencySelectionSubheadingText
  }

}
