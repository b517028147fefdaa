/*
 * Hosts the agency-selection screen, whose view is built and owned by the injected presenter.
 */
package com.ixnonia.android.rider.onboarding.agencyselection

import injection.FragmentInjector
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject

class OnboardingAgencySelectionFragment : Fragment() {

  @Inject
  lateinit var presenter: OnboardingAgencySelectionPresenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection runs in onAttach so that presenter is set before onCreateView reads it.
    FragmentInjector.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The inflater and container go unused; the presenter's existing view is returned as it is.
    return presenter.view
  }

}
