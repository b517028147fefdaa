package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state; passes the negative click and its button index straight to
 * OnDemandDialogs.handleNegative.
 */
public final class OnDemandDialogNegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OnDemandDialogs.handleNegative(dialog, which);
    }
}
