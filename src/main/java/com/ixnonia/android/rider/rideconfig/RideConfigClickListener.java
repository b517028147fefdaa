/*
 * Holds no state and hands each click's view to the static RideConfigView.onViewClicked.
 */
package com.ixnonia.android.rider.rideconfig;

import android.view.View;

public final class RideConfigClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RideConfigView.onViewClicked(view);
    }
}
