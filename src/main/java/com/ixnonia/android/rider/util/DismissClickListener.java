package com.ixnonia.android.rider.util;

import android.content.DialogInterface;

/**
 * Stateless; forwards both click arguments unchanged to
 * NotificationPermissionRequester.onNegativeClick.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NotificationPermissionRequester.onNegativeClick(dialogInterface, i);
    }
}
