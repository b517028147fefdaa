/*
 * Drives the login WebView. startLogin clears cookies and loads the agency's login URL, and
 * createSubscription connects the view's events to actions. When login completes, it runs
 * clearSession, registers for push, asks for notification permission and finishes the activity.
 * Page URL changes update the toolbar title, and the menu's back and forward items move through
 * web history. All subscriptions share one CompositeDisposable, so disposing it stops every
 * handler together.
 */
package com.ixnonia.android.rider.login

import di.ScreenScope
import javax.inject.Inject
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BasePresenter2 as BasePresenter
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AuthCookieStore
import com.ixnonia.android.rider.util.NotificationPermissionRequester
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

@ScreenScope
class LoginPresenter @Inject constructor(
    model: LoginModel,
    view: LoginView,
    private val activityLaunchUtils: ActivityNavigator,
    private val cookieUtils: AuthCookieStore,
    private val permissionRequestHelper: NotificationPermissionRequester
) : BasePresenter<LoginModel, LoginView>(model, view, activityLaunchUtils) {

    override fun createSubscription(): Disposable {
        return CompositeDisposable().also { d ->
            view.onLoginCompleted
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    model.clearSession()
                    model.registerPushToken()
                    permissionRequestHelper.requestNotificationPermission(R.string.permission_rationale_login)
                    activityLaunchUtils.finishWithResult()
                }
                .addTo(d)

            view.onWebViewUrlChange
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // may return null, in which case the title is left unchanged
                    model.extractHost(it)?.let { host ->
                        view.setToolbarTitle(host)
                    }
                }
                .addTo(d)

            view.onBrowserBack
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.goBack()
                }
                .addTo(d)

            view.onBrowserForward
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.goForward()
                }
                .addTo(d)
        }
    }

    /**
     * Consumes the back press when the WebView has history. A false result tells LoginActivity to
     * cancel and close.
     */
    fun handleBack(): Boolean = view.run {
        if (canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    fun startLogin(agencyName: String) {
        // Cookies are cleared before loading, so each login starts without cookies left from an
        // earlier session.
        cookieUtils.clearCookies()
        view.loadUrl(model.getLoginUrl(agencyName))
    }
}
