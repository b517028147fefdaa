/*
 * Inflates the feedback form into this layout, renders a FeedbackViewModel onto its views, and
 * turns spinner selections, toolbar navigation and button clicks into RxJava streams. Properties
 * are set up in the order they are declared, so the inflate in the toolbar line runs before every
 * later lookup, and the init block runs after all of them. bindViewModel can be called again to
 * push a new state, including a fresh option list for the agency-or-service spinner, which the
 * selection stream then reads back by position.
 */
package com.ixnonia.android.rider.feedback

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.itemSelections
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.core.Observable
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class FeedbackFormView @Inject constructor(
    activity: Activity,
    private val colorUtils: ThemeColors,
    drawableUtils: DrawableUtils,
) : ConstraintLayout(activity) {

    /**
     * Kept as a field so bindViewModel can replace its options; declared above the spinner so it
     * is already set when the spinner's block assigns it.
     */
    private val agencyOrServiceAdapter = AgencyOrServiceAdapter(context)

    /**
     * Inflating with this as root attaches the layout to this view, so the plain find calls below
     * can look up its children.
     */
    private val toolbar: Toolbar = View.inflate(activity, R.layout.feedback_form, this).find(R.id.toolbar)
    private val headerText: TextView = find(R.id.feedback_header)
    private val formSubtitleText: TextView = find(R.id.feedback_form_subtitle)
    private val formTitleText: TextView = find(R.id.feedback_form_title)
    private val feedbackTypeSpinner: Spinner = find<Spinner>(R.id.feedback_type_selector) {
        adapter = FeedbackTypeAdapter(context)
    }
    private val agencyOrServiceLabel: TextView = find(R.id.agencies_or_services_selector_label)
    private val agencyOrServiceHintText: TextView = find(R.id.agency_or_service_hint_text)
    private val agencyOrServiceSpinner: Spinner = find(R.id.agency_or_service_selector) {
        adapter = agencyOrServiceAdapter
    }
    private val nextButton: Button = find(R.id.next_button)
    private val confirmationTitleText: TextView = find(R.id.confirmation_title)
    private val confirmationSubtitleText: TextView = find(R.id.confirmation_subtitle)


    // Null while the adapter holds no options yet
    private fun agencyOptionAt(position: Int): AgencyOrServiceOption? {
        // Returns null for an empty adapter instead of calling getItem, and the as? cast also
        // yields null for any item that is not an AgencyOrServiceOption.
        val adapter = agencyOrServiceSpinner.adapter
        return if (adapter.isEmpty) {
            null
        } else {
            adapter.getItem(position) as? AgencyOrServiceOption
        }
    }

    private fun feedbackTypeAt(position: Int): FeedbackType? {
        return feedbackTypeSpinner.adapter.getItem(position) as? FeedbackType
    }

    /**
     * Declared after all the view properties, so toolbar is already assigned when the toolbar is
     * styled here.
     */
    init {
        toolbar.apply {
            title = activity.title
            navigationIcon = drawableUtils.wrapDrawable(R.drawable.ic_arrow_back_24)
                .tint(colorUtils.getDefaultGroup().primary).build()
            setTitleTextColor(colorUtils.getDefaultGroup().primary)
        }
    }

    /**
     * Visibility is written in two passes: the form-group pass first, then the agency-or-service
     * pass overrides the label, spinner and hint. For example, formGroupVisibility VISIBLE with
     * agencyOrServiceVisibility GONE leaves the rest of the form shown but those three views
     * hidden.
     */
    fun bindViewModel(viewModel: FeedbackViewModel) {
        headerText.visibility = viewModel.formGroupVisibility
        formSubtitleText.visibility = viewModel.formGroupVisibility
        formTitleText.visibility = viewModel.formGroupVisibility
        feedbackTypeSpinner.visibility = viewModel.formGroupVisibility
        agencyOrServiceLabel.visibility = viewModel.formGroupVisibility
        agencyOrServiceSpinner.visibility = viewModel.formGroupVisibility
        agencyOrServiceHintText.visibility = viewModel.formGroupVisibility
        nextButton.visibility = viewModel.formGroupVisibility
        formSubtitleText.text = viewModel.formSubtitle

        confirmationTitleText.visibility = viewModel.confirmationGroupVisibility
        confirmationSubtitleText.visibility = viewModel.confirmationGroupVisibility

        confirmationSubtitleText.text = viewModel.confirmationSubtitle
        agencyOrServiceHintText.text = viewModel.agencyOrServiceHintText
        agencyOrServiceLabel.visibility = viewModel.agencyOrServiceVisibility
        agencyOrServiceSpinner.visibility = viewModel.agencyOrServiceVisibility
        agencyOrServiceHintText.visibility = viewModel.agencyOrServiceVisibility

        agencyOrServiceAdapter.updateOptions(viewModel.agenciesOrServiceOptions)
        nextButton.isEnabled = viewModel.nextButtonEnabled
        // A disabled button is also dimmed to 45% opacity, since isEnabled alone does not change
        // its look.
        nextButton.alpha = if (viewModel.nextButtonEnabled) 1f else 0.45f
    }

    /**
     * Each read builds a new stream from the spinner; positions that map to no option give null
     * and are not emitted, as the non-null element type requires.
     */
    val onAgencyOrServiceOptionChanged: Observable<AgencyOrServiceOption>
        get() = agencyOrServiceSpinner.itemSelections()
            .mapNonNull { position -> agencyOptionAt(position.toInt()) }

    val onFeedbackTypeChanged: Observable<FeedbackType>
        get() = feedbackTypeSpinner.itemSelections().mapNonNull { feedbackTypeAt(it.toInt()) }

    val onNavigationItemTapped: Observable<Unit>
        get() = toolbar.navigationClicks()

    val onNextButtonTapped: Observable<Unit>
        get() = nextButton.clicks()
}
