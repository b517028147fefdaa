/*
 * Hosts the end-of-onboarding screen and returns the view owned by the injected presenter.
 */
package com.ixnonia.android.rider.onboarding.end

import onboardingend.OnboardingEndPresenter
import injection.FragmentInjector
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject

class OnboardingEndFragment : Fragment() {

  @Inject
  lateinit var presenter: OnboardingEndPresenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injecting in onAttach sets presenter before onCreateView needs its view.
    FragmentInjector.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The inflater and container go unused; the presenter supplies the whole view.
    return presenter.view
  }

}
