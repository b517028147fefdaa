package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * True when [color] is light enough that content drawn on it should be dark.
 */
fun isLight(color: Color): Boolean = color.luminance() > 0.5f
