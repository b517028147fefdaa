/*
 * Binds a transit trip option card: four text fields, an accessibility description and a
 * horizontal strip of legs. The strip is rebuilt from the view model on every bind, with an arrow
 * icon between each pair of legs. A scroll listener is added to the strip's view tree only while
 * the strip is attached to a window, and it toggles the left and right fade edges as the user
 * scrolls.
 */
package com.ixnonia.android.rider.card.transittripoption

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import androidx.core.content.ContextCompat

/**
 * Binds one transit trip option card; tapping anywhere on it, including the leg strip, emits on
 * clicks().
 */
class TransitTripOptionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val leaveByTimeView: TextView = itemView.findViewById(R.id.transit_trip_option_leave_by_time)
    private val etaView: TextView = itemView.findViewById(R.id.transit_trip_option_eta)
    private val fareView: TextView = itemView.findViewById(R.id.transit_trip_option_fare)
    private val durationView: TextView = itemView.findViewById(R.id.transit_trip_option_duration)
    private val legsContainer: LinearLayout = itemView.findViewById(R.id.transit_trip_option_legs)
    private val legsScroll: HorizontalScrollView = itemView.findViewById(R.id.transit_trip_option_legs_scroll)
    private val leftFade: View = itemView.findViewById(R.id.transit_trip_option_scroll_left)
    private val rightFade: View = itemView.findViewById(R.id.transit_trip_option_scroll_right)
    private val iconColor = ContextCompat.getColor(itemView.context, R.color.translucent_black_30)
    /**
     * Built once in init and given to every arrow icon: zero width with weight 1, so arrows share
     * the row's spare width with the other weighted children.
     */
    private val legLayoutParams: LayoutParams
    /**
     * Kept in a field so the exact same instance can be removed on detach, since removal matches
     * the listener that was added.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { updateScrollIndicators() }

    init {
        val legHeight = itemView.resources.getDimensionPixelSize(R.dimen.transit_trip_option_leg_height)
        val horizontalMargin = itemView.resources.getDimensionPixelSize(R.dimen.transit_trip_option_leg_h_space)
        val verticalMargin = itemView.resources.getDimensionPixelSize(R.dimen.transit_trip_option_leg_v_space)

        legLayoutParams = LayoutParams(0, legHeight, 1f).apply {
            setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        }

        // A view's ViewTreeObserver is tied to its window, so the listener is attached and
        // detached along with the strip; otherwise it could stay registered after the card is
        // recycled off screen.
        legsScroll.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
            }
        })

        // The strip's own click listener would otherwise consume taps, so it calls performClick on
        // the item view, which fires the listener behind clicks().
        legsContainer.setOnClickListener { itemView.performClick() }
    }

    override fun clicks(): Observable<Unit> {
        return itemView.clicks()
    }

    fun bind(viewModel: TransitTripOptionCardViewModel) {
        leaveByTimeView.text = viewModel.leaveByTime
        etaView.text = viewModel.eta
        fareView.text = viewModel.fare
        durationView.text = viewModel.duration

        itemView.contentDescription = viewModel.contentDescription

        // Holders are reused, so the previous trip's legs and arrows must be cleared before the
        // new ones are added.
        legsContainer.removeAllViews()
        val context = itemView.context

        // An arrow goes before every leg except the first; three legs give five children: leg,
        // arrow, leg, arrow, leg.
        viewModel.tripLegCheetoViewModels.forEachIndexed { index, legViewModel ->
            if (index > 0) {
                val arrowIcon = ImageView(context).apply {
                    this.setImageResource(R.drawable.ic_arrow_foward_white_24dp)
                    setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    layoutParams = legLayoutParams
                }
                legsContainer.addView(arrowIcon)
            }

            val tripOptionView = TripOptionView(context)
            tripOptionView.bind(legViewModel)
            // A lone leg is stretched across the full row; with several legs, addView gives each
            // leg LinearLayout's default wrap-content params.
            if (viewModel.tripLegCheetoViewModels.size == 1) {
                tripOptionView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            }
            legsContainer.addView(tripOptionView)
        }
    }

    // Shows each fade edge only while more legs can be scrolled into view on that side.
    private fun updateScrollIndicators() {
        // The fade is shown while the content's right edge is past the visible edge; for example a
        // width of 300 and scrollX of 50 show up to 350, so content ending at 400 keeps the fade
        // visible.
        if (legsContainer.right <= legsScroll.width + legsScroll.scrollX) {
            rightFade.visibility = View.INVISIBLE
        } else {
            rightFade.visibility = View.VISIBLE
        }
        // A scrollX of 0 means the strip is at its start, so nothing is hidden on the left.
        if (legsScroll.scrollX == 0) {
            leftFade.visibility = View.INVISIBLE
        } else {
            leftFade.visibility = View.VISIBLE
        }
    }
}
