/*
 * Kotlin function object that maps a FixedRouteServiceAlert to its header text via
 * ServiceAlertCheetoModel.toHeaderText; other argument types throw ClassCastException.
 */
package com.ixnonia.android.rider.servicealertcheeto;

import com.ixnonia.android.rider.data.ServiceAnnouncement;

import kotlin.jvm.functions.Function1;

public final class AlertInvoker implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ServiceAlertCheetoModel.toHeaderText((ServiceAnnouncement.FixedRouteServiceAlert) obj);
    }
}
