/*
 * View holder for the stop-info card. It hides the embedded favorite button, sets the card's
 * corner radius from a dimension resource, and reports no clicks, since the Observable never
 * emits.
 */
package app.favoritecard

import android.view.View
import androidx.cardview.widget.CardView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseViewHolder
import io.reactivex.rxjava3.core.Observable

class StopInfoCardViewHolder(itemView: CardView) :
    BaseViewHolder(itemView) {

    init {
        itemView.findViewById<View>(R.id.card_stop_info_favorite_button).visibility = View.GONE
        itemView.radius= itemView.resources.getDimensionPixelSize(R.dimen.card_default_corner_radius).toFloat()
    }

    val cardView = itemView

    override fun clicks() = Observable.never<Unit>()
}
