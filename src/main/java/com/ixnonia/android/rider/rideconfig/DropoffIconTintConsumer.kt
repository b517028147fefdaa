/*
 * Consumer that sets its Drawable's tint from each Number after toInt, so every emission overrides
 * the previous tint.
 */
package com.ixnonia.android.rider.rideconfig

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.functions.Consumer

internal class DropoffIconTintConsumer(private val drawable: Drawable) : Consumer<Number> {
    override fun accept(tint: Number) {
        drawable.setTint(tint.toInt())
    }
}
