/*
 * Renders one trip leg as a horizontal row: the constructor styles the layout and inflates its
 * children into it, and bind copies each field of a TripLegViewModel onto those children. The
 * views are looked up once in init, so bind can run again each time the row is reused.
 */
package com.ixnonia.android.rider.card.transittripoption

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.tripplanner.tripoptions.TripLegViewModel

class TripOptionView(context: Context) : LinearLayout(context) {

    private val labelView: TextView
    private val iconView: ImageView
    private val badgeView: ImageView
    private val descriptionView: TextView
    private val arrowView: ImageView

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_standard)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.drawable.trip_option_card_background)

        // Inflating with this as the root attaches the children here, which the findViewById calls
        // below depend on.
        View.inflate(context, R.layout.view_trip_option, this)

        labelView = findViewById(R.id.description)
        iconView = findViewById(R.id.tripOptionIcon)
        badgeView = findViewById(R.id.startLocationIndicator)
        descriptionView = findViewById(R.id.detailedDescription)
        arrowView = findViewById(R.id.finishLocationIndicator)
    }

    fun bind(viewModel: TripLegViewModel) {
        badgeView.visibility = viewModel.startIconVisibility
        iconView.setImageResource(viewModel.modeIcon)
        labelView.visibility = viewModel.routeNameVisibility
        labelView.text = viewModel.routeNameText
        labelView.setTextColor(viewModel.routeNameTextColor)

        // mutate keeps the tint from spreading to other views that share this drawable's state.
        // The cast assumes the label background is a LayerDrawable with a shape_fill layer.
        val background = labelView.background.mutate() as LayerDrawable
        background.findDrawableByLayerId(R.id.shape_fill).setTint(viewModel.routeNameTextBackgroundColor)

        descriptionView.text = viewModel.durationText
        arrowView.visibility = viewModel.finishIconVisibility
    }
}
