/*
 * Reads and writes auth cookies for one fixed login URL through the WebView CookieManager: both
 * readers parse its cookie header, and storeToken writes a token cookie with a GMT expiry.
 */
package com.ixnonia.android.rider.util

import android.webkit.CookieManager
import com.ixnonia.android.rider.ApiUrls
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthCookieStore @Inject constructor(
  private val cookieManager: CookieManager
) {
  /**
   * The US locale keeps day and month names in English whatever the device locale is.
   */
  private val expirationFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("GMT") }

  val refreshToken: String?
    get() = getCookieValue(REFRESH_COOKIE_PREFIX).firstOrNull()

  fun getAuthTokens() = getCookieValue(TOKEN_COOKIE_PREFIX)

  /**
   * An entry matches if the prefix occurs anywhere in it, and its value is the text after the
   * first occurrence, so "a=1; refresh_token=xyz" yields ["xyz"]. No cookies gives an empty list.
   */
  private fun getCookieValue(prefixName: String): List<String> {
    return cookieManager.getCookie(LOGIN_DOMAIN)
      ?.split(COOKIE_SEPARATOR)
      ?.map { it.trim() }
      ?.filter { prefixName in it }
      ?.map { it.substring(it.indexOf(prefixName) + prefixName.length) }
      ?: emptyList()
  }

  fun clearCookies() {
    cookieManager.removeAllCookie()
  }

  fun storeToken(token: String, expiration: Date) {
    cookieManager.setCookie(
      LOGIN_DOMAIN,
      """$TOKEN_COOKIE_PREFIX$token;expires=${expirationFormat.format(expiration)};"""
    )
  }

  companion object {
    private val LOGIN_DOMAIN = ApiUrls.SERVER_URL + "login/%s?next="
    private const val TOKEN_COOKIE_PREFIX = "ixnonia_authn_cookie="
    private const val REFRESH_COOKIE_PREFIX = "refresh_token="

    private const val COOKIE_SEPARATOR = ';'
  }
}
