/*
 * Hosts the ride history screen: a vertical layout with a toolbar, a ride list, a progress bar and
 * a progress label. bind shares one view model stream across four subscriptions. Each subscription
 * maps out one field and applies it on the main thread. bind returns a CompositeDisposable holding
 * all four, so disposing it stops every update. Toolbar navigation clicks and adapter row taps are
 * exposed as streams.
 */
package com.ixnonia.android.rider.ridehistory

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import di.ScreenScope
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class RideHistoryView @Inject internal constructor(
        activity: PresenterActivity,
        private val adapter: RideHistoryAdapter,
        colorUtils: ThemeColors,
        drawableUtils: DrawableUtils
) : LinearLayout(activity), Clickable {

    private val toolbar: Toolbar
    private var recyclerView: RecyclerView
    private val progressBar: ProgressBar
    private val progressLabel: TextView

    /**
     * findViewById only works after View.inflate has filled this layout. The back icon and the
     * title share the default group's primary color.
     */
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_ride_history, this)
        toolbar = findViewById(R.id.toolbar)
        toolbar.title = resources.getString(R.string.ride_history)
        val tintColor = colorUtils.getDefaultGroup().primary
        toolbar.navigationIcon = drawableUtils
                .wrapDrawable(R.drawable.ic_navigate_back)
                .tint(tintColor)
                .build()
        toolbar.setTitleTextColor(tintColor)
        recyclerView = findViewById(R.id.rides_recycler)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        progressBar = findViewById(R.id.progress_bar)
        progressLabel = findViewById(R.id.progress_label)
    }

    /**
     * Exposes taps on the toolbar's navigation icon as the screen's click stream.
     */
    override fun clicks(): Observable<Unit> = toolbar.navigationClicks()

    /**
     * Each mapping runs before observeOn, so only the view setters move to the main thread.
     * refCount subscribes upstream once for all four subscribers and disconnects when the returned
     * disposable clears them.
     */
    fun bind(viewModel: Observable<RideHistoryViewModel>): Disposable = CompositeDisposable().apply {
        // replay(1): the model's states already held when the first mapping connects reach the later ones too.
        val live = viewModel.replay(1).refCount()

        live.map(ProgressBarVisibilityMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProgressBarVisibilityConsumer(progressBar))
                .addTo(this)

        live.map(ProgressLabelVisibilityMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProgressLabelVisibilityConsumer(progressLabel))
                .addTo(this)

        live.map(ProgressLabelTextMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProgressLabelTextConsumer(progressLabel))
                .addTo(this)

        live.map(RideItemsMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adapter.items = it }
                .addTo(this)
    }

    /**
     * Passes the adapter's tap stream through unchanged.
     */
    fun getOnRowTapped(): Observable<RideDetailLaunchInfo> = adapter.tapEvents
}
