package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state; passes the neutral click and its button index straight to
 * OnDemandDialogs.handleNeutral.
 */
public final class OnDemandDialogNeutralClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OnDemandDialogs.handleNeutral(dialog, which);
    }
}
