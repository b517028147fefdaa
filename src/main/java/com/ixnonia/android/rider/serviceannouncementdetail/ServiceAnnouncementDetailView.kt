/*
 * Builds the announcement detail layout as a ConstraintLayout, keeps references to its app bar,
 * toolbar, navigation buttons and text fields, and paints a view model onto them in bindAlert. The
 * presenter reads the up and down buttons to listen for clicks. The toolbar's navigation clicks
 * are exposed through Clickable.
 */
package com.ixnonia.android.rider.serviceannouncementdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.extensions.applyDefaults
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * View for the [ServiceAnnouncementDetailActivity].
 */
@ScreenScope
class ServiceAnnouncementDetailView @Inject constructor(
    activity: PresenterActivity
) : ConstraintLayout(activity), Clickable {

    private val appBar: AppBarLayout
    private val toolbar: Toolbar
    private val upButtonView: ImageView
    /**
     * Exposed without a setter, so the presenter can observe clicks while the reference itself
     * stays fixed.
     */
    val upButton: ImageView
        get() = upButtonView

    private val downButtonView: ImageView
    val downButton: ImageView
        get() = downButtonView

    private val titleText: TextView
    private val postedByText: TextView
    private val descriptionText: TextView

    init {
        View.inflate(activity, R.layout.activity_service_alert_detail, this)

        // Lookups must follow the inflate call, since the child views exist in this container only
        // after the layout is inflated into it.
        appBar = findViewById(R.id.app_bar_layout)
        toolbar = findViewById(R.id.toolbar)
        upButtonView = findViewById(R.id.alert_up_button)
        downButtonView = findViewById(R.id.alert_down_button)
        titleText = findViewById(R.id.alert_title_text)
        postedByText = findViewById(R.id.posted_by_text)
        descriptionText = findViewById(R.id.description_text)

        applyDefaults(appBar)
    }

    fun bindAlert(viewModel: ServiceAnnouncementDetailViewModel) {
        appBar.setBackgroundColor(viewModel.appBarColor)
        toolbar.setTitleTextColor(viewModel.appBarItemColor)
        // The toolbar may have no navigation icon, in which case no tint is applied.
        toolbar.navigationIcon?.setTint(viewModel.appBarItemColor)
        upButtonView.drawable.setTint(viewModel.upButtonColor)
        downButtonView.drawable.setTint(viewModel.downButtonColor)

        // Disabled buttons still show, with the disabled tint set above; with one alert, both
        // buttons are hidden instead.
        upButtonView.isEnabled = viewModel.upEnabled
        downButtonView.isEnabled = viewModel.downEnabled

        upButtonView.visibility = viewModel.navigationVisibility
        downButtonView.visibility = viewModel.navigationVisibility

        toolbar.title = viewModel.formattedIndex
        titleText.text = viewModel.title
        descriptionText.text = viewModel.description
        postedByText.text = viewModel.formattedPostedBy
    }

    override fun clicks(): Observable<Unit> = toolbar.navigationClicks()
}
