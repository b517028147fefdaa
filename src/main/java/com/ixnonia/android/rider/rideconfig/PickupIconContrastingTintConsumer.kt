/*
 * Consumer that tints its single Drawable with each Number after toInt, so later emissions replace
 * earlier tints.
 */
package com.ixnonia.android.rider.rideconfig

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.functions.Consumer

internal class PickupIconContrastingTintConsumer(private val drawable: Drawable) : Consumer<Number> {
    override fun accept(tint: Number) {
        drawable.setTint(tint.toInt())
    }
}
