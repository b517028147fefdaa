/*
 * Custom layout for the announcement detail screen: it inflates its content, looks up its child
 * views once, and exposes render for the presenter to fill them. The toolbar's navigation icon is
 * a close icon tinted with the theme's primary colour, and taps on it are exposed as the Clickable
 * stream.
 */
package com.ixnonia.android.rider.announcementdetail

import di.ScreenScope
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@ScreenScope
class AnnouncementDetailView @Inject constructor(
    activity: PresenterActivity,
    colorUtils: ThemeColors,
    drawableUtils: DrawableUtils,
) : ConstraintLayout(activity), Clickable {

    private val toolbar: Toolbar
    private val titleView: TextView
    private val postedByView: TextView
    private val urgentBadge: TextView
    private val descriptionView: AppCompatTextView

    /**
     * Inflating into this layout must come first, since the findViewById lookups below only find
     * children after it.
     */
    init {
        inflate(context, R.layout.activity_announcement_detail, this)
        toolbar = findViewById(R.id.toolbar)
        titleView = findViewById(R.id.title_header)
        postedByView = findViewById(R.id.posted_by)
        urgentBadge = findViewById(R.id.urgent)
        descriptionView = findViewById(R.id.description)

        val colorGroup = colorUtils.getDefaultGroup()
        val closeIcon = drawableUtils.wrapDrawable(R.drawable.ic_close_black_24dp)
            .tint(colorGroup.primary)
            .build()
        toolbar.navigationIcon = closeIcon
    }

    fun render(
        title: String,
        postedBy: String,
        isUrgent: Boolean,
        description: String,
    ) {
        titleView.text = title
        postedByView.text = postedBy
        // GONE rather than INVISIBLE, so the badge takes no space when the announcement is not
        // urgent.
        urgentBadge.visibility = if (isUrgent) View.VISIBLE else View.GONE
        descriptionView.text = description
    }

    /**
     * Each navigation-icon tap emits Unit; this is the only click source the view exposes.
     */
    override fun clicks(): Observable<Unit> = toolbar.navigationClicks()
}
