package com.ixnonia.android.rider.updatecheck;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * One listener class serves two targets. kind decides how target is cast, so target must match
 * kind or onClick throws ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  public DialogClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // Kind 0 forwards the click to the update check view; any other kind cancels a pending JsResult.
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.kind) {
      case 0:
        UpdateCheckView.onDialogClick((UpdateCheckView) this.target, dialog, which);
        return;
      default:
        JsResult result = (JsResult) this.target;
        // A null target is ignored for non-zero kinds.
        if (result != null)
          result.cancel();
        return;
    }
  }
}
