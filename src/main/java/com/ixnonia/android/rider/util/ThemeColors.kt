/*
 * Resolves colours from resources or theme attributes and picks readable combinations by contrast
 * ratio against the thresholds in ContrastThresholds. resolveColor turns every resource id into a
 * colour. buildColorGroup picks a dark or light foreground set for a base colour, raising alpha
 * until the text colour reaches 4.5:1. The remaining methods test fixed candidates in order or
 * parse and adjust hex colours.
 */
package com.ixnonia.android.rider.util

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.alpha
import com.google.android.material.color.MaterialColors
import com.ixnonia.android.rider.data.ColorGroup
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt

class ThemeColors @Inject constructor(
  @qualifiers.ApplicationContext private val context: Context
) {

  /**
   * Candidates are tried in order; if none reaches 3.0, the last resource is returned unchecked.
   */
  fun getBestTextColor(): Int {
    // First candidate whose contrast against color 2131034184 reaches the large-text minimum.
    return resolveColor(when {
      ColorUtils.calculateContrast(resolveColor(2131035411), resolveColor(2131034184)) >= ContrastThresholds.MIN_CONTRAST_LARGE -> 2131035411
      ColorUtils.calculateContrast(resolveColor(2131035410), resolveColor(2131034184)) >= ContrastThresholds.MIN_CONTRAST_LARGE -> 2131035410
      ColorUtils.calculateContrast(resolveColor(2131035427), resolveColor(2131034184)) >= ContrastThresholds.MIN_CONTRAST_LARGE -> 2131035427
      else -> 2131034147
    })
  }

  fun getDefaultGroup(): ColorGroup = groupForResource(2131034184)

  fun defaultColor(): Int = resolveColor(2131034184)

  fun groupForResource(@ColorRes resourceId: Int): ColorGroup {
    return buildColorGroup(resolveColor(resourceId))
  }

  /**
   * The base must be opaque, because ColorUtils.calculateMinimumAlpha throws for a translucent
   * background, such as a parseColorWithAlpha result below full alpha.
   */
  fun buildColorGroup(@ColorInt base: Int): ColorGroup {
    val useDarkGroup = ColorUtils.calculateContrast(resolveColor(2131035427), base) < ColorUtils.calculateContrast(resolveColor(2131034202), base)
    ColorUtils.calculateLuminance(base)

    return if (useDarkGroup) {
      // One alpha, found for the first dark colour at 4.5:1, is applied to all three colours; the
      // light branch measures plain white instead.
      val minAlpha = ColorUtils.calculateMinimumAlpha(resolveColor(2131034204), base, ContrastThresholds.MIN_CONTRAST_NORMAL.toFloat())
      ColorGroup(
        clampAlpha(2131034204, minAlpha),
        clampAlpha(2131034205, minAlpha),
        clampAlpha(2131034203, minAlpha),
        ColorGroup.ColorGroupType.DARK
      )
    } else {
      val minAlpha = ColorUtils.calculateMinimumAlpha(Color.WHITE, base, ContrastThresholds.MIN_CONTRAST_NORMAL.toFloat())
      ColorGroup(
        clampAlpha(2131034270, minAlpha),
        clampAlpha(2131034271, minAlpha),
        clampAlpha(2131034269, minAlpha),
        ColorGroup.ColorGroupType.LIGHT
      )
    }
  }

  fun getSurfaceColor(@ColorInt primary: Int): Int {

    val group = buildColorGroup(primary)

    // A LIGHT group yields the fixed resource colour instead.
    return if (group.type != ColorGroup.ColorGroupType.DARK) {
      resolveColor(2131035427)
    } else {
      group.primary
    }
  }

  fun pickReadableColor(
    @ColorRes preferred: Int = 2131035427,
    @ColorRes fallback: Int = 2131034160
  ): Int {
    val bg = resolveColor(2131034184)
    val preferredFG = resolveColor(preferred)

    val contrastPreferred = ColorUtils.calculateContrast(preferredFG, bg)
    if (contrastPreferred >= ContrastThresholds.MIN_CONTRAST_NORMAL) return bg

    // This is reached when the preferred colour misses 4.5; failing against 2131034185 too gives
    // the fallback.
    val altFG = resolveColor(2131034185)
    val contrastAlt = ColorUtils.calculateContrast(preferredFG, altFG)
    if (contrastAlt >= ContrastThresholds.MIN_CONTRAST_NORMAL) return altFG

    return resolveColor(fallback)
  }

  @ColorInt
  fun resolveColor(@ColorRes resourceId: Int): Int =
    // Callers hand over theme attributes (R.attr) as well as colour resources; an attribute is read
    // from the app's theme, which the application context itself does not carry.
    if (context.resources.getResourceTypeName(resourceId) == "attr") {
      MaterialColors.getColor(ContextThemeWrapper(context, context.applicationInfo.theme), resourceId, javaClass.simpleName)
    } else {
      ContextCompat.getColor(context, resourceId)
    }

  @ColorInt
  fun parseColor(colorHex: String?): Int {
    return colorHex?.let {
      try {
        // A missing # is prefixed, so "336699" parses like "#336699"; null or any parse failure
        // gives white.
        Color.parseColor(if (it[0] != '#') "#$it" else it)
      } catch (exception: Exception) {
        Color.WHITE
      }
    } ?: Color.WHITE
  }

  @ColorInt
  fun parseColorWithAlpha(hexColor: String, alphaFraction: Float): Int {
    // A fraction of 0.5 gives 127.5, rounded to 128, so #336699 becomes 0x80336699.
    return parseColor(hexColor).withAlphaChannel((255 * alphaFraction).roundToInt())
  }

  @ColorInt
  fun Int.withAlphaChannel(alpha: Int): Int = (this and 0x00FFFFFF) or (alpha shl 24)

  @ColorInt
  fun Int.darken(amount: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    // Scales only brightness: amount 0.8 turns value 0.5 into 0.4.
    hsv[2] *= amount
    return Color.HSVToColor(hsv)
  }

  private fun clampAlpha(@ColorRes resourceId: Int, minAlpha: Int): Int {
    val color = resolveColor(resourceId)
    // Alpha is raised to minAlpha but never lowered: minAlpha 150 lifts 97 to 150 and leaves 222
    // as it is. The -1 that ColorUtils returns when no alpha suffices keeps the original alpha.
    return ColorUtils.setAlphaComponent(color, max(minAlpha, color.alpha))
  }
}
