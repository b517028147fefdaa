/*
 * At construction, builds a frame whose background is the given drawable tinted with fillColor and
 * whose centred child shows the icon.
 */
package marker

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The map marker of MarkerOptionsBuilder.STYLE_CUSTOM_VIEW, where the trip changes mode: the background drawable
 * filled with the trip's colour and the next mode's icon on it. MarkerOptionsBuilder hands over (fill colour, walk
 * seconds, background, icon) through its fill, icon-size, border and corner setters.
 */
class CustomMarkerView(
    context: Context,
    fillColor: Int,
    walkSeconds: Int,
    backgroundRes: Int,
    iconRes: Int
) : FrameLayout(context) {
    init {
        isDrawingCacheEnabled = true
        // mutate gives this view its own drawable state, so tinting does not recolour other
        // drawables loaded from the same resource. A drawable that fails to load leaves no
        // background.
        background = ContextCompat.getDrawable(context, backgroundRes)?.mutate()?.also {
            DrawableCompat.setTint(it, fillColor)
        }
        addView(ImageView(context).apply { setImageResource(iconRes) },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }
}
