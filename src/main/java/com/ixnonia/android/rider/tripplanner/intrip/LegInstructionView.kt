/*
 * A themed banner that shows the current leg's travel mode, instruction text and progress. Its
 * colors are resolved once, at construction, from the leg instruction background color. bind then
 * fills in the mode icon, both texts and the progress bar for each update.
 */
package com.ixnonia.android.rider.tripplanner.intrip

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.Mode
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import kotlin.math.roundToInt

@ScreenScope
class LegInstructionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val colorUtils = ThemeColors(context)
    private val backgroundColor = colorUtils.resolveColor(R.color.leg_instruction_background)
    /**
     * The text and progress tints come from this group, which is derived from the banner's own
     * background color.
     */
    private val colors = colorUtils.buildColorGroup(backgroundColor)

    private val modeText: TextView
    private val instructionText: TextView
    private val progressBar: ProgressBar

    /**
     * Inflation has to run before the findViewById lookups, or the lookups find no views to assign
     * to the non-null fields.
     */
    init {
        inflate(context, R.layout.view_leg_instructions, this)

        modeText = findViewById(R.id.mode_text)
        instructionText = findViewById(R.id.instruction_text)
        progressBar = findViewById(R.id.progress_bar)

        setBackgroundColor(backgroundColor)

        modeText.setTextColor(colors.primary)
        instructionText.setTextColor(colors.primary)

        progressBar.progressTintList = ColorStateList.valueOf(colors.primary)
        progressBar.progressBackgroundTintList = ColorStateList.valueOf(colors.disabled)
    }

    fun bind(modeText: String, mode: Mode, instructionText: String, progress: Float) {
        // Only WALKING gets the walking icon; every other mode shows the bus icon.
        val modeIcon = when (mode) {
            Mode.WALKING -> R.drawable.ic_direction_walk
            else -> R.drawable.ic_direction_bus
        }

         val icon = DrawableUtils(context)
            .wrapDrawable(modeIcon)
            .tint(colors.primary)
            .setBounds(R.dimen.leg_instruction_icon_size)
            .build()

        // The fraction is scaled by the bar's max: 0.37 with a max of 100 rounds to 37. Values
        // outside 0 to 1 are not clamped here.
        val progressValue = (progress * progressBar.max).roundToInt()

        // setCompoundDrawables draws with the bounds already set on the drawable, which is why the
        // icon was given bounds above.
        this.modeText.setCompoundDrawables(icon, null, null, null)
        this.modeText.text = modeText

        this.instructionText.text = instructionText
        this.progressBar.progress = progressValue
    }
}
