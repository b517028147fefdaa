package app.text.spans

import B1.PlatformLocaleList
import Q0.PlatformLocale
import Q0.SelectedRoute
import R0.LocaleTextTarget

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
    // Each entry's locale is cast to PlatformLocale; any other implementation throws
    // ClassCastException here.
    val platformLocales = selectedRoute.locales.map { (it.locale as PlatformLocale).locale }.toTypedArray()
    return PlatformLocaleList.wrap(LocaleListFactory.create(*platformLocales))
  }

  /**
   * Apply a `SelectedRoute`'s locales to the target.
   *
   * @param target Instance to apply the selected route locales to.
   * @param selectedRoute `SelectedRoute` to set.
   */
  public fun applyTextLocales(target: LocaleTextTarget, selectedRoute: SelectedRoute) {
    val platformLocales = selectedRoute.locales.map { (it.locale as PlatformLocale).locale }.toTypedArray()
    // Locale order is kept, so the first entry stays the primary locale.
    target.setTextLocales(LocaleListFactory.create(*platformLocales))
  }
}
