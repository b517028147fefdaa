package com.ixnonia.android.rider.login

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A custom WebView that pans when the keyboard is shown, so that the last
 * touched point is not obscured by the keyboard.
 */
@SuppressLint("ClickableViewAccessibility")
class AutoPanningWebView(
    context: Context,
    attrs: AttributeSet
) : WebView(context, attrs) {

    var insetTop = 0

    private var panDistance = 0

    init {
        setOnApplyWindowInsetsListener { v, insets ->
            // When keyboard is shown, system windows inset is it's height.
            // When keyboard is hidden, it's 0.
            val heightDiff = insets.systemWindowInsetBottom

            // only pan while the keyboard is shown
            if (heightDiff in 1..panDistance) {
                // Scrolls so the touched point sits mid-way in the space above the keyboard. For
                // example, a touch at 900, height 1600 and keyboard 600 scrolls by 900 - 500 =
                // 400.
                v.scrollBy(0, panDistance - ((v.height - heightDiff) / 2))
            }
            insets
        }

        // Records the touch position below the top inset. Returning false still lets the WebView
        // handle the touch.
        setOnTouchListener { _, event ->
            panDistance = event.rawY.toInt() - insetTop
            false
        }
    }
}
