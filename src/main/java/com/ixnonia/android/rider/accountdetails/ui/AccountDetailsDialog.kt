/*
 * Shows an alert dialog built from an AccountDetailsDialogViewState, with a title, an HTML
 * subtitle drawn by a platform text view, a confirm button and an optional second button. Either
 * button reports back through onButtonTapped with the dialog type and PRIMARY or SECONDARY. A
 * dismiss request goes to onDismiss instead.
 */
package com.ixnonia.android.rider.accountdetails.ui

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.accountdetails.AccountDetailsDialogType
import com.ixnonia.android.rider.accountdetails.AccountDetailsDialogViewState
import com.ixnonia.android.rider.accountdetails.ContactType
import com.ixnonia.android.rider.util.compose.ThemedSurface
import androidx.core.text.HtmlCompat

/**
 * Button taps only call onButtonTapped and the dialog never hides itself, so closing it is left to
 * the caller.
 */
@Composable
internal fun AccountDetailsDialog(
    viewState: AccountDetailsDialogViewState,
    onDismiss: () -> Unit,
    onButtonTapped: (AccountDetailsDialogType, ContactType) -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
        TextButton(onClick = { onButtonTapped(viewState.type, ContactType.PRIMARY) }) {
            Text(text = viewState.primaryButtonText)
        }
    },
    dismissButton = {
        viewState.secondaryButtonText?.let { secondaryButtonText ->
            TextButton(onClick = { onButtonTapped(viewState.type, ContactType.SECONDARY) }) {
                // With no secondaryButtonText this slot emits nothing and only the confirm button
                // shows. A null colour falls back to Color.Unspecified, so Text uses its default
                // colour.
                Text(
                    text = secondaryButtonText,
                    color = viewState.secondaryButtonColor?.let { Color(it) }
                        ?: Color.Unspecified
                )
            }
        }
    },
    title = { Text(viewState.title) },
    text = {
        // The subtitle is shown in a platform TextView so its formatted text is rendered
        AndroidView(
            factory = { context ->
                AppCompatTextView(context, null /* attrs */).apply {
                    // factory runs only when the view is created, so update sets the subtitle
                    // again whenever viewState changes. Colour and size depend on no state and are
                    // set once.
                    text = HtmlCompat.fromHtml(viewState.subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    setTextColor(context.getColor(R.color.font_grey))
                    // SP units make the size follow the user's font scale.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                }
            },
            update = { textView -> textView.text = HtmlCompat.fromHtml(viewState.subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY) })
    }
)

/**
 * Renders PasswordScreenSingletons.content inside ThemedSurface for the IDE preview, with system
 * bars drawn.
 */
@Preview(showSystemUi = true)
@Composable
internal fun AccountDetailsDialogPreview() = ThemedSurface(PasswordScreenSingletons.content)
