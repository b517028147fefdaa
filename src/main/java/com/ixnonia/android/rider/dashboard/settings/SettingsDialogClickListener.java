/*
 * Forwards dialog button clicks to the static SettingsView.onDialogButtonClick, passing the dialog
 * and the which code through unchanged. It keeps no state.
 */
package com.ixnonia.android.rider.dashboard.settings;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsView.onDialogButtonClick(dialog, which);
    }
}
