/*
 * Kotlin function that casts its argument to SelectedStop and returns what
 * DashboardRoutesViewModel.extractStopInfo derives from it.
 */
package com.ixnonia.android.rider.dashboard.routes;

import kotlin.jvm.functions.Function1;

public final class RouteMarkerFunction implements Function1 {
    @Override
    public final Object invoke(Object stop) {
        return DashboardRoutesViewModel.extractStopInfo((SelectedStop) stop);
    }
}
