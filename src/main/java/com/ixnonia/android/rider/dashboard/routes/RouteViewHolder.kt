/*
 * Holds one route row in a RecyclerView, finding its child views once and setting up its click
 * streams at construction. bind then copies values that a RoutesTabRouteViewModel has already
 * computed onto those views, and it can run many times as the holder is recycled for other rows.
 * Taps on the whole row and taps on the visibility container become adapter positions and go into
 * two separate subjects from the adapter, so a listener can tell a row tap from a visibility
 * toggle. Both click subscriptions end when the parent view detaches.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.detaches
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.tintAnimation
import io.reactivex.rxjava3.subjects.PublishSubject

class RouteViewHolder(
    itemView: View,
    parent: ViewGroup,
    tapSubject: PublishSubject<Int>,
    secondaryTapSubject: PublishSubject<Int>
) : RecyclerView.ViewHolder(itemView) {

    private val nameView: TextView = itemView.findViewById(R.id.route_name)
    private val detailView: TextView = itemView.findViewById(R.id.route_detail)
    private val summaryView: TextView = itemView.findViewById(R.id.route_summary)
    private var iconView: ImageView = itemView.findViewById(R.id.visibility_icon)
    private var visibilityContainer: FrameLayout = itemView.findViewById(R.id.visibility_container)
    private var colorStripe: LinearLayout = itemView.findViewById(R.id.color_stripe)
    private var favoriteIcon: ImageView = itemView.findViewById(R.id.favorite_icon)
    private var statusContainer: ConstraintLayout = itemView.findViewById(R.id.routeStatusContainer)
    private var arrivalAnimation: LottieAnimationView = itemView.findViewById(R.id.routeArrivalAnimation)
    private var arrivalTimeView: TextView = itemView.findViewById(R.id.routeArrivalTime)
    private var statusView: TextView = itemView.findViewById(R.id.routeStatus)

    init {
        // The position is read when the tap happens, not when the holder is built, because a
        // recycled holder shows different rows over time. NO_POSITION, which a holder has while it
        // is not bound to an adapter item, is dropped.
        itemView.clicks()
            .takeUntil(parent.detaches())
            .map { bindingAdapterPosition }
            .filter { it != RecyclerView.NO_POSITION }
            .subscribe { tapSubject.onNext(it) }

        // Same pipeline as the row tap, but it feeds the secondary subject, which the adapter
        // gives as a separate stream.
        visibilityContainer.clicks()
            .takeUntil(parent.detaches())
            .map { bindingAdapterPosition }
            .filter { it != RecyclerView.NO_POSITION }
            .subscribe { secondaryTapSubject.onNext(it) }
    }

    fun bind(viewModel: RoutesTabRouteViewModel) {
        nameView.text = viewModel.routeShortName
        nameView.setTextColor(viewModel.routeShortNameTextColor)

        detailView.text = viewModel.routeLongName

        summaryView.text = viewModel.agencyLongName

        iconView.setImageDrawable(viewModel.visibilityIconDrawable)

        // mutate() keeps this row's color and stroke from changing other rows whose backgrounds
        // share state from the same drawable resource. The cast needs the stripe's background to
        // be a GradientDrawable, or it throws ClassCastException.
        val shortNameBackground = colorStripe.background.mutate()
        (shortNameBackground as GradientDrawable).apply {
            setColor(viewModel.shortNameBackgroundColor)
            // The stroke width is read from a dimension resource as whole pixels.
            setStroke(itemView.resources.getDimensionPixelSize(R.dimen.stroke_width_medium), viewModel.shortNameBorderColor)
        }

        favoriteIcon.visibility = viewModel.favoriteIconVisibility
        // SRC_IN keeps the icon's own shape and alpha but fills it with the favorite color.
        favoriteIcon.colorFilter = PorterDuffColorFilter(viewModel.favoriteIconColor, PorterDuff.Mode.SRC_IN)

        statusContainer.visibility = viewModel.arrivalTimeVisibility
        statusContainer.contentDescription = viewModel.arrivalTimeContentDescription

        arrivalAnimation.visibility = viewModel.arrivalAnimationVisibility
        arrivalAnimation.tintAnimation(viewModel.arrivalAnimationColor)

        arrivalTimeView.text = viewModel.arrivalTime
        arrivalTimeView.setTextColor(viewModel.arrivalTimeColor)

        // The status label uses the same color as the arrival time text, so the two read as one
        // unit.
        statusView.setTextColor(viewModel.arrivalTimeColor)

        statusView.visibility = viewModel.arrivalTimeLabelVisibility
        statusView.text = viewModel.arrivalTimeLabelText

        // The row and the toggle get their own descriptions, so screen readers announce them as
        // separate actions.
        itemView.contentDescription = viewModel.rowContentDescription
        visibilityContainer.contentDescription = viewModel.visibilityToggleContentDescription
    }

}
