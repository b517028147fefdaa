package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state; the negative click dismisses the dialog.
 */
public final class OnDemandDialogNegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
