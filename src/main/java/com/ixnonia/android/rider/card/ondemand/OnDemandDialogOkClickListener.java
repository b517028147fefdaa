package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state, so one instance can be shared; forwards the OK click and its button index to
 * OnDemandDialogs.handleOk.
 */
public final class OnDemandDialogOkClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OnDemandDialogs.handleOk(dialog, which);
    }
}
