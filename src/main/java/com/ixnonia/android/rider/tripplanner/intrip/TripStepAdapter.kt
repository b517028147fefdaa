/*
 * Pager adapter that shows one page per InTripState step, supplying the view_next_transit layout
 * id and filling each page in bindPage. setSteps replaces the list and notifies the pager, and a
 * null list counts as zero pages. Each page's text depends on whether its step is expanded. Its
 * colors and text styles depend on the step's selectedLeg value.
 */
package com.ixnonia.android.rider.tripplanner.intrip

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.ThemeColors
import javax.inject.Inject

class TripStepAdapter @Inject constructor(
    private val colorUtils: ThemeColors
): HeightTrackingPagerAdapter() {

    private var steps: List<InTripState>? = null

    /**
     * The list is stored as given, not copied, so later changes to it show up only after another
     * notifyDataSetChanged.
     */
    fun setSteps(steps: List<InTripState>?) {
        this.steps = steps
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return steps?.size ?: 0
    }

    override fun getLayoutResId(): Int  = R.layout.view_next_transit

    override fun bindPage(rootView: View, position: Int) {
        // If setSteps has shrunk or cleared the list, a stale position binds nothing instead of
        // indexing past the end.
        if (position >= steps?.size ?: 0) return

        steps?.let {
            val stepData = it[position]
            val titleText = rootView.findViewById<TextView>(R.id.titleText)
            val subtitleText = rootView.findViewById<TextView>(R.id.subtitleText)
            val container = rootView.findViewById<LinearLayout>(R.id.container)

            // Expanded pages show the stop name, falling back to the route name, over the stop
            // code, falling back to the departure text. Collapsed pages show the route over the
            // departure text and hide the subtitle when the departure text is empty.
            if (stepData.expanded) {
                titleText.text = if (TextUtils.isEmpty(stepData.stopName)) stepData.routeName else stepData.stopName
                subtitleText.text = if (!TextUtils.isEmpty(stepData.stopCode)) stepData.stopCode else stepData.departureText
            } else {
                titleText.text = stepData.routeName
                subtitleText.visibility = if (TextUtils.isEmpty(stepData.departureText)) View.GONE else View.VISIBLE
                subtitleText.text = stepData.departureText
            }

            // 1 draws the step on the primary color, 0 on the light primary color
            when (stepData.selectedLeg) {
                1 -> {
                    titleText.setTextAppearance(rootView.context, R.style.TextAppearance_IxnoNia_Headline3_White)
                    titleText.setTextColor(rootView.context.resources.getColor(R.color.white))
                    subtitleText.setTextAppearance(rootView.context, R.style.TextAppearance_IxnoNia_Body2_White)
                    subtitleText.setTextColor(rootView.context.resources.getColor(R.color.white))

                    // Only the selected style sets the spacer height, using the extra-large
                    // margin.
                    rootView.findViewById<Space>(R.id.space).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            rootView.resources.getDimensionPixelSize(R.dimen.margin_extra_large)
                        )
                    }

                    container.setBackgroundColor(colorUtils.resolveColor(R.color.rider_primary))
                }
                0 -> {
                    // The title and subtitle colors come from the color group for the light
                    // primary background, so the text matches the container color set on the next
                    // line.
                    val colorGroup = colorUtils.groupForResource(R.color.rider_light_primary)
                    container.setBackgroundColor(colorUtils.resolveColor(R.color.rider_light_primary))
                    titleText.setTextColor(colorGroup.primary)
                    subtitleText.setTextColor(colorGroup.secondary)
                }
            }
        }
    }
}
