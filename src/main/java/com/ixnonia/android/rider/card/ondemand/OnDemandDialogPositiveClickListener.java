package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state; passes the positive click and its button index straight to
 * OnDemandDialogs.handlePositive.
 */
public final class OnDemandDialogPositiveClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OnDemandDialogs.handlePositive(dialog, which);
    }
}
