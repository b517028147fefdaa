/*
 * Pairs an integer id with a visibility, which is DEFAULT when none is given.
 */
package com.ixnonia.android.rider.room.entities

import androidx.annotation.Keep

@Keep
data class RoutePreference(val id: Int, val visibility: Visibility = Visibility.DEFAULT) {
    enum class Visibility { DEFAULT, VISIBLE, NOT_VISIBLE }
}
