package com.ixnonia.android.rider.util;

import android.content.DialogInterface;

/**
 * Stateless; the negative click dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
