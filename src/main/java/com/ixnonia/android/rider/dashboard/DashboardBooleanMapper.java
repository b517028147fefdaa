/*
 * Kotlin function wrapper: invoke casts its argument to Boolean and returns
 * DashboardViewModel.onPermissionChanged of it.
 */
package com.ixnonia.android.rider.dashboard;

import kotlin.jvm.functions.Function1;

public final class DashboardBooleanMapper implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return DashboardViewModel.onPermissionChanged((Boolean) p1);
    }
}
