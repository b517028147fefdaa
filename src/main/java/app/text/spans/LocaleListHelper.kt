package app.text.spans

import android.os.LocaleList
import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList as SelectedRoute

/**
 * Utility object for converting `SelectedRoute` locale to Android spans.
 */
public object LocaleListHelper {
  /**
   * Convert a `SelectedRoute`'s locales to a platform locale list object.
   *
   * @param selectedRoute `SelectedRoute` to convert.
   */
  public fun toLocaleList(selectedRoute: SelectedRoute): Any {
    val platformLocales = selectedRoute.localeList.map { it.platformLocale }.toTypedArray()
    return LocaleSpan(LocaleList(*platformLocales))
  }

  /**
   * Apply a `SelectedRoute`'s locales to the target.
   *
   * @param target Instance to apply the selected route locales to.
   * @param selectedRoute `SelectedRoute` to set.
   */
  public fun applyTextLocales(target: TextPaint, selectedRoute: SelectedRoute) {
    val platformLocales = selectedRoute.localeList.map { it.platformLocale }.toTypedArray()
    // Locale order is kept, so the first entry stays the primary locale.
    target.setTextLocales(LocaleList(*platformLocales))
  }
}
