/*
 * Lays out a Scaffold with a top app bar that shows the title, a back icon button that calls
 * onBackTapped, and the caller's action slot. It then hands the Scaffold's padding to content. The
 * bar colors are read from MaterialTheme, so under ThemedSurface they come from its primary and
 * onPrimary.
 */
package com.ixnonia.android.rider.util.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun TitledScreen(
    modifier: Modifier = Modifier,
    title: String,
    onBackTapped: () -> Unit,
    actions: @Composable RowScope.() -> Unit = ContentSlotHolder.content,
    content: @Composable (PaddingValues) -> Unit
) {
    // The color is read once at this level and shared by the icon tint and the bar's content
    // color, so the two always match.
    val contentColor = MaterialTheme.colors.onPrimary
    // The padding passed to content accounts for the top bar, and content should apply it so it
    // does not draw beneath the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            val backgroundColor = MaterialTheme.colors.primary
            TopAppBar(
                title = {
                    Text(title)
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBackTapped,
                        content = {
                            Icon(
                                painter = painterResource(2131165374),
                                contentDescription = stringResource(2131887203),
                                tint = contentColor
                            )
                        }
                    )
                },
                actions = actions,
                backgroundColor = backgroundColor,
                contentColor = contentColor
            )
        },
        content = content
    )
}
