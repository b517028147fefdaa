/*
 * Gives the login presenter its URL helpers and its post-login work. URL building and host
 * extraction pass straight through to LoginUrlBuilder. registerPushToken reads the auth token,
 * fetches a messaging token and sends both in a push-settings request whose outcome is ignored.
 */
package com.ixnonia.android.rider.login

import di.ScreenScope
import javax.inject.Inject
import com.ixnonia.android.rider.api.ixnonia.request.PushNotificationsSettingsRequest
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.util.MessagingTokenProvider
import com.ixnonia.android.rider.util.TokenManager
import api.TranslocApi

@ScreenScope
class LoginModel @Inject constructor(
    private val transformer: LoginUrlBuilder,
    private val authUtil: TokenManager,
    private val ixnoniaApi: TranslocApi,
    private val firebaseUtil: MessagingTokenProvider
) : BaseModel() {

    fun getLoginUrl(agencyName: String)
        = transformer.buildLoginUrl(agencyName)

    fun extractHost(url: String)
        = transformer.extractHost(url)

    fun registerPushToken() {
        // The auth header is read once, before the asynchronous token fetch, and the callback
        // captures it.
        val authHeader = authUtil.getToken()
        firebaseUtil.fetchToken { token ->
            registerPushSettings(authHeader, token)
        }
    }

    private fun registerPushSettings(authHeader: String, token: String) {
        // Registration always enables push notifications for this device token.
        val pushSettings = PushNotificationsSettingsRequest(
            allow = true,
            device_token = token
        )

        // The call is queued asynchronously. PushSettingsCallback discards both success and
        // failure, so nothing here retries the request or reports an error.
        ixnoniaApi.setPushNotificationsSettings(
            authorization = authHeader,
            settings = pushSettings
        ).enqueue(PushSettingsCallback())
    }

    fun clearSession() {
        authUtil.applyTokenFromAccounts()
    }

    class PushSettingsCallback : retrofit2.Callback<Unit> {
        override fun onFailure(call: retrofit2.Call<Unit>, t: Throwable) {
            // We'll just ignore failures
        }

        override fun onResponse(call: retrofit2.Call<Unit>, response: retrofit2.Response<Unit>) {
            // We'll just ignore responses
        }
    }
}
