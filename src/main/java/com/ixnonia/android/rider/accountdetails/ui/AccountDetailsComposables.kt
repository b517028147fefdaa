/*
 * Holds reusable Compose content lambdas for the account details screen's labels, buttons and
 * icons. Each lambda reads its text from string resources when it is composed, so it follows the
 * current configuration. Because they are stored as values, callers can pass them straight into
 * slot parameters. Those with a RowScope receiver fit Row-based slots such as button content. The
 * object holds no state, and its last entry renders the whole screen with fixed sample data and
 * no-op callbacks.
 */
package com.ixnonia.android.rider.accountdetails.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.accountdetails.PersonalInfoViewState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

object AccountDetailsComposables {

    val primaryLabelContent: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.account_details_mobile))
    }

    val secondaryLabelContent: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.account_details_personal_info))
    }

    val tertiaryLabelContent: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.account_details_sign_out))
    }

    val quaternaryLabelContent: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.account_details_delete))
    }

    /**
     * A tint of Color.Unspecified makes Material's Icon draw the vector in its own colours instead
     * of tinting it with the current content colour.
     */
    val iconButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.common_almost_me),
            tint = Color.Unspecified,
        )
    }

    /**
     * The RowScope receiver lets this lambda be passed directly as a button's content, which
     * Material lays out inside a Row.
     */
    val outlinedButtonLabelContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.account_details_change_number))
    }

    val buttonLabelContent: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.account_details_save_changes))
    }

    /**
     * Draws the same untinted close icon as iconButtonContent, with the same content description.
     */
    val themedIconContentAlt: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.common_almost_me),
            tint = Color.Unspecified,
        )
    }

    /**
     * The colour resource sets the text colour explicitly, overriding the content colour the
     * enclosing outlined button would otherwise give.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.common_delete), color = colorResource(id = R.color.delete_text))
    }

    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.map_show_stop))
    }

    val signatureContent: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.landing_welcome))
    }

    val linkContent: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.profile_support_pages_account))
    }

    /**
     * Unlike the close icons, this icon loads a drawable through painterResource and takes the
     * theme's onPrimary colour, so it suits a primary-coloured surface.
     */
    val iconLabelContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_launcher_background),
            contentDescription = stringResource(id = R.string.common_keyboard_from_camera),
            tint = MaterialTheme.colors.onPrimary,
        )
    }

    // Screen content filled with sample data for previews
    val phoneFormContent: @Composable () -> Unit = {
        AccountDetailsScreen(
            viewState = PersonalInfoViewState(
                showChangePasswordButton = true,
                firstName = "John",
                lastName = "Doe",
                phoneNumber = "555",
                phoneNumberError = "Enter a valid phone number",
            ),
            onTextInputChanged = { _, _ -> },
            onNavigateBack = {},
        )
    }
}
