/*
 * Pairs regions and their map bounds with one region color value.
 */
package com.ixnonia.android.rider.data

data class RegionBoundsAndColor (
    val regionsAndBounds: RegionsAndBounds,
    val regionColor: Int
)
