/*
 * Displays arrival rows for a stop in a RecyclerView, using one inflated item_rider_stop_info
 * layout per StopInfoArrivalRow. Replacing items redraws the whole list, and binding copies each
 * row's texts, colours and visibilities onto the views held by StopViewHolder. Spacing depends on
 * position: the first row gets extra top margin, and the last row gets a large bottom margin and
 * hides its divider.
 */
package com.ixnonia.android.rider.stopinfo

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.tintAnimation
import javax.inject.Inject

class StopListAdapter @Inject constructor(resources: Resources) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val collapsedMargin = resources.getDimensionPixelSize(R.dimen.margin_space_medium)
  private val expandedMargin = resources.getDimensionPixelSize(R.dimen.margin_space_large)

  /**
   * Setting a new list always triggers a full notifyDataSetChanged, with no diffing.
   */
  var items = emptyList<StopInfoArrivalRow>()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    (holder as StopViewHolder).apply {
      val model = items[position]
      val isLastItem = position == itemCount - 1

      (container.layoutParams as RecyclerView.LayoutParams).apply {
        // Margins are recomputed on every bind from topMarginDefault, because recycled holders
        // keep whatever margins they were last given. A holder moved from position 0 to position 5
        // drops back to the default top margin and a zero bottom margin.
        topMargin = when (position) {
          0 -> collapsedMargin + topMarginDefault
          else -> topMarginDefault
        }
        bottomMargin = when {
          isLastItem -> expandedMargin
          else -> 0
        }
      }

      nameView.text = model.headline

      addressView.apply {
        text = model.scheduledArrivalText
        visibility = model.scheduledArrivalVisibility
      }

      // distanceView shows the vehicle capacity text and its visibility.
      distanceView.apply {
        text = model.vehicleCapacityText
        visibility = model.vehicleCapacityVisibility
      }

      itemView.apply {
        contentDescription = model.accessibilityContentDescription
      }

      extraContainer.apply {
        visibility = model.arrivalTimeVisibility
      }

      animationView.apply {
        visibility = model.arrivalAnimationVisibility
        tintAnimation(model.arrivalAnimationColor)
      }

      extraView1.apply {
        text = model.arrivalTime
        setTextColor(model.arrivalTimeColor)
      }

      extraView2.apply {
        setTextColor(model.arrivalTimeColor)
        visibility = model.arrivalTimeLabelVisibility
        text = model.arrivalTimeLabelText
        // The label's gravity is set per row by writing it into the label's LinearLayout params
        // and reassigning those params, so the change is applied.
        layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
          gravity = model.labelGravity
        }
      }

      divider.visibility = when (isLastItem) {
        true -> View.GONE
        false -> View.VISIBLE
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return LayoutInflater
      .from(parent.context)
      .inflate(R.layout.item_rider_stop_info, parent, false)
      .run { StopViewHolder(this) }
  }

  internal class StopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: ConstraintLayout = view.findViewById(R.id.stopInfoContainer)
    private val layoutParams: RecyclerView.LayoutParams
    val topMarginDefault: Int
    val nameView: TextView = view.findViewById(R.id.nameView)
    val addressView: TextView = view.findViewById(R.id.addressView)
    val distanceView: TextView = view.findViewById(R.id.extraView1)
    var extraContainer: ConstraintLayout = itemView.findViewById(R.id.arrivalContainer)
    var animationView: LottieAnimationView = itemView.findViewById(R.id.arrivalAnimationView)
    var extraView1: TextView = itemView.findViewById(R.id.arrivalTime)
    var extraView2: TextView = itemView.findViewById(R.id.arrivalLabel)
    val divider: View = view.findViewById(R.id.divider)

    /**
     * topMarginDefault is read once, while the freshly inflated view still has its layout's own
     * margin, so later binds that add collapsedMargin do not compound.
     */
    init {
      layoutParams = container.layoutParams as RecyclerView.LayoutParams
      topMarginDefault = layoutParams.topMargin
    }
  }
}
