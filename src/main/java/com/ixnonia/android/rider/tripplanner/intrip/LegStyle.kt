/*
 * Holds the icons and colors used to draw one leg of a trip, and the nested factory builds them.
 * The factory picks a background color from the style number and derives a color group from it. It
 * tints the start and end icons with that group's secondary color and stores the raw background as
 * primaryColor.
 */
package com.ixnonia.android.rider.tripplanner.intrip

import android.graphics.drawable.Drawable
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import javax.inject.Inject

class LegStyle {
    @JvmField
    var startIcon: Drawable? = null

    @JvmField
    var endIcon: Drawable? = null

    /**
     * This is the raw background color, not a member of the derived color group.
     */
    var primaryColor: Int = 0

    @JvmField
    var secondaryColor: Int = 0

    class LegStyleFactory @Inject constructor(
        var colorUtils: ThemeColors,
        var drawableUtils: DrawableUtils
    ) {
        fun createStyle(legStyle: Int): LegStyle {
            return LegStyle().apply {
                // Style 1 is drawn on the primary color, every other style on the light primary color
                val rawBackgroundColor = if (legStyle == 1) {
                    colorUtils.resolveColor(R.color.rider_primary)
                } else {
                    colorUtils.resolveColor(R.color.rider_light_primary)
                }

                // Both icon tints and secondaryColor come from this one group, so the icons always
                // match secondaryColor.
                val colorGroup = colorUtils.buildColorGroup(rawBackgroundColor)

                startIcon = drawableUtils
                    .wrapDrawable(R.drawable.ic_leg_start)
                    .tint(colorGroup.secondary)
                    .build()

                endIcon = drawableUtils
                    .wrapDrawable(R.drawable.ic_leg_end)
                    .tint(colorGroup.secondary)
                    .build()

                primaryColor = rawBackgroundColor
                secondaryColor = colorGroup.secondary
            }
        }
    }
}
