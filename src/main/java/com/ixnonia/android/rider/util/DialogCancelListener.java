package com.ixnonia.android.rider.util;

import android.content.DialogInterface;

/**
 * Every cancel of the dialog dismisses it.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    dialogInterface.dismiss();
  }
}
