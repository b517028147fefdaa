/*
 * Rewrites cookie lookups before delegating to Robolectric's store. Its Shadow makes
 * CookieManager.getInstance return one such store per test.
 */
package com.ixnonia.android.rider

import android.webkit.CookieManager
import android.webkit.RoboCookieManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The host's part, not the app's: Robolectric's cookie store URL-decodes the address it is asked for cookies of and
 * fails on a `%` that starts no escape, as in the address the app reads its sign-in cookies under
 * (`…/login/%s?next=`); Android's cookie store takes such an address as it is. This store passes that `%` on escaped,
 * so the address names the same host and path. Installed for every test by `robolectric.properties`.
 */
class HostCookieManager : RoboCookieManager() {
  /**
   * Only the one-argument lookup is rewritten; setting cookies passes through unchanged.
   */
  override fun getCookie(url: String): String? = super.getCookie(url.replace(LONE_PERCENT, "%25"))

  @Implements(CookieManager::class)
  class Shadow {
    companion object {
      private var instance = HostCookieManager()

      @JvmStatic @Implementation
      fun getInstance(): CookieManager = instance

      /**
       * Robolectric calls this between tests, so one test's cookies are not seen by the next.
       */
      @JvmStatic @Resetter
      fun reset() {
        instance = HostCookieManager()
      }
    }
  }

  private companion object {
    /**
     * Matches a % not followed by two hex digits, so …/login/%s?next= becomes …/login/%25s?next=,
     * while %2F is left alone.
     */
    val LONE_PERCENT = Regex("%(?![0-9A-Fa-f]{2})")
  }
}
