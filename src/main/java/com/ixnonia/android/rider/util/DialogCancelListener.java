package com.ixnonia.android.rider.util;

import android.content.DialogInterface;

/**
 * Routes every cancel of the dialog to DialogLauncher.dismissDialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    DialogLauncher.dismissDialog(dialogInterface);
  }
}
