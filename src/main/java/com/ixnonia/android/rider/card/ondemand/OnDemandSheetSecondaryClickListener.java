/*
 * Bottom-sheet click listener that forwards each click, with the clicked view, to
 * OnDemandDialogs.handleSecondary together with the stored dialog and OnDemandDialogs instance.
 */
package com.ixnonia.android.rider.card.ondemand;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OnDemandSheetSecondaryClickListener implements View.OnClickListener {
    /**
     * Stored as a plain Dialog, though the constructor only accepts a BottomSheetDialog.
     */
    public final Dialog dialog;
    public final OnDemandDialogs onDemandDialogs;

    public OnDemandSheetSecondaryClickListener(BottomSheetDialog dialog, OnDemandDialogs onDemandDialogs) {
        this.dialog = dialog;
        this.onDemandDialogs = onDemandDialogs;
    }

    @Override
    public final void onClick(View view) {
        OnDemandDialogs.handleSecondary(this.dialog, this.onDemandDialogs, view);
    }
}
