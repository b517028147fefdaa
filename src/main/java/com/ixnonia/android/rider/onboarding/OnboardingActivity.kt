/*
 * Hosts onboarding: injects the presenter, then shows the presenter's view as its content.
 */
package com.ixnonia.android.rider.onboarding

import android.os.Bundle
import ui.ActivityHost
import injection.Injector
import javax.inject.Inject

class OnboardingActivity : ActivityHost() {

    @Inject
    lateinit var presenter: OnboardingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede reading the lateinit presenter below.
        Injector.inject(this)
        setContentView(presenter.view)
    }
}
