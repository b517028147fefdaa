/*
 * Keeps the session token, refresh token, expiry and last-refresh time in SharedPreferences, and
 * publishes every token change through a ReplaySubject. saveLoginResponse stores a login and also
 * hands the bare token to the cookie store. refreshSession renews the session through the API at
 * most once a day. clearSession wipes the preferences and cookies and emits an empty token.
 * applyTokenFromAccounts pulls tokens back out of the cookie store. Stored tokens carry the
 * "Token" prefix plus a space, so getToken returns the full value passed to the API calls.
 */
package com.ixnonia.android.rider.util

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ixnonia.android.rider.api.ixnonia.request.PushNotificationsSettingsRequest
import com.ixnonia.android.rider.api.ixnonia.response.LoginResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.time.Instant
import java.time.temporal.ChronoUnit
import network.TranslocApi
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenManager @Inject constructor(
    private val prefs: SharedPreferences,
    private val api: TranslocApi,
    private val cookieUtils: AuthCookieStore,
    private val firebaseUtil: MessagingTokenProvider
) {
    val tokenObservable: Observable<String>
    /**
     * Replays every emitted token to late subscribers, starting with the value read from
     * preferences in init.
     */
    private val tokenSubject: ReplaySubject<String> = ReplaySubject.create()

    private fun getRefreshToken(): String? {
        return prefs.getString(REFRESH_TOKEN_KEY, null)
    }

    /**
     * A missing timestamp yields EPOCH, so a session that was never refreshed always counts as
     * due.
     */
    private fun lastRefreshTime(): Instant {
        return prefs.getString(LAST_REFRESH_KEY, null)
            ?.let {
                Instant.parse(it)
            }
            ?: Instant.EPOCH
    }

    fun refreshPushRegistration() {
        // The token is read before clearSession runs, so the push registration in the async
        // callback still sends the old token.
        val authToken = getToken()
        firebaseUtil.fetchToken { fcmToken ->
            registerPushToken(authToken, fcmToken)
        }

        // Runs right after the fetch starts, not inside its callback, so preferences and cookies
        // are cleared before registration completes.
        clearSession()
    }

    private fun registerPushToken(authToken: String, token: String) {
        // The response is ignored through UnitCallback, so a failed registration is silent.
        api.updatePushNotificationsSettings(authToken, PushNotificationsSettingsRequest(false, token))
            .enqueue(UnitCallback())
    }

    fun refreshSession(callback: (Boolean) -> Unit = {}) {
        val cutoffTime: Instant = Instant.now().minus(1, ChronoUnit.DAYS)

        val token = getToken()
        val refreshToken = getRefreshToken()

        // Returns without invoking callback when no token is stored or the last refresh is under
        // 24 hours old. For example, a refresh 10 hours ago is after the cutoff, so nothing
        // happens.
        if (token == "" || lastRefreshTime().isAfter(cutoffTime)) return

        val call: retrofit2.Call<LoginResponse> = when(refreshToken) {
            // With no stored refresh token, the call falls back to the session token alone.
            null -> { api.refreshWithToken(token) }
            else -> {
                // The refresh token is sent as a raw request body
                val bytes = refreshToken.toByteArray()
                api.refreshWithRefreshToken(token, bytes.toRequestBody(null, 0, bytes.size))
            }
        }

        call.enqueue(object: retrofit2.Callback<LoginResponse> {
            override fun onFailure(call: retrofit2.Call<LoginResponse>, t: Throwable) {
                callback(false)
            }

            override fun onResponse(call: retrofit2.Call<LoginResponse>, response: retrofit2.Response<LoginResponse>) {
                val body = response.body()
                val raw = response.raw()

                val success = if (raw.isSuccessful && body != null) {
                    saveLoginResponse(body)
                    true
                } else {
                    // A 401 wipes the session and returns early, so callback is not invoked in
                    // that case.
                    if (raw.code == 401) {
                        clearSession()
                        return
                    }
                    false
                }

                callback(success)
            }
        })
    }

    fun getToken(): String {
        return prefs.getString(TOKEN_KEY, "") ?: ""
    }

    fun isAuthenticated(): Boolean {
        // A missing expiry reads as 0 (the epoch), which is never after now, so the user counts as
        // unauthenticated.
        return prefs.getLong(EXPIRATION_KEY, 0)
            .let {
                Date(it)
            }
            .let { expiration ->
                val now = Date()
                getToken().isNotEmpty() && expiration.after(now)
            }
    }

    fun clearSession() {
        prefs.edit().clear().apply()
        tokenSubject.onNext("")
        cookieUtils.clearCookies()
    }

    fun applyTokenFromAccounts() {
        val authTokens = cookieUtils.getAuthTokens()
        val refreshToken = cookieUtils.refreshToken

        // The prefix is stripped and trimmed so the stored token compares equal to the bare tokens
        // held by the cookie store.
        val storedToken = getToken()
            .removePrefix(TOKEN_PREFIX)
            .trim()
        // Prefers the first cookie token that differs from the stored one, otherwise keeps the
        // stored one. The expiry and last-refresh time are left untouched.
        val token = authTokens.find { it != storedToken } ?: storedToken

        prefs.edit {
            putString(TOKEN_KEY, "$TOKEN_PREFIX $token")
            putString(REFRESH_TOKEN_KEY, refreshToken)
        }

        tokenSubject.onNext("$TOKEN_PREFIX $token")
    }

    fun saveLoginResponse(response: LoginResponse) {
        // For example, a token of abc is stored and emitted as "Token abc".
        val prefixedToken = "$TOKEN_PREFIX ${response.token}"

        prefs.edit {
            putString(TOKEN_KEY, prefixedToken)
            putString(REFRESH_TOKEN_KEY, response.refreshToken)
            putLong(EXPIRATION_KEY, response.expires.time)
            putString(LAST_REFRESH_KEY, Instant.now().toString())
        }

        // The cookie store receives the bare token, without the prefix.
        cookieUtils.storeToken(response.token, response.expires)
        tokenSubject.onNext(prefixedToken)

    }

    init {
        tokenObservable = tokenSubject
        // Emits the stored token at construction, which may be "", so subscribers always get a
        // current value.
        tokenSubject.onNext(getToken())
    }

    private class UnitCallback : retrofit2.Callback<Unit> {
        override fun onFailure(call: retrofit2.Call<Unit>, t: Throwable) {
            // Do Nothing
        }

        override fun onResponse(call: retrofit2.Call<Unit>, r: retrofit2.Response<Unit>) {
            // Do Nothing
        }
    }

    companion object {
        private val TOKEN_KEY = "token"
        private val REFRESH_TOKEN_KEY = "refresh_token"
        private val EXPIRATION_KEY = "expiration"
        private val LAST_REFRESH_KEY = "last_refresh"
        private const val TOKEN_PREFIX = "Token"
    }
}
