package com.ixnonia.android.rider.util;

import android.content.DialogInterface;

/**
 * Stateless; forwards both click arguments unchanged to OkDialogController.onPositiveClick.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OkDialogController.onPositiveClick(dialogInterface, i);
    }
}
