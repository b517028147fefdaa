package com.ixnonia.android.rider.card.ondemand;

import android.content.DialogInterface;

/**
 * Holds no state; passes the skip click and its button index straight to
 * OnDemandDialogs.handleSkip.
 */
public final class OnDemandDialogSkipClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OnDemandDialogs.handleSkip(dialog, which);
    }
}
