/*
 * Draws an editable badge: EditableBadge puts a card and a label in a Column inside a BadgedBox,
 * and BadgeContent fills the box's badge slot with a corner icon chosen by editState.
 * EditableBadge owns one saveable Boolean and passes it to BadgeContent as retry. Tapping the
 * Removable corner icon sets it true, and the ConfirmDialog drawn after the box reads it.
 * Confirming clears it and then calls onRemove, while dismissing only clears it. Icon tints and
 * circle fills come from whether the theme's background or surface colour passes isLight.
 */
package ui.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import card.SelectableCard
import com.stripe.android.ui.core.elements.SimpleDialogElementUI as ConfirmDialog
import theme.isLight

// Color values
private val DisabledContentColor = Color(0xFFE5E5EA)
/**
 * This and the line above are used only as BadgeIconContent backgrounds, and they are picked by
 * theme lightness, not by any enabled flag: a light background gets DisabledContentColor and a
 * dark one gets this.
 */
private val EnabledContentColor = Color(0xFF525252)
/**
 * The 0x99 alpha byte makes this black about 60% opaque (153 of 255); BadgeIconContent uses it as
 * the icon tint on light themes.
 */
private val DarkIconColor = Color(0x99000000)
private val LightIconColor = Color.White

// Spacing constants
private val BadgeEndSpacing = 12.dp

/**
 * The card shows as selected whenever enabled is true, whatever isEditable is. Only the icon is
 * clickable, and only while isEditable is true. iconColor is passed straight to painterResource as
 * a drawable id, and a null iconTint falls back to the current LocalContentColor.
 */
@Composable
private fun BadgeTextProvider(
    enabled: Boolean,
    isEditable: Boolean,
    iconColor: Int,
    iconTint: Color?,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SelectableCard(
        modifier = modifier
            .height(64.dp)
            .padding(horizontal = 6.dp)
            .fillMaxWidth(),
        selected = enabled
    ) {
        Icon(
            painter = painterResource(id = iconColor),
            contentDescription = text,
            modifier = Modifier.clickable(enabled = isEditable, onClick = onClick),
            tint = iconTint ?: LocalContentColor.current
        )
    }
}

/**
 * Sets contrast against the theme background: a light background gives a translucent black glyph
 * on a pale grey circle, and a dark one gives a white glyph on dark grey.
 */
@Composable
private fun BadgeIconContent(
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isLightTheme = isLight(MaterialTheme.colors.background)
    val tintColor = if (isLightTheme) DarkIconColor else LightIconColor
    val backgroundColor = if (isLightTheme) DisabledContentColor else EnabledContentColor

    // clip comes before background and clickable, so both the fill and the touch ripple are
    // limited to the 20dp circle.
    Image(
        painter = painterResource(id = 2131165697),
        contentDescription = contentDescription,
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(color = backgroundColor)
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(tintColor)
    )
}

/**
 * The circle is filled with the surface colour itself, and the glyph is tinted black or white by
 * that colour's lightness, so it contrasts with its own fill. The testTag gives UI tests a handle
 * on it.
 */
@Composable
private fun RemoveBadgeIconContent(
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val surfaceColor = MaterialTheme.colors.surface
    val iconTintColor = if (isLight(surfaceColor)) {
        Color.Black
    } else {
        Color.White
    }
    val backgroundColor = surfaceColor

    Image(
        painter = painterResource(id = 2131165692),
        contentDescription = contentDescription,
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(color = backgroundColor)
            .clickable(onClick = onClick)
            .testTag("remove_badge"),
        colorFilter = ColorFilter.tint(iconTintColor)
    )
}

/**
 * The width is paddingValue read as dp, so 96f gives 96.dp. When isEditable is false, the whole
 * box, badge included, is drawn at 0.6 alpha. The badge slot gets enabled as isRemovable, onRetry
 * as the Editable icon's action, and hintText and extraText as the two icons' descriptions.
 * onRemove is reached only through the dialog.
 */
@Composable
fun EditableBadge(
    paddingValue: Float,
    enabled: Boolean,
    editState: EditState,
    isEditable: Boolean,
    iconColor: Int,
    modifier: Modifier = Modifier,
    iconTint: Color? = null,
    textColorRes: Int? = null,
    titleText: String = "",
    subtitleText: String = "",
    description: String,
    isRemovable: Boolean = false,
    onRemove: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    hintText: String = "",
    extraText: String = "",
    onItemSelectedListener: () -> Unit
) {
    // Controls whether the remove confirmation dialog is shown
    val badgeVisible = rememberSaveable { mutableStateOf(false) }

    BadgedBox(
        badge = {
            BadgeContent(
                isRemovable = enabled,
                editState = editState,
                retry = badgeVisible,
                onRemove = onRetry,
                title = hintText,
                text = extraText
            )
        },
        modifier = modifier
            .padding(top = BadgeEndSpacing)
            .width(paddingValue.dp)
            .alpha(if (isEditable) 1.0f else 0.6f)
    ) {
        Column {
            BadgeTextProvider(
                enabled = enabled,
                isEditable = isEditable,
                iconColor = iconColor,
                iconTint = iconTint,
                text = titleText,
                onClick = onItemSelectedListener
            )
            // description becomes the label's accessibility contentDescription, while titleText
            // also labels the card's icon.
            BadgeLabel(
                textColorRes,
                titleText,
                MaterialTheme.colors.onSurface,
                Modifier
                    .padding(start = 6.dp, top = 4.dp, end = 6.dp)
                    .semantics { contentDescription = description },
                isEditable
            )
        }
    }

    // The dialog needs all three conditions. badgeVisible starts false until the remove icon is
    // tapped, and rememberSaveable keeps it across configuration changes.
    if (badgeVisible.value && editState == EditState.Removable && onRemove != null) {
        ConfirmDialog(
            subtitleText,
            description,
            stringResource(2131887142),
            stringResource(2131886978),
            true,
            {
                // The flag is cleared before onRemove runs, so the dialog is gone on the next
                // recomposition even if editState stays Removable.
                badgeVisible.value = false
                onRemove()
            },
            { badgeVisible.value = false }
        )
    }
}

/**
 * retry is the same MutableState as EditableBadge's dialog flag, so the Removable icon opens the
 * dialog only by setting it. Any editState other than Removable or Editable draws no corner icon.
 * Both icons are shifted 14dp left to sit inside the corner.
 */
@Composable
private fun BadgeContent(
    isRemovable: Boolean,
    editState: EditState,
    retry: MutableState<Boolean>,
    onRemove: (() -> Unit)? = null,
    title: String = "",
    text: String = ""
) {
    when (editState) {
        EditState.Removable -> {
            RemoveBadgeIconContent(
                contentDescription = title,
                onClick = { retry.value = true },
                modifier = Modifier.offset(x = (-14).dp, y = 1.dp)
            )
        }
        EditState.Editable -> {
            BadgeIconContent(
                contentDescription = text,
                onClick = { onRemove?.invoke() },
                modifier = Modifier.offset(x = (-14).dp, y = 1.dp)
            )
        }
        else -> {}
    }

    // The indicator depends only on isRemovable, not on editState, and sits 58dp down, which is
    // near the bottom of the 64dp card.
    if (isRemovable) {
        SelectionIndicator(modifier = Modifier.offset(x = (-18).dp, y = 58.dp))
    }
}
