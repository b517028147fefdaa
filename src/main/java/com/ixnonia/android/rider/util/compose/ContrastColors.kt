/*
 * Picks readable colors by resolving color resources through the current context and comparing
 * them with ColorUtils contrast ratios. buildColorGroup chooses a DARK or LIGHT ColorGroup for a
 * background color, and colorGroupFor and defaultColorGroup feed it resolved resources. Hex
 * strings go through parseHexColor and colorWithAlpha to become ARGB ints.
 */
package com.ixnonia.android.rider.util.compose

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.ColorUtils
import com.ixnonia.android.rider.data.ColorGroup
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * WCAG contrast-ratio floors: 3.0 for large text and 4.5 for AA normal text.
 */
const val minContrastLarge = 3.0
const val minContrastAa = 4.5

/**
 * Resolves the first candidate color that has enough contrast against the base background color.
 */
@ColorInt
@Composable
fun readableColorRes(): Int {
    val isValid = @Composable { argb: Int ->
        ColorUtils.calculateContrast(resolveColor(argb), resolveColor(2131034184)) >= minContrastLarge
    }

    // Candidate resources are tried in order, and the first that reaches 3.0 against the reference
    // background wins. The last fallback is used without a check.
    return when {
        isValid(2131035411) -> 2131035411
        isValid(2131035410) -> 2131035410
        isValid(2131035427) -> 2131035427
        else -> 2131034147
    }.let { resolveColor(it) }
}

@ColorInt
@Composable
private fun resolveColor(@ColorRes colorRes: Int): Int {
    // This uses LocalContext, so every helper here must run in composition.
    return LocalContext.current.getColor(colorRes)
}

@ColorInt
@Composable
fun hexColorWithAlpha(hexColor: String, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
    // An alpha of 0.5 gives 127.5, which rounds to 128.
    val alphaInt = (255 * alpha).roundToInt()
    val color = parseHexColor(hexColor)
    return colorWithAlpha(color, alphaInt)
}

@Composable
fun parseHexColor(hexColor: String?): Int =
    hexColor?.let {
        try {
            // 'FF0000' and '#FF0000' parse the same way. A null or unparseable string yields
            // white.
            Color.parseColor(if (it[0] == '#') it else "#$it")
        } catch (e: Exception) {
            Color.WHITE
        }
    } ?: Color.WHITE

@Composable
@ColorInt
private fun withMinAlpha(@ColorRes colorRes: Int, @IntRange(from = 0, to = 255) minAlpha: Int): Int {
    val color = resolveColor(colorRes)
    // Alpha is only ever raised: alpha 40 with minAlpha 8 stays 40, and alpha 0 becomes 8.
    return ColorUtils.setAlphaComponent(color, max(minAlpha, Color.alpha(color)))
}

@Composable
fun buildColorGroup(@ColorInt bgColor: Int): ColorGroup {
    val luminance = ColorUtils.calculateLuminance(bgColor)
    return if (ColorUtils.calculateContrast(resolveColor(2131035427), bgColor) <
        ColorUtils.calculateContrast(resolveColor(2131034202), bgColor)
    ) {
        // Luminance 0.5 gives |(0.5-4.5)/0.5| = 8. Luminance 0 divides to infinity, which is
        // capped at 255.
        val alphaMod = (abs((luminance - minContrastAa) / (luminance))).coerceAtMost(255.0)
        ColorGroup(
            withMinAlpha(2131034204, alphaMod.toInt()),
            withMinAlpha(2131034205, alphaMod.toInt()),
            withMinAlpha(2131034203, alphaMod.toInt()),
            ColorGroup.ColorGroupType.DARK,
        )
    } else {
        // The +1 keeps the alphas between 1 (at luminance 1) and 4 (at luminance 0).
        val alphaMod = (abs((-luminance + minContrastAa) / (luminance + 1)))
        ColorGroup(
            withMinAlpha(2131034270, alphaMod.toInt()),
            withMinAlpha(2131034271, alphaMod.toInt()),
            withMinAlpha(2131034269, alphaMod.toInt()),
            ColorGroup.ColorGroupType.LIGHT,
        )
    }
}

@Composable
fun defaultColorGroup(): ColorGroup {
    return colorGroupFor(2131034184)
}

@Composable
fun colorGroupFor(@ColorRes bgColorRes: Int): ColorGroup {
    return buildColorGroup(resolveColor(bgColorRes))
}

@Composable
fun pickTextColor(@ColorRes dark: Int = 2131035427, @ColorRes light: Int = 2131034160): Int {
    return when {
        // When the dark candidate reaches 4.5 against one of the two background resources, that
        // background color is returned rather than the candidate.
        ColorUtils.calculateContrast(resolveColor(dark), resolveColor(2131034184)) >= minContrastAa -> resolveColor(2131034184)
        ColorUtils.calculateContrast(resolveColor(dark), resolveColor(2131034185)) >= minContrastAa -> resolveColor(2131034185)
        else -> resolveColor(light)
    }
}

@ColorInt
@Composable
fun colorWithAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
    // For example, 0xFF112233 with alpha 128 gives 0x80112233.
    return color and 0x00FFFFFF or (alpha shl 24)
}
