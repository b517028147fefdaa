/*
 * Holds the feedback card's views. The title is tinted once when the holder is created, not on
 * each bind, and a tap anywhere on the card counts as a click.
 */
package com.ixnonia.android.rider.card.feedback

import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseViewHolder
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable

class FeedbackCardViewHolder(
    itemView: View,
    colorUtils: ThemeColors
) : BaseViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.txtTitle)

    init {
        titleView.setTextColor(colorUtils.getDefaultGroup().primary)
    }

    override fun clicks(): Observable<Unit> = itemView.clicks()
}
