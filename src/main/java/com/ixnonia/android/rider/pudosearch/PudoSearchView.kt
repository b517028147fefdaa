/*
 * Builds the search screen's layout, made of a toolbar with a back arrow, a text field, a clear
 * button and a results list, and exposes user input as Rx streams. Colours come from a ColorGroup
 * derived from one base colour: primary tints the text, clear icon and back arrow, while secondary
 * tints the hint. setToolbarBackgroundColor replaces the base colour and reapplies every tint the
 * init block set, so a new tinted widget must be handled in both places.
 */
package com.ixnonia.android.rider.pudosearch

import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.ImageButton
import androidx.annotation.CheckResult
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.ColorGroup
import com.ixnonia.android.rider.extensions.prepareInput
import com.ixnonia.android.rider.searchadapter.SearchAdapter
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject

@ScreenScope
class PudoSearchView @Inject constructor(
        activity: PresenterActivity,
        private val colorUtils: ThemeColors,
        private val drawableUtils: DrawableUtils
) : ConstraintLayout(activity), Clickable {

    /**
     * Assigned in init after inflate; looking them up before inflation would find no views.
     */
    private val toolbar: Toolbar
    private val searchEditText: EditText
    private val resultsList: RecyclerView
    private val clearButton: ImageButton
    val searchQuery: String
        get() = searchEditText.text.toString()

    /**
     * Starting colour resolved by ThemeColors from a resource id; setToolbarBackgroundColor
     * replaces it.
     */
    var color = colorUtils.resolveColor(2131034184)
    /**
     * Derived from color and rebuilt by setToolbarBackgroundColor whenever color changes, so the
     * two stay in step.
     */
    var contrastingColorGroup: ColorGroup = colorUtils.buildColorGroup(color)

    init {
        inflate(activity, R.layout.pudu_search_view, this)
        toolbar = findViewById(R.id.pusd_search_toolbar)
        searchEditText = findViewById(R.id.pusd_search_edit_text)
        resultsList = findViewById(R.id.pusd_results_list)
        resultsList.layoutManager = LinearLayoutManager(activity)
        clearButton = findViewById(R.id.clear_btn)
        searchEditText.prepareInput()
        searchEditText.setTextColor(contrastingColorGroup.primary)
        searchEditText.setHintTextColor(contrastingColorGroup.secondary)
        clearButton.imageTintList =  ColorStateList.valueOf(contrastingColorGroup.primary)


        toolbar.navigationIcon = drawableUtils.wrapDrawable(R.drawable.ic_arrow_back_24dp).tint(contrastingColorGroup.primary).build()
    }

    fun setHintText(@StringRes resId: Int) {
        searchEditText.setHint(resId)
    }

    /**
     * Parses the string through colorUtils and, unlike init, also paints the toolbar background;
     * the back arrow drawable is rebuilt because it was tinted with the old primary colour.
     */
    fun setToolbarBackgroundColor(color: String) {
        this.color = colorUtils.parseColor(color)
        contrastingColorGroup = colorUtils.buildColorGroup(this.color)
        toolbar.setBackgroundColor(this.color)
        searchEditText.setTextColor(contrastingColorGroup.primary)
        searchEditText.setHintTextColor(contrastingColorGroup.secondary)
        clearButton.imageTintList =  ColorStateList.valueOf(contrastingColorGroup.primary)
        toolbar.navigationIcon = drawableUtils.wrapDrawable(R.drawable.ic_arrow_back_24dp).tint(contrastingColorGroup.primary).build()


    }

    /**
     * RxBinding's textChanges emits the current text on subscribe and then each edit; mapping to
     * String snapshots the mutable Editable content.
     */
    @CheckResult
    fun searchQueryChanges(): Observable<String> {
        return searchEditText.textChanges().map(CharSequenceToStringFunction)
    }

    @CheckResult
    fun clearClicks(): Observable<Unit> {
        return clearButton.clicks()
    }

    /**
     * Back navigation for Clickable comes from the toolbar's navigation icon, not from a separate
     * button.
     */
    override fun clicks(): Observable<Unit> =
            toolbar.navigationClicks()

    fun setAdapter(adapter: SearchAdapter) {
        resultsList.adapter = adapter
    }

    /**
     * Clearing the Editable fires textChanges with an empty string, so the presenter's results
     * stream runs again for an empty query.
     */
    fun clearSearchText() {
        searchEditText.text.clear()
    }

    /**
     * A singleton object, so one mapper instance serves every subscription.
     */
    private object CharSequenceToStringFunction : Function<CharSequence, String> {
        override fun apply(t: CharSequence) = t.toString()
    }
}
