/*
 * Rx consumer that applies an Int view visibility to the wrapped card; null input throws.
 */
package com.ixnonia.android.rider.dashboard

import androidx.cardview.widget.CardView
import io.reactivex.rxjava3.functions.Consumer

internal class CardVisibilityConsumer(private val cardView: CardView) : Consumer<Int> {
    override fun accept(visibility: Int?) {
        cardView.visibility = visibility!!
    }
}
