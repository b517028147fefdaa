package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Registered as a cancel listener, so it runs on cancel events; holds no state and dismisses
 * the dialog.
 */
public final class OnDemandDialogDismissListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
