/*
 * Builds the login URL from config and an agency name. It also maps page URLs to a host for the
 * toolbar title, hiding the login server's own host.
 */
package com.ixnonia.android.rider.login

import di.ScreenScope
import javax.inject.Inject
import java.net.MalformedURLException
import java.net.URL
import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.ApiUrls

/**
 * Converts an agency name to a full login URL.
 */
@ScreenScope
class LoginUrlBuilder @Inject constructor() {

    fun buildLoginUrl(agencyName: String)
        = when {
            // a configured fallback region takes precedence over the agency name
            !AppConfig.FALLBACK_REGION.isNullOrEmpty() ->
                (ApiUrls.SERVER_URL + "login/%s?next=microtransit://shibboleth").format(AppConfig.FALLBACK_REGION)
            // With no fallback region set, a blank name goes to the API login and uses the
            // optional override as the idp_hint. If the override is null, the hint is empty.
            agencyName.isBlank() ->
                (ApiUrls.API_URL + "me/fusionauth/login?next=microtransit://shibboleth&idp_hint=%s").format(AppConfig.OPTIONAL_OVERRIDE.orEmpty())
            else ->
                (ApiUrls.SERVER_URL + "login/%s?next=microtransit://shibboleth").format(agencyName)
        }

    fun extractHost(url: String)
        = try {
            val host = URL(url).host
            when {
                // The login server's host gives null, so the title stays unchanged. A malformed
                // URL also gives null.
                host == SHIBBOLETH_HOST -> null
                else -> host
            }
        } catch (e: MalformedURLException) {
            null
        }

    companion object {
        private val SHIBBOLETH_HOST = URL(ApiUrls.SERVER_URL).host
    }
}
