/*
 * Splash-screen entry activity for the update check, handing the injected presenter to the base
 * class. Everything else happens in the presenter.
 */
package com.ixnonia.android.rider.updatecheck

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import javax.inject.Inject

class UpdateCheckActivity : PresenterActivity() {

  @Inject
  lateinit var presenter: UpdateCheckPresenter

  public override fun createPresenter(): BasePresenter2<*, *> {
    return presenter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash screen is installed before super.onCreate, as that library requires.
    installSplashScreen()
    super.onCreate(savedInstanceState)
  }
}
