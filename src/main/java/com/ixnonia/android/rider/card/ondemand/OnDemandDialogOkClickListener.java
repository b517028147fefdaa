package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state, so one instance can be shared; the OK click dismisses the dialog.
 */
public final class OnDemandDialogOkClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
