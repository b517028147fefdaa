/*
 * Consumer that applies each incoming Number as the tint of its single Drawable, converting the
 * Number with toInt first.
 */
package com.ixnonia.android.rider.rideconfig

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.functions.Consumer

internal class DropoffIconContrastingTintConsumer(private val drawable: Drawable) : Consumer<Number> {
    override fun accept(tint: Number) {
        drawable.setTint(tint.toInt())
    }
}
