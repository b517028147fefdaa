/*
 * Dialog click listener that hands the dialog and the clicked button index to
 * OnboardingDialogHelper.ignoreClick.
 */
package com.ixnonia.android.rider.onboarding;

import android.content.DialogInterface;

public final class OnboardingNegativeListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    OnboardingDialogHelper.ignoreClick(dialog, which);
  }
}
