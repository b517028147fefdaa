/*
 * Builds the login screen: a toolbar above an AutoPanningWebView, with the screen's events exposed
 * to the presenter as Rx streams. Toolbar menu items emit back and forward events. The WebView
 * client emits every started and finished page URL, and it signals login completion when
 * navigation reaches the app's callback URL. Window insets pad the app bar and give the WebView
 * its top offset for keyboard panning. The presenter calls the plain methods to load URLs, move
 * through history and set the title.
 */
package com.ixnonia.android.rider.login

import androidx.core.view.ViewCompat
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import di.ScreenScope

@ScreenScope
@SuppressLint("SetJavaScriptEnabled")
class LoginView @Inject constructor(
    activity: PresenterActivity,
    colorUtils: ThemeColors,
    drawableUtils: DrawableUtils
) : ConstraintLayout(activity), Clickable {

    /**
     * The subjects are private and outside code sees only the Observable fields below, so only
     * this view and the WebView clients it creates can emit.
     */
    private val loginCompletedSubject = PublishSubject.create<Unit>()
    private val browserBackSubject = PublishSubject.create<Unit>()
    private val browserForwardSubject = PublishSubject.create<Unit>()
    private val webViewUrlChangeSubject = PublishSubject.create<String>()

    val onLoginCompleted: Observable<Unit> = loginCompletedSubject
    val onBrowserBack: Observable<Unit> = browserBackSubject
    val onBrowserForward: Observable<Unit> = browserForwardSubject
    val onWebViewUrlChange: Observable<String> = webViewUrlChangeSubject

    private val toolbar: Toolbar
    private val webView: AutoPanningWebView

    init {
        inflate(activity, R.layout.view_login, this)

        toolbar = findViewById(R.id.toolbar)
        webView = findViewById(R.id.webView)

        // The close icon and the title text share the default group's primary color.
        val iconColor = colorUtils.getDefaultGroup().primary
        toolbar.navigationIcon = drawableUtils
            .wrapDrawable(R.drawable.ic_close)
            .tint(iconColor)
            .build()
        toolbar.setTitleTextColor(iconColor)
        toolbar.inflateMenu(R.menu.menu_login)

        toolbar.setOnMenuItemClickListener { selectedItem ->
            when (selectedItem.itemId) {
                R.id.actionBrowserBack -> browserBackSubject.onNext(Unit)
                R.id.actionBrowserForward -> browserForwardSubject.onNext(Unit)
            }
            // Returning true marks every menu click as handled, including items with no matching
            // id.
            true
        }

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        // The app bar is padded by the top system inset. The WebView gets the same value, which it
        // subtracts from touch positions when working out how far to pan.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            appBarLayout.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            webView.insetTop = insets.systemWindowInsetTop
            insets
        }

        webView.setWebViewClient(getWebViewClient())
        webView.getSettings().javaScriptEnabled = true
    }

    fun setToolbarTitle(title: String) {
        toolbar.setTitle(title)
    }

    fun canGoBack(): Boolean = webView.canGoBack()

    fun goBack() {
        webView.goBack()
    }

    fun goForward() {
        webView.goForward()
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun clicks(): Observable<Unit> = toolbar.navigationClicks()

    /**
     * API 24 (N) and later get the client that overrides the WebResourceRequest form of
     * shouldOverrideUrlLoading. Older devices get the deprecated String form, which is the one
     * those versions call.
     */
    private fun getWebViewClient() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LoginWebViewClient(
                loginCompletedSubject,
                webViewUrlChangeSubject
            )
        } else {
            LegacyLoginWebViewClient(
                loginCompletedSubject,
                webViewUrlChangeSubject
            )
        }

    class LoginWebViewClient(
        private val loginCompletedSubject: PublishSubject<Unit>,
        private val onWebViewUrlChangeSubject: PublishSubject<String>
    ) : WebViewClient() {

        /**
         * Start and finish both report the URL, so one load emits it twice; the presenter drops
         * the repeat.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            url?.let(onWebViewUrlChangeSubject::onNext)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            url?.let(onWebViewUrlChangeSubject::onNext)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // Navigation to exactly the callback URL means login is done. The client reports it
            // and returns true, so the WebView does not load the custom-scheme URL. Any other URL
            // returns false and loads normally, even one that adds a path or query.
            val isLogin = request.url.toString() == "microtransit://shibboleth"
            if (isLogin) {
                loginCompletedSubject.onNext(Unit)
            }
            return isLogin
        }
    }

    @Suppress("DEPRECATION")
    class LegacyLoginWebViewClient(
        private val loginCompletedSubject: PublishSubject<Unit>,
        private val onWebViewUrlChangeSubject: PublishSubject<String>
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            url?.let(onWebViewUrlChangeSubject::onNext)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            url?.let(onWebViewUrlChangeSubject::onNext)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Same check as in LoginWebViewClient, made on the raw URL string.
            val isLogin = url == "microtransit://shibboleth"
            if (isLogin) {
                loginCompletedSubject.onNext(Unit)
            }
            return isLogin
        }
    }
}
