/*
 * Builds the agency preferences screen from its layout: a toolbar with a tinted back icon, a
 * search field with a clear button, and a list of agencies. Colors are applied in code from the
 * theme groups. The view exposes user input as observables (toolbar back clicks, clear button
 * clicks, query text and list drags) and takes commands to clear the text, hide the keyboard and
 * attach an adapter.
 */
package com.ixnonia.android.rider.agencypreferences

import di.ScreenScope
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.extensions.hideKeyboard
import com.ixnonia.android.rider.extensions.setDrawables
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
@SuppressLint("ViewConstructor")
class AgencyPreferencesView @Inject constructor(
    activity: PresenterActivity,
    drawableUtils: DrawableUtils,
    colorUtils: ThemeColors
) : ConstraintLayout(activity), Clickable {

    /**
     * Private subject behind onListDragStarted; only the scroll listener below pushes into it, and
     * callers see just the Observable.
     */
    private val listDragSubject = PublishSubject.create<Unit>()
    val onListDragStarted: Observable<Unit> = listDragSubject

    private val toolbar: Toolbar
    private val searchEditText: EditText
    private val clearButton: ImageButton
    private val recyclerView: RecyclerView

    init {
        // Inflates the layout into this view, which must happen before any findViewById call
        // below.
        inflate(context, R.layout.agency_preferences, this)

        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.agency_preferences_header1)

        searchEditText = findViewById(R.id.search)
        clearButton = findViewById(R.id.clear_button)

        // set toolbar theme attributes
        val primaryColor = colorUtils.getDefaultGroup().primary
        toolbar.navigationIcon = drawableUtils
            .wrapDrawable(R.drawable.ic_arrow_back_black_24dp)
            .tint(primaryColor)
            .build()
        toolbar.setTitleTextColor(primaryColor)
        // With no outline provider, the app bar casts no elevation shadow.
        findViewById<AppBarLayout>(R.id.appBarLayout).outlineProvider = null

        setBackgroundColor(colorUtils.resolveColor(R.color.trui_default_background_color))

        val controlGroup = colorUtils.groupForResource(R.color.trui_control_group)
        searchEditText.setDrawables(
            drawableUtils
                .wrapDrawable(R.drawable.ic_search_black_24dp)
                .tint(controlGroup.secondary)
                .setBounds(R.dimen.grid_1)
                .build()
        )

        searchEditText.setTextColor(controlGroup.primary)
        searchEditText.setHintTextColor(controlGroup.secondary)
        clearButton.imageTintList = ColorStateList.valueOf(controlGroup.secondary)

        recyclerView = findViewById(R.id.agency_preferences_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // With no item animator, rows change without animation when a new filtered list is
        // submitted.
        recyclerView.itemAnimator = null

        // Setup drag detection listener to close keyboard
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a finger drag counts; settling after a fling and returning to
                // idle emit nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    listDragSubject.onNext(Unit)
                }
            }
        })
    }

    override fun clicks(): Observable<Unit> =
        toolbar.navigationClicks()

    /**
     * Each access builds a new click observable on the clear button.
     */
    val clearButtonClicks
        get() = clearButton.clicks()

    /**
     * Text changes emit the current text as soon as they are subscribed, so the model receives an
     * initial query and shows the list before any typing.
     */
    fun getQueryText() = searchEditText.textChanges().map { it.toString() }

    /**
     * Clearing the editable fires a text change with an empty string.
     */
    fun clearSearchText() = searchEditText.text.clear()

    fun hideKeyboard() = searchEditText.hideKeyboard()

    fun setAdapter(adapter: AgencyPreferencesAdapter) = recyclerView.setAdapter(adapter)
}
