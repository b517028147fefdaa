/*
 * Comparator that casts both arguments to FixedRouteServiceAlert and delegates to
 * ServiceAlertCheetoModel.compareAlerts, so any other element type throws ClassCastException.
 */
package com.ixnonia.android.rider.servicealertcheeto;

import com.ixnonia.android.rider.data.ServiceAnnouncement;

import java.util.Comparator;

public final class AlertComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ServiceAlertCheetoModel.compareAlerts((ServiceAnnouncement.FixedRouteServiceAlert) obj, (ServiceAnnouncement.FixedRouteServiceAlert) obj2);
    }
}
