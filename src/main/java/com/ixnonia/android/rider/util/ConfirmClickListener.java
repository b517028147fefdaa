package com.ixnonia.android.rider.util;

import android.content.DialogInterface;

/**
 * Stateless; the positive click dismisses the dialog.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
