package app.text.spans

import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList as SelectedRoute
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

/**
 * Converts a [TextUnit] to pixels.
 *
 * [TextUnitType.Sp] values are converted via [Density.toPx]; when the font scale is above 1.05
 * they are instead scaled by their ratio to [scaledDensity] expressed in the same unit.
 * [TextUnitType.Em] values are multiplied by [scaledDensity].
 *
 * Any other unit type returns [Float.NaN].
 */
public fun TextUnit.toPixels(scaledDensity: Float, density: Density): Float {
  val type = this.type
  return when {
    // Above a 1.05 font scale, Sp is divided by scaledDensity converted to sp, then multiplied by
    // scaledDensity.
    type == TextUnitType.Sp && density.fontScale > 1.05 -> {
      value / with(density) { scaledDensity.toSp() }.value * scaledDensity
    }
    type == TextUnitType.Sp -> with(density) { toPx() }
    // For example, 14 em at scaledDensity 3.0 gives 42 px.
    type == TextUnitType.Em -> value * scaledDensity
    else -> Float.NaN
  }
}

public fun setColorSpan(
  spannable: Spannable,
  color: ULong,
  start: Int,
  end: Int,
) {
  // An unspecified color adds no span, so any outer color still shows.
  if (color != Color.Unspecified.value) {
    spannable.setSpan(ForegroundColorSpan(Color(color).toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
}

/**
 * Sets a font size span on the text from [start] to [end], if necessary.
 *
 * For any unit type other than [TextUnitType.Em] and [TextUnitType.Sp], it is a no-op.
 */
public fun setFontSizeSpan(
  spannable: Spannable,
  fontSize: TextUnit,
  density: Density,
  start: Int,
  end: Int,
) {
  val fontSizeUnit = fontSize.type

  when (fontSizeUnit) {
    // Rounded to whole pixels; the false flag means the size is in px, not dip.
    TextUnitType.Sp -> spannable.setSpan(AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The em value is used as a multiplier: 1.5 em scales the surrounding text size by 1.5.
    TextUnitType.Em -> spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
}

public fun setLocaleSpan(
  spannable: Spannable,
  selectedRoute: SelectedRoute?,
  start: Int,
  end: Int,
) {
  // Without a route no locale span is added, and the text keeps its inherited locale.
  if (selectedRoute == null) return

  val localeSpan =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Android 7.0's API 24 supports multiple Locales.
      LocaleListHelper.toLocaleList(selectedRoute)
    } else {
      // For previous Android versions, only the first locale (or the default one) is used.
      val localeEntry = selectedRoute.localeList.firstOrNull() ?: Locale.current
      LocaleSpan(localeEntry.platformLocale)
    }

  spannable.setSpan(localeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

public fun setSpan(
  spannable: Spannable,
  span: Any,
  start: Int,
  end: Int,
) {
  spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
