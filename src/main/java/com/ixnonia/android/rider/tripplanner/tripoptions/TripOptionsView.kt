/*
 * Builds the trip options screen as a vertical layout inflated from a resource and tints its
 * toolbar and its origin, destination and departure time fields from theme colors during
 * construction. A caller feeds a stream of view models into bind. Bind shares that stream, splits
 * it into one subscription per text or visibility field and applies each change on the main
 * thread. It returns a single disposable that ends them all. Taps leave the view as observables:
 * the toolbar back arrow through clicks, the departure field, and the origin and destination
 * fields mapped to pickup and dropoff field types. The list's adapter comes from outside through
 * setAdapter, while its layout manager is fixed in init.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.extensions.setDrawables
import com.ixnonia.android.rider.pudosearch.PudoSearchParams.PudoFieldType
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Extends LinearLayout so it can serve as the screen's root view, and fulfils Clickable with
 * toolbar navigation taps.
 */
@ScreenScope
class TripOptionsView @Inject constructor(
    activity: PresenterActivity,
    colorUtils: ThemeColors,
    drawableUtils: DrawableUtils,
) : LinearLayout(activity), Clickable {

    private val toolbar: Toolbar
    private val tripOptionsList: RecyclerView
    private val loadingContainer: View
    private val progressIndicator: View
    private val loadingText: TextView
    private val originText: TextView
    private val destinationText: TextView
    private val departureTimeText: TextView

    init {
        orientation = VERTICAL
        // Inflates with this view as parent, so every id looked up below is a child; the lookups
        // must come after this call.
        inflate(activity, R.layout.view_trip_options, this)

        toolbar = findViewById(R.id.trip_options_toolbar)
        tripOptionsList = findViewById(R.id.trip_options_list)
        loadingContainer = findViewById(R.id.trip_options_loading_container)
        progressIndicator = findViewById(R.id.trip_options_loading_progress)
        loadingText = findViewById(R.id.trip_options_loading_text)

        originText = findViewById(R.id.trip_options_origin_text)
        destinationText = findViewById(R.id.trip_options_destination_text)
        departureTimeText = findViewById(R.id.trip_options_departure_time)

        // A default LinearLayoutManager lays the options out as a vertical list.
        tripOptionsList.layoutManager = LinearLayoutManager(activity)

        val colorGroup = colorUtils.getDefaultGroup()
        toolbar.setNavigationIcon(
            drawableUtils.wrapDrawable(R.drawable.ic_arrow_back_black_24dp)
                .tint(colorGroup.primary)
                .build()
        )
        toolbar.setTitleTextColor(colorGroup.primary)
        // The back arrow and title use the default group, but the three fields use a separate
        // group built from the white attribute.
        applyColors(colorUtils, drawableUtils)
    }

    private fun applyColors(
        themeColors: ThemeColors,
        drawableUtils: DrawableUtils,
    ) {
        // Primary from this group tints each icon and the field text, and secondary colors the
        // hints.
        var colorGroup = themeColors.buildColorGroup(themeColors.resolveColor(R.attr.rctl_white))

        // Each field repeats one pattern: tint the icon, size it by the
        // pudo_search_field_icon_bounds_side dimension, then attach it with setDrawables.
        var drawable = drawableUtils.wrapDrawable(R.drawable.ic_fieldicon_92)
            .tint(colorGroup.primary)
            .setBounds(R.dimen.pudo_search_field_icon_bounds_side)
            .build()
        originText.setDrawables(drawable)
        originText.setTextColor(colorGroup.primary)
        originText.setHintTextColor(colorGroup.secondary)

        drawable = drawableUtils.wrapDrawable(R.drawable.ic_fieldicon_91)
            .tint(colorGroup.primary)
            .setBounds(R.dimen.pudo_search_field_icon_bounds_side)
            .build()
        destinationText.setDrawables(drawable)
        destinationText.setTextColor(colorGroup.primary)
        destinationText.setHintTextColor(colorGroup.secondary)

        drawable = drawableUtils.wrapDrawable(R.drawable.ic_schedule_black_24dp)
            .tint(colorGroup.primary)
            .setBounds(R.dimen.pudo_search_field_icon_bounds_side)
            .build()
        departureTimeText.setDrawables(drawable)
        departureTimeText.setTextColor(colorGroup.primary)
        departureTimeText.setHintTextColor(colorGroup.secondary)
    }

    /**
     * Emits once for each tap on the toolbar navigation icon.
     */
    override fun clicks(): Observable<Unit> = toolbar.navigationClicks()

    /**
     * Subscribes at once, so the caller must keep the returned disposable and dispose it to stop
     * all seven field updates.
     */
    fun bind(viewModel: Observable<TripOptionsViewModel>): Disposable {
        // Every field binding below shares one upstream subscription.
        val viewModelPublisher = viewModel.share()
        val disposables = CompositeDisposable()

        // distinctUntilChanged skips writes when a field repeats; if two models differ only in
        // loadingText, only loadingText is set again. observeOn moves each write onto the main
        // thread, where views must be changed.
        viewModelPublisher.map(TripOptionsViewModel::originText)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { originText.text = it }
            .addTo(disposables)

        viewModelPublisher.map(TripOptionsViewModel::destinationText)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { destinationText.text = it }
            .addTo(disposables)

        viewModelPublisher.map(TripOptionsViewModel::departureTimeText)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { departureTimeText.text = it }
            .addTo(disposables)

        viewModelPublisher.map(TripOptionsViewModel::loadingText)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadingText.text = it }
            .addTo(disposables)

        // The Int goes straight into View.visibility, so the model must carry View visibility
        // constants such as VISIBLE or GONE.
        viewModelPublisher.map(TripOptionsViewModel::tripOptionsVisibility)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tripOptionsList.visibility = it }
            .addTo(disposables)

        viewModelPublisher.map(TripOptionsViewModel::loadingContainerVisibility)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadingContainer.visibility = it }
            .addTo(disposables)

        viewModelPublisher.map(TripOptionsViewModel::progressIndicatorVisibility)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { progressIndicator.visibility = it }
            .addTo(disposables)

        // Disposing this composite cancels every field subscription together.
        return disposables
    }

    /**
     * Each read builds a new click stream, and a view holds only one click listener, so a later
     * subscription replaces an earlier one.
     */
    val departureTimeTapped: Observable<Unit>
        get() = departureTimeText.clicks()

    /**
     * Merges both field taps into one stream, tagging origin taps PICKUP and destination taps
     * DROPOFF.
     */
    val pudoFieldTapped: Observable<PudoFieldType>
        get() = Observable.merge(
            originText.clicks().map { PudoFieldType.PICKUP },
            destinationText.clicks().map { PudoFieldType.DROPOFF }
        )

    /**
     * The list shows whatever rows the supplied adapter provides.
     */
    fun setAdapter(adapter: TripOptionsAdapter) {
        tripOptionsList.adapter = adapter
    }
}
