package ui.systembars

import androidx.core.view.WindowInsetsControllerCompat
import android.os.Build
import android.view.View
import android.view.Window
import m0.i0_2
import m0.k0_2

/**
 * Sets the navigation and status bar colors of [window].
 */
class SystemBarsController(
  view: View,
  val window: Window?,
) : AgencyPreferencesSource {
  /**
   * Null when window is null; every setter then does nothing.
   */
  val controller = window?.let { WindowInsetsControllerCompat(it, view) }

  override fun setNavigationBarStyle(
    color: Long,
    lightContent: Boolean,
    enforceContrast: Boolean,
    transformColorForLightContent: (i0_2) -> i0_2,
  ) {
    controller?.isAppearanceLightNavigationBars = lightContent
    // setNavigationBarContrastEnforced exists only from API 29 (Q), so older versions skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
      window.setNavigationBarContrastEnforced(enforceContrast)
    }
    window?.setNavigationBarColor(
      k0_2.h(
        if (lightContent && controller?.isAppearanceLightNavigationBars != true) {
          transformColorForLightContent(i0_2(color)).a
        } else {
          color
        }
      )
    )
  }

  override fun setStatusBarStyle(
    color: Long,
    lightContent: Boolean,
    transformColorForLightContent: (i0_2) -> i0_2,
  ) {
    controller?.isAppearanceLightStatusBars = lightContent
    window?.setStatusBarColor(
      k0_2.h(
        if (lightContent && controller?.isAppearanceLightStatusBars != true) {
          transformColorForLightContent(i0_2(color)).a
        } else {
          color
        }
      )
    )
  }
}
