/*
 * Fades a toolbar's title colour and a set of header views' alpha as a ScrollView scrolls past the
 * top of a threshold view. onScrollChanged compares scrollY with that top and calls animateToolbar
 * only when the position crosses it. animateToolbar plays a title-colour animator and a
 * header-alpha animator together. All views are held weakly, so a view that has been collected
 * simply drops its part of the animation. The collapsed flag records the last direction, so each
 * crossing animates only once.
 */
package com.ixnonia.android.rider.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import com.ixnonia.android.rider.R
import java.lang.ref.WeakReference

class ToolbarScrollListener(
    scrollView: ScrollView,
    toolbar: Toolbar,
    headerViews: List<View>,
    thresholdView: View
) : ViewTreeObserver.OnScrollChangedListener {

    private val scrollViewRef: WeakReference<ScrollView> = WeakReference(scrollView)
    private val toolbarRef: WeakReference<Toolbar> = WeakReference(toolbar)
    private val headerViewRefs: List<WeakReference<View>> = headerViews.map { WeakReference(it) }
    private val thresholdViewRef: WeakReference<View> = WeakReference(thresholdView)
    private val transparentColor: Int
    private val titleColor: Int
    /**
     * Tracks the state last animated to. It starts expanded, so the first scroll past the
     * threshold triggers a collapse.
     */
    private var collapsed = false

    override
    fun onScrollChanged() {
        val scrollView = scrollViewRef.get()
        val thresholdView = thresholdViewRef.get()
        if (scrollView != null && thresholdView != null) {
            // The threshold is read on every scroll, so it follows layout changes to the threshold
            // view.
            val threshold = thresholdView.top
            val yScroll = scrollView.scrollY
            when {
                // For example, with a threshold of 300, a scrollY of 320 while expanded collapses
                // the toolbar, and scrolling back to 280 expands it again.
                yScroll < threshold && collapsed -> animateToolbar(false)
                yScroll >= threshold && !collapsed -> animateToolbar(true)
            }
        }
    }

    private fun animateToolbar(collapse: Boolean) {
        val animations = arrayListOf<Animator>()

        toolbarRef.get()?.let { toolbar ->
            val toolbarAnimator = if (collapse) {
                ValueAnimator.ofArgb(transparentColor, titleColor)
            } else {
                ValueAnimator.ofArgb(titleColor, transparentColor)
            }

            toolbarAnimator.addUpdateListener { animation ->
                updateToolbarTitleColor(toolbar, animation)
            }

            animations += toolbarAnimator
        }

        if (headerViewRefs.isNotEmpty()) {
            // Starts from the first header's current alpha, so a reversal begins from wherever the
            // last fade stands. A missing view starts from 0f.
            val alphaAnimator = headerViewRefs.first().get()
                .let { view -> view?.alpha ?: 0f }
                .let { alpha ->
                    if (collapse) {
                        ValueAnimator.ofFloat(alpha, 0f)
                    } else {
                        ValueAnimator.ofFloat(alpha, 1f)
                    }
                }

            alphaAnimator.addUpdateListener { animation ->
                updateHeaderAlpha(animation)
            }

            animations += alphaAnimator
        }

        if (animations.isNotEmpty()) {
            AnimatorSet().apply{
                playTogether(animations)
                start()
            }
        }

        // The flag is set even when no animator was built, so a crossing is not retried on later
        // scrolls.
        collapsed = collapse
    }

    private fun updateToolbarTitleColor(toolbar: Toolbar, animation: ValueAnimator) {
        toolbar.setTitleTextColor(animation.animatedValue as Int)
    }

    private fun updateHeaderAlpha(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        // Every header gets the same alpha value taken from the first header's animation.
        headerViewRefs.forEach { ref ->
            ref.get()?.also { view ->
                view.alpha = alpha
            }
        }
    }

    init {
        // Both colours are resolved once through the application context and reused for every
        // animation.
        val applicationContext = scrollView.context.applicationContext
        val colorUtils = ThemeColors(applicationContext)
        transparentColor = colorUtils.resolveColor(android.R.color.transparent)
        titleColor = colorUtils.resolveColor(R.color.titleTextDarkColor)
    }
}
