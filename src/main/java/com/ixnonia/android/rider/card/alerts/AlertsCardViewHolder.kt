/*
 * The whole card is the tap target. The title view is looked up once when the holder is built, and
 * bindViewModel copies the text and color onto it.
 */
package com.ixnonia.android.rider.card.alerts

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseViewHolder
import io.reactivex.rxjava3.core.Observable

class AlertsCardViewHolder(itemView: CardView) : BaseViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.txtTitle)

    override fun clicks(): Observable<Unit> = itemView.clicks()

    fun bindViewModel(viewModel: AlertsCardViewModel) {
        titleView.text = viewModel.text
        titleView.setTextColor(viewModel.textColor)
    }
}
