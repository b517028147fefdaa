/*
 * Draws two pieces of badge chrome in Compose: a one-line caption label with an optional leading
 * image, and a round check mark for the selected state. Neither sets a content description, so
 * screen readers read only the label text.
 */
package ui.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The label under a badge: an optional icon ([iconRes]) before [text]; a disabled label is drawn
 * at 60% of [textColor].
 */
@Composable
internal fun BadgeLabel(
    iconRes: Int?,
    text: String,
    textColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With a null iconRes neither the image nor its 4 dp gap is drawn, so the text starts at
        // the row's edge.
        if (iconRes != null) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).size(16.dp)
            )
        }
        Text(
            text = text,
            style = MaterialTheme.typography.caption,
            color = if (enabled) textColor else textColor.copy(alpha = 0.6f),
            maxLines = 1
        )
    }
}

/**
 * The check mark in a circle of the primary color that marks the selected badge.
 */
@Composable
internal fun SelectionIndicator(modifier: Modifier = Modifier) {
    // Modifier order matters. size fixes a 20 dp box, clip and background fill it as a circle, and
    // the 3 dp padding leaves the check 14 dp (20 − 2 × 3). The caller's modifier wraps outside
    // all of this.
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = null,
        tint = MaterialTheme.colors.onPrimary,
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colors.primary)
            .padding(3.dp)
    )
}
