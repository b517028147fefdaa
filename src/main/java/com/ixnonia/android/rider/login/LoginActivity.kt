/*
 * Hosts the login presenter. The agency name from the launch extras starts the login, and back
 * steps through web history before closing the screen with a canceled result.
 */
package com.ixnonia.android.rider.login

import android.app.Activity
import android.os.Bundle
import javax.inject.Inject
import di.ScreenScope
import com.ixnonia.android.rider.base.BasePresenter2 as BasePresenter
import com.ixnonia.android.rider.base.PresenterActivity

@ScreenScope
class LoginActivity @Inject constructor() : PresenterActivity() {

    @Inject
    lateinit var presenter: LoginPresenter

    override fun createPresenter(): BasePresenter<LoginModel, LoginView> = presenter

    override fun handleExtras(extras: Bundle) {
        // A missing key yields an empty name, which LoginUrlBuilder treats as blank.
        presenter.startLogin(extras.getString(AGENCY_NAME_KEY, "")!!)
    }

    override fun onBackPressed() {
        if (!presenter.handleBack()) {
            setResult(Activity.RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    companion object {
        const val AGENCY_NAME_KEY = "key_agency_name"
    }
}
