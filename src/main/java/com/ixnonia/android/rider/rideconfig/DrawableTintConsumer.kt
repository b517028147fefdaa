/*
 * Consumer that tints one fixed Drawable; each Number goes through toInt, so the Long 0xFFFF0000
 * becomes the Int -65536, the same color.
 */
package com.ixnonia.android.rider.rideconfig

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.functions.Consumer

internal class DrawableTintConsumer(private val drawable: Drawable) : Consumer<Number> {
    override fun accept(tint: Number) {
        drawable.setTint(tint.toInt())
    }
}
