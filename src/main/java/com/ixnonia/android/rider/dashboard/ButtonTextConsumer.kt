/*
 * Rx consumer that sets the wrapped button's text from a string resource id; null input throws.
 */
package com.ixnonia.android.rider.dashboard

import android.widget.Button
import io.reactivex.rxjava3.functions.Consumer

internal class ButtonTextConsumer(private val button: Button) : Consumer<Int> {
    override fun accept(resId: Int?) {
        button.setText(resId!!)
    }
}
