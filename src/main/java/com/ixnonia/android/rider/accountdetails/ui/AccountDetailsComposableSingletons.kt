/*
 * Holds composable lambdas with fixed content: text labels and info icons taken from string
 * resources, two RowScope button labels and a sample ChangePasswordContent. Because they are vals
 * of an object, each lambda is created once and the same instance is reused wherever it is passed.
 */
package com.ixnonia.android.rider.accountdetails.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.accountdetails.ChangePasswordViewState

internal object AccountDetailsComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.change_password))
    }

    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = stringResource(id = R.string.delete_account_description)
        )
    }

    val lambda3: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.new_password))
    }

    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = stringResource(id = R.string.delete_account_description)
        )
    }

    /**
     * The RowScope receiver lets this be passed as the content of a button or another row slot.
     */
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    val lambda6: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }

    /**
     * The sample confirmPassword differs from newPassword only by a trailing space, so the two
     * fields hold unequal values.
     */
    val lambda7: @Composable () -> Unit = {
        ChangePasswordContent(
            viewState = ChangePasswordViewState(
                newPassword = "new password",
                confirmPassword = "new password "
            )
        )
    }
}
