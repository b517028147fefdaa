/*
 * At construction, builds a frame with an optional, untinted background and a centred icon
 * recoloured by tintColor.
 */
package marker

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * The map marker of MarkerOptionsBuilder.STYLE_LABEL: the background drawable with the icon on it, tinted with
 * the given colour. MarkerOptionsBuilder hands over (colour, icon, background) through its padding and label setters.
 */
class LabelMarkerView(context: Context, tintColor: Int, iconRes: Int, backgroundRes: Int) : FrameLayout(context) {
    init {
        // Keeps a cached bitmap of the drawn view.
        isDrawingCacheEnabled = true
        // A marker built with only a position (InTripModel's fallback) has no background.
        background = if (backgroundRes != 0) ContextCompat.getDrawable(context, backgroundRes) else null
        addView(ImageView(context).apply {
            setImageResource(iconRes)
            // The colour filter applies to the icon only; the background keeps its own colours.
            setColorFilter(tintColor)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }
}
