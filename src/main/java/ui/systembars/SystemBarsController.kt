/*
 * Applies a color and a light or dark icon appearance to the window's status and navigation bars.
 * Colors arrive as packed Compose color values in a Long, and a null window turns the window calls
 * into no-ops.
 */
package ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Sets the navigation and status bar colors of [window].
 */
class SystemBarsController(
  view: View,
  val window: Window?,
) : AgencyPreferencesSource {
  val controller = window?.let { WindowInsetsControllerCompat(it, view) }

  override fun setNavigationBarStyle(
    color: Long,
    lightContent: Boolean,
    enforceContrast: Boolean,
    transformColorForLightContent: (Color) -> Color,
  ) {
    controller?.isAppearanceLightNavigationBars = lightContent
    // Contrast enforcement exists only from Android Q, so older versions skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
      window.setNavigationBarContrastEnforced(enforceContrast)
    }
    window?.setNavigationBarColor(
      Color(
        if (lightContent && controller?.isAppearanceLightNavigationBars != true) {
          transformColorForLightContent(Color(color.toULong())).value
        } else {
          color.toULong()
        }
      ).toArgb()
    )
  }

  override fun setStatusBarStyle(
    color: Long,
    lightContent: Boolean,
    transformColorForLightContent: (Color) -> Color,
  ) {
    controller?.isAppearanceLightStatusBars = lightContent
    window?.setStatusBarColor(
      Color(
        if (lightContent && controller?.isAppearanceLightStatusBars != true) {
          transformColorForLightContent(Color(color.toULong())).value
        } else {
          color.toULong()
        }
      ).toArgb()
    )
  }
}
