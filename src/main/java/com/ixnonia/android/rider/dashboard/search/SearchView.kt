/*
 * Builds a vertical search panel by inflating a layout with a text field, a tab strip, a results
 * list and a clear button, and exposes the user's input as RxJava observables. The results list is
 * backed by the injected SearchAdapter, whose tap events pass straight through as onItemTapped. A
 * scroll listener pushes into a subject each time the user starts dragging the list. Colors are
 * resolved once in init and applied to the icon, hint, text, clear button and tabs. After that,
 * bind copies a SearchViewModel's rows, hint and clear-button visibility into the views.
 */
package com.ixnonia.android.rider.dashboard.search

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.material.selections
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.ColorGroup
import com.ixnonia.android.rider.extensions.hideKeyboard
import com.ixnonia.android.rider.extensions.setDrawables
import com.ixnonia.android.rider.searchadapter.SearchAdapter
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
class SearchView @Inject constructor(
    activity: PresenterActivity,
    drawableUtils: DrawableUtils,
    colorUtils: ThemeColors,
    private val adapter: SearchAdapter
) : LinearLayout(activity) {

    /**
     * Fed only by the scroll listener below; as a PublishSubject it keeps nothing, so subscribers
     * that join late miss earlier drags.
     */
    private val scrollSubject = PublishSubject.create<Unit>()

    val onListDragStarted: Observable<Unit> = scrollSubject

    val onItemTapped: Observable<SearchAdapter.SearchItem> = adapter.tapEvents


    private val searchField: EditText

    private val tabLayout: TabLayout

    private val resultsList: RecyclerView

    private val clearButton: ImageButton

    init {
        orientation = VERTICAL

        // Inflating with this view as root attaches the layout's children here, which must happen
        // before any findViewById call below or those lookups fail.
        View.inflate(activity, R.layout.view_search, this)

        searchField = findViewById(R.id.editTextWarmWelcome)
        tabLayout = findViewById(R.id.tabLayout)
        resultsList = findViewById(R.id.recyclerViewEvents)

        resultsList.layoutManager = LinearLayoutManager(activity)
        resultsList.adapter = adapter

        // Only a change into SCROLL_STATE_DRAGGING emits, so settling after a fling does not, and
        // one drag gives one event rather than one per pixel moved.
        resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollSubject.onNext(Unit)
                }
            }
        })

        val backgroundColor = colorUtils.resolveColor(R.color.colorNeutral1)
        setBackgroundColor(backgroundColor)

        clearButton = findViewById(R.id.clear_button)

        // One color group, derived from the on-neutral text color, serves the search icon, hint,
        // text and clear-button tint; the tabs get a separate group derived from the background
        // color.
        val colorGroup = colorUtils.buildColorGroup(colorUtils.resolveColor(R.color.colorOnNeutral1))
        val wrappedDrawable = drawableUtils.wrapDrawable(R.drawable.ic_search)
            .tint(colorGroup.secondary)
            .setBounds(R.dimen.generic_icon_small)
            .build()

        // The tinted, sized search icon becomes the field's left compound drawable.
        searchField.setDrawables(left = wrappedDrawable)

        setSearchBarViewProperties(colorGroup)
        setSearchTabViewProperties(colorUtils.buildColorGroup(backgroundColor))

        // The tab strip is styled above but starts hidden.
        tabLayout.visibility = GONE
    }

    private fun setSearchTabViewProperties(colorGroup: ColorGroup) {
        tabLayout.setSelectedTabIndicatorColor(colorGroup.primary)
        tabLayout.setTabTextColors(colorGroup.secondary, colorGroup.primary)
    }

    /**
     * The adapter's rows are replaced as a whole; clearButtonVisibility is applied as a View
     * visibility constant such as VISIBLE or GONE.
     */
    fun bind(viewModel: SearchViewModel) {
        adapter.items = viewModel.rows
        searchField.hint = viewModel.searchHint
        clearButton.visibility = viewModel.clearButtonVisibility
    }

    fun clearText() {
        // Clearing the existing Editable changes the field's text, so if the field held text,
        // searchTextChanges subscribers see an empty string.
        searchField.text.clear()
    }

    fun hideKeyboard() {
        searchField.hideKeyboard()
    }

    fun clearButtonClicks(): Observable<Unit> = clearButton.clicks()

    /**
     * Each access builds a new observable; RxBinding's textChanges emits the current text on
     * subscribe, and the map turns the mutable CharSequence into an immutable String.
     */
    val searchTextChanges: Observable<String>
        get() = searchField
            .textChanges()
            .map { it.toString() }

    // Every tab selection is reported as the routes tab.
    val selectedTabPosition: Observable<SearchTab>
        get() = tabLayout
            .selections()
            .map { SearchTab.ROUTES }

    private fun setSearchBarViewProperties(colorGroup: ColorGroup) = with(searchField) {
        setHintTextColor(colorGroup.secondary)
        setTextColor(colorGroup.secondary)
        clearButton.imageTintList = ColorStateList.valueOf(colorGroup.secondary)
    }

    /**
     * titleRes is the tab's title resource and label its plain text name.
     */
    enum class SearchTab(@StringRes val titleRes: Int, val label: String){
        ADDRESSES(R.string.search_tab_addresses, "addresses"),
        ROUTES(R.string.search_tab_routes, "routes");

        companion object {
            /**
             * Positions follow declaration order: 0 gives ADDRESSES and 1 gives ROUTES, while 2 or
             * -1 throws IllegalStateException.
             */
            fun fromPosition(position: Int) = when (position) {
                0 -> ADDRESSES
                1 -> ROUTES
                else -> throw IllegalStateException("Invalid search tab position")
            }
        }
    }
}
