/*
 * Wraps content in a MaterialTheme whose light palette takes its primary and secondary colors from
 * resources. The on-colors are the primary of the ColorGroup built for the matching background, so
 * TitledScreen's bar picks up these colors.
 */
package com.ixnonia.android.rider.util.compose

import androidx.compose.material.lightColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

@Composable
fun ThemedSurface(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = colorResource(2131034184),
            primaryVariant = colorResource(2131034185),
            secondary = colorResource(2131034151),
            secondaryVariant = colorResource(2131034151),
            onPrimary = Color(defaultColorGroup().primary),
            onSecondary = Color(colorGroupFor(2131034151).primary)
        ),
        content = content
    )
}
