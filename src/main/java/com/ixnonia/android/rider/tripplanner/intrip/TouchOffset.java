/*
 * Package-visible pair of horizontal and vertical float offsets, with no behaviour.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

public class TouchOffset {
    float offsetX;
    float offsetY;
}
