package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Registered as a cancel listener, so it runs on cancel events; holds no state and calls
 * OnDemandDialogs.handleDismiss.
 */
public final class OnDemandDialogDismissListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        OnDemandDialogs.handleDismiss(dialog);
    }
}
