/*
 * Forwards each dialog button click, with its dialog and button index, unchanged to
 * RouteDetailView.onDialogDismissClicked.
 */
package com.ixnonia.android.rider.routedetail;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RouteDetailView.onDialogDismissClicked(dialog, which);
    }
}
