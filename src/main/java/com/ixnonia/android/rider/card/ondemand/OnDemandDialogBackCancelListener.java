package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state; cancel events on its dialog dismiss it.
 */
public final class OnDemandDialogBackCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
