/*
 * Provides a 30% black sRGB scrim and a transform that composites it over a color; opaque white
 * becomes 0.7 gray.
 */
package ui.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver

object SystemBarsDefaults {
  val scrimColor = Color(0.0f, 0.0f, 0.0f, 0.3f, ColorSpaces.Srgb)
  val scrimTransform = ScrimColorTransform

  object ScrimColorTransform : (Color) -> Color {
    override fun invoke(color: Color): Color {
      return scrimColor.compositeOver(color)
    }
  }
}
