package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state; every cancel of the dialog it is attached to dismisses that dialog.
 */
public final class OnDemandDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
