/*
 * Holds one segment: an integer id paired with its encoded points string.
 */
package com.ixnonia.android.rider.data

data class Segment(
        val id: Int,
        val encodedPoints: String
)
