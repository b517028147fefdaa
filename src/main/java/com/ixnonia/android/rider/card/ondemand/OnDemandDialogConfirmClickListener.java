package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state; passes the confirm click and its button index straight to
 * OnDemandDialogs.handleConfirm.
 */
public final class OnDemandDialogConfirmClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OnDemandDialogs.handleConfirm(dialog, which);
    }
}
