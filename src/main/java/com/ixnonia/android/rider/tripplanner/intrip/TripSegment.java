/*
 * Plain mutable record of one trip segment, exposed as public fields with no behaviour or
 * validation.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import com.google.android.gms.maps.model.LatLng;
import com.ixnonia.android.rider.api.ixnonia.response.Mode;

public class TripSegment {
    public int sequence;
    public String name;
    public String label;
    public Mode mode;
    public LatLng location;

    public float distance;
}
