/*
 * Material Card that signals selection through its border and elevation alone, with no click
 * handling of its own.
 */
package card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A card whose border is thicker and in the primary color while [selected]; [content] is centred.
 */
@Composable
fun SelectableCard(
    modifier: Modifier = Modifier,
    selected: Boolean,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        border = if (selected) {
            BorderStroke(2.dp, MaterialTheme.colors.primary)
        } else {
            // Unselected cards get a 1 dp border in onSurface at 12% alpha and 0 dp elevation,
            // against 2 dp for both when selected.
            BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
        },
        elevation = if (selected) 2.dp else 0.dp
    ) {
        // The card takes its size from modifier, and content is centred within it.
        Box(contentAlignment = Alignment.Center) {
            content()
        }
    }
}
