/*
 * Renders one stop row of the route detail list by copying a RouteDetailListViewModel into the
 * stop name, up to three arrival times, the alert icon and the row's content description. Views
 * are looked up once and reused across binds, so each bind sets visibility explicitly. Alert taps
 * go to the shared tapSubject as the row's current position.
 */
package com.ixnonia.android.rider.routedetail

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.detaches
import com.ixnonia.android.rider.R
import io.reactivex.rxjava3.subjects.PublishSubject

class RouteDetailViewHolder(
  itemView: View,
  parent: ViewGroup,
  tapSubject: PublishSubject<Int>
) : RecyclerView.ViewHolder(itemView) {

  private val stopNameTextView = itemView.findViewById<TextView>(R.id.rd_stopName)
  private val firstArrivalTimeTextView = itemView.findViewById<TextView>(R.id.rd_firstArrival)
  private val secondArrivalTimeTextView = itemView.findViewById<TextView>(R.id.rd_secondArrival)
  private val thirdArrivalTimeTextView = itemView.findViewById<TextView>(R.id.rd_thirdArrival)
  private val serviceAlertImageView = itemView.findViewById<ImageView>(R.id.alerts_imageView)
  private val arrivalTimeLayout = itemView.findViewById<ConstraintLayout>(R.id.arrivalTimeLayout)
  private val markerImageView = itemView.findViewById<ImageView>(R.id.stopIcon_imageView)

  /**
   * The position is read at tap time, not at construction, because a recycled holder serves
   * different rows over time.
   */
  init {
    // Taps on the alert icon are emitted as adapter positions until the parent view detaches.
    serviceAlertImageView
      .clicks()
      .takeUntil(parent.detaches())
      .map { bindingAdapterPosition }
      .filter { it != RecyclerView.NO_POSITION }
      .subscribe { tapSubject.onNext(it) }
  }

  fun bind(viewModel: RouteDetailListViewModel) {
    with(viewModel) {
      stopNameTextView.text = stopName

      // Tinting runs only for a visible alert. A hidden alert keeps the icon and tints from the
      // view's previous bind.
      if (viewModel.serviceAlertVisibility == View.VISIBLE) {
        // The second layer of the icon's background holds the tinted alert background.
        val iconBackground = (serviceAlertImageView.background.mutate() as LayerDrawable)
          .getDrawable(1) as LayerDrawable
        // mutate() above gives this view its own drawable state, so this tint does not spread to
        // other rows that share the resource.
        iconBackground.findDrawableByLayerId(R.id.alert_background).setTint(serviceAlertBackgroundColor)
        serviceAlertImageView.setImageResource(serviceAlertIcon)
        serviceAlertImageView.drawable.setTint(serviceAlertForegroundColor)
      }
      serviceAlertImageView.visibility = serviceAlertVisibility

      // These views are set visible on every bind so a recycled holder never keeps them hidden.
      markerImageView.visibility = View.VISIBLE
      arrivalTimeLayout.visibility = View.VISIBLE
      showArrivalTimes(arrivalTimes)
      itemView.contentDescription = contentDescription
    }
  }

  /**
   * Fills the three slots from the first three entries and hides any slot that has no entry. For
   * example, two times show the first and second slots and hide the third. Entries past three are
   * ignored.
   */
  fun showArrivalTimes(arrivalTimes: List<String>) {
    arrivalTimes.getOrNull(0)?.let {
      firstArrivalTimeTextView.text = it
      firstArrivalTimeTextView.visibility = View.VISIBLE
    } ?: run { firstArrivalTimeTextView.visibility = View.GONE }

    arrivalTimes.getOrNull(1)?.let {
      secondArrivalTimeTextView.text = it
      secondArrivalTimeTextView.visibility = View.VISIBLE
    } ?: run { secondArrivalTimeTextView.visibility = View.GONE }

    arrivalTimes.getOrNull(2)?.let {
      thirdArrivalTimeTextView.text = it
      thirdArrivalTimeTextView.visibility = View.VISIBLE
    } ?: run { thirdArrivalTimeTextView.visibility = View.GONE }
  }
}
