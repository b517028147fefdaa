package ui.systembars

import androidx.compose.ui.graphics.Color

/**
 * Sets the colors and content appearance of the system bars.
 */
interface AgencyPreferencesSource {
  /**
   * Sets the navigation bar to [color] (a packed Compose color); with [lightContent] the icons are
   * drawn dark, and when the system cannot do that the color goes through
   * [transformColorForLightContent].
   */
  fun setNavigationBarStyle(
    color: Long,
    lightContent: Boolean,
    enforceContrast: Boolean,
    transformColorForLightContent: (Color) -> Color,
  )

  /**
   * Sets the status bar to [color], as [setNavigationBarStyle] does for the navigation bar.
   */
  fun setStatusBarStyle(
    color: Long,
    lightContent: Boolean,
    transformColorForLightContent: (Color) -> Color,
  )
}
