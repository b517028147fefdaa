/*
 * Builds the announcements screen as a custom ConstraintLayout: the layout is inflated into this
 * view, its children are looked up once, and the toolbar is titled and tinted. The presenter
 * drives it only through setters. It calls setAdapter once, then sends header text and empty-state
 * changes on the main thread, and it reads back-icon taps through clicks.
 */
package com.ixnonia.android.rider.announcements

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@ScreenScope
class AnnouncementsView @Inject constructor(
    activity: PresenterActivity,
    colorUtils: ThemeColors,
    drawableUtils: DrawableUtils,
) : ConstraintLayout(activity), Clickable {

    private val toolbar: Toolbar
    private val headerView: TextView
    private val announcementList: RecyclerView
    private val emptyView: TextView

    init {
        // Passing this as the root attaches the layout's views to this view, so the findViewById
        // calls below must come after it.
        inflate(context, R.layout.activity_announcements, this)
        toolbar = findViewById(R.id.toolbar)
        headerView = findViewById(R.id.header_text)
        announcementList = findViewById(R.id.announcement_list)
        emptyView = findViewById(R.id.empty_view)

        toolbar.setTitle(R.string.announcements_title)
        // A RecyclerView lays out no rows until it has a layout manager.
        announcementList.layoutManager = LinearLayoutManager(activity)

        // The back icon and the title share the default group's primary tint.
        val colorGroup = colorUtils.getDefaultGroup()
        val backIcon = drawableUtils.wrapDrawable(R.drawable.ic_arrow_back_black_24dp)
            .tint(colorGroup.primary)
            .build()
        toolbar.navigationIcon = backIcon
        toolbar.setTitleTextColor(colorGroup.primary)
    }

    fun setAdapter(adapter: AnnouncementsAdapter) {
        announcementList.adapter = adapter
    }

    fun setHeaderText(text: String) {
        headerView.text = text
    }

    /**
     * The list and the empty state take turns: one is shown while the other is gone.
     */
    fun setEmptyStateVisible(visible: Boolean) {
        // For example, true shows the empty text and removes the list, and false does the reverse.
        // GONE rather than INVISIBLE lets the visible view take all the space.
        emptyView.visibility = if (visible) View.VISIBLE else View.GONE
        announcementList.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Only taps on the toolbar's navigation (back) icon count as clicks for this screen.
     */
    override fun clicks(): Observable<Unit> = toolbar.navigationClicks()
}
