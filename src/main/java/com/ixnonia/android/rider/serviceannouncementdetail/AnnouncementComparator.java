/*
 * Comparator over ServiceAnnouncement that casts both arguments and delegates to
 * ServiceAnnouncementDetailModel.AlertSorter.compare; non-announcement elements throw
 * ClassCastException.
 */
package com.ixnonia.android.rider.serviceannouncementdetail;

import com.ixnonia.android.rider.data.ServiceAnnouncement;

import java.util.Comparator;

public final class AnnouncementComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ServiceAnnouncementDetailModel.AlertSorter.compare((ServiceAnnouncement) obj, (ServiceAnnouncement) obj2);
    }
}
