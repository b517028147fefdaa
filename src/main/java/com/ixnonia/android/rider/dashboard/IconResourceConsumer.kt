/*
 * Rx consumer that sets the wrapped image view from a drawable resource id; null input throws.
 */
package com.ixnonia.android.rider.dashboard

import android.widget.ImageView
import io.reactivex.rxjava3.functions.Consumer

internal class IconResourceConsumer(private val imageView: ImageView) : Consumer<Int> {
    override fun accept(resId: Int?) {
        imageView.setImageResource(resId!!)
    }
}
