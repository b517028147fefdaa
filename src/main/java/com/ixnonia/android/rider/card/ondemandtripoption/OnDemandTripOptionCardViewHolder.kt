/*
 * Holds a trip option card's views, applies a view model's text and colors to them, and exposes
 * taps on the whole card as an observable. The presenter binds the view model first and then
 * subscribes to the taps. Colors go to three places: the tint of one background layer, the title
 * text, and a shared filter on both icons.
 */
package com.ixnonia.android.rider.card.ondemandtripoption

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseViewHolder
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks

class OnDemandTripOptionCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

  /**
   * The views are looked up once, so the layout must contain every one of these ids or binding
   * fails.
   */
  private val etaView = itemView.findViewById<TextView>(R.id.eta)
  private val fareView = itemView.findViewById<TextView>(R.id.fare)
  private val pickupEstimateView = itemView.findViewById<TextView>(R.id.pickupTime)
  private val backgroundView = itemView.findViewById<View>(R.id.background)
  private val serviceTitleView = itemView.findViewById<TextView>(R.id.serviceTitle)
  private val iconView = itemView.findViewById<ImageView>(R.id.icon)
  private val secondaryIconView = itemView.findViewById<ImageView>(R.id.secondaryIcon)

  override fun clicks(): Observable<Unit> = itemView.clicks()

  fun bind(viewModel: OnDemandTripOptionCardViewModel) {
    etaView.text = viewModel.eta
    fareView.text = viewModel.fare
    pickupEstimateView.text = viewModel.pickupEstimate

    serviceTitleView.text = viewModel.serviceCheetoTitle

    // mutate() keeps the tint from spreading to other views that share the same background
    // drawable. The background must be a LayerDrawable with a backgroundColor layer, or the cast
    // fails.
    val drawable = backgroundView.background.mutate() as LayerDrawable
    val shapeDrawable = drawable.findDrawableByLayerId(R.id.backgroundColor)
    shapeDrawable.setTint(viewModel.serviceCheetoColor)

    // Set on the whole item so screen readers announce the combined description rather than each
    // text view.
    itemView.contentDescription = viewModel.contentDescription
    serviceTitleView.setTextColor(viewModel.serviceCheetoTitleColor)
    // SRC_IN repaints the icon's opaque pixels in the given color while keeping its shape.
    iconView.setColorFilter(
        PorterDuffColorFilter(
            viewModel.serviceCheetoIconColor, PorterDuff.Mode.SRC_IN))
    secondaryIconView.setColorFilter(
        PorterDuffColorFilter(
            viewModel.serviceCheetoIconColor, PorterDuff.Mode.SRC_IN))
  }

}
