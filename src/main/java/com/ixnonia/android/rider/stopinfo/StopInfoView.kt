/*
 * Binds the child views of a stop-info card and renders a StopInfoContainerViewModel into them,
 * and also serves as the view for a service alert indicator and a favorite button. bindViews must
 * run first, because it assigns the lateinit fields that every render method and click stream
 * reads. User input leaves as RxJava Observables: rxbinding click streams plus a debounced stream
 * of touch releases on the arrival list. Arrival rows are handed to the injected StopListAdapter,
 * and resetLayout returns the list and card to wrap-content height with vertical scrolling off.
 */
package com.ixnonia.android.rider.stopinfo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonView
import com.ixnonia.android.rider.favoritebutton.FavoriteButtonViewModel2
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoViewModel as ServiceAlertCheetoUiState
import com.ixnonia.android.rider.servicealertcheeto.ServiceAlertCheetoView
import com.ixnonia.android.rider.util.TextFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StopInfoView @Inject constructor(
    private val stopInfoAdapter: StopListAdapter,
    private val stringFormatUtils: TextFormatter
) : ServiceAlertCheetoView, FavoriteButtonView {
    /**
     * Lazy, so the bell click stream is built on first request, after bindViews has set
     * stopAlertBell; publish().refCount() shares one upstream click subscription among all current
     * subscribers.
     */
    private val stopAlertClicks: Lazy<Observable<Unit>> = lazy { createStopAlertClicks() }
    /**
     * The JvmName keeps this getter from clashing with the getBuyPassClicks() method on the JVM,
     * and each read builds a new clicks() observable.
     */
    private inline val buyPassClicks: Observable<Unit> @JvmName("buyPassIconClicks") get() = buyPassIcon.clicks()

    /**
     * Public so callers can reach the card, and it is assigned only in bindViews.
     */
    lateinit var cardView: CardView
    private lateinit var icon: ImageView
    private lateinit var name: TextView
    private lateinit var distance: TextView
    private lateinit var isClosest: TextView
    private lateinit var cheeseball: ImageView
    private lateinit var stopAlertBell: ImageView
    private lateinit var buyPassIcon: ImageView
    private lateinit var favoriteButton: LottieAnimationView
    private lateinit var arrivalPredictions: RecyclerView
    private lateinit var layoutManager: ArrivalsLayoutManager

    private val touchSubject = PublishSubject.create<Unit>()
    /**
     * The debounce emits only the last of a burst of releases once 50 ms pass without another, so
     * releases at 0 ms and 30 ms yield one emission at about 80 ms.
     */
    private val debouncedTouches = touchSubject.debounce(50L, TimeUnit.MILLISECONDS)

    private inline val stopAlertBellClicks: Observable<Unit>
        get() = stopAlertBell.clicks()

    override fun getTapEvents2(): Observable<Unit> = favoriteButton.clicks()

    // FavoriteButtonView
    override fun renderState(viewModel: FavoriteButtonViewModel2) {
        // Stops any running animation so the progress set below is not overwritten mid-play.
        favoriteButton.cancelAnimation()
        viewModel.initiallyFavorited?.let {
            // A null flag keeps the current frame; true jumps to the last frame (1.0), false to
            // the first (0.0).
            favoriteButton.progress = if (it) 1.0f else 0.0f
        }
        viewModel.direction?.let {
            favoriteButton.pauseAnimation()
            // Only the sign of direction is used, so -2.5 gives speed -1 and plays the animation
            // backward at normal rate, while 0 gives speed 0.
            favoriteButton.speed = it.sign
            favoriteButton.playAnimation()
        }
        favoriteButton.contentDescription = viewModel.contentDescription
    }

    // ServiceAlertCheetoView
    override fun getTapEvents(): Observable<Unit> {
        return cheeseball.clicks()
    }

    override fun render(viewModel: ServiceAlertCheetoUiState) {
        if (viewModel.visibility == View.VISIBLE) {
            // mutate() keeps the tint from reaching other views sharing this drawable's state; the
            // casts require the background to be a LayerDrawable whose layer 1 is a LayerDrawable
            // holding R.id.circle_fill.
            val background = cheeseball.background.mutate() as LayerDrawable
            val circle = background.getDrawable(1) as LayerDrawable
            val bgColor = circle.findDrawableByLayerId(R.id.circle_fill)
            bgColor.setTint(viewModel.backgroundColor)
            cheeseball.setImageResource(viewModel.icon)
            cheeseball.drawable.setTint(viewModel.foregroundColor)
        }

        // Visibility is applied in every case, but colors and icon change only when visible, so a
        // hidden indicator keeps its last look.
        cheeseball.visibility = viewModel.visibility
    }

    override fun renderDirection(direction: Int) {
        // direction is passed as a string resource id for the snackbar text.
        Snackbar.make(cardView, direction, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Bind and initialize all child views.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindViews(cardView: CardView) {
        // Every later method depends on these assignments; calling one before bindViews throws an
        // uninitialized-property error.
        this.cardView = cardView
        icon = cardView.findViewById(R.id.route_badge)
        name = cardView.findViewById(R.id.stop_name)
        distance = cardView.findViewById(R.id.stop_distance)
        isClosest = cardView.findViewById(R.id.stop_is_closest)
        cheeseball = cardView.findViewById(R.id.iv_serv_alert)
        stopAlertBell = cardView.findViewById(R.id.stop_alerts_bell_button)
        buyPassIcon = cardView.findViewById(R.id.stop_info_buy_icon)
        favoriteButton = cardView.findViewById(R.id.favorite_button)

        // On API 24 the favorite animation is rendered in software
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            favoriteButton.renderMode = RenderMode.SOFTWARE
        }

        arrivalPredictions = cardView.findViewById(R.id.arrival_predictions)
        arrivalPredictions.adapter = stopInfoAdapter
        layoutManager = ArrivalsLayoutManager(cardView.context)
        arrivalPredictions.layoutManager = layoutManager
        // No item animator, so replacing the rows does not animate.
        arrivalPredictions.itemAnimator = null
        // Report each touch release on the arrival list without consuming it
        arrivalPredictions.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    // Only ACTION_UP is reported; other actions fall through.
                    MotionEvent.ACTION_UP -> touchSubject.onNext(Unit)
                }

                // Returning false leaves the event with the list and its rows, so scrolling and
                // row taps still work.
                return false
            }
        })
    }

    /**
     * Render the input view model to view.
     */
    fun bindViewModel(viewModel: StopInfoContainerViewModel) {
        icon.drawable.setTint(viewModel.iconColor)
        name.text = viewModel.stopName
        distance.text = viewModel.distanceString
        isClosest.visibility = viewModel.isClosestVisibility
        // The whole row list is replaced on each bind.
        stopInfoAdapter.items = viewModel.arrivalRows
        stopAlertBell.setImageResource(viewModel.stopAlertBellIcon)
        // valueOf gives one color for every view state.
        stopAlertBell.imageTintList = ColorStateList.valueOf(viewModel.stopAlertIconColor)
        stopAlertBell.visibility = viewModel.stopAlertIconVisibility
        stopAlertBell.contentDescription = viewModel.stopAlertIconContentDescription
        buyPassIcon.visibility = viewModel.buyPassIconVisibility
    }

    fun resetLayout() {
        // Setting this false makes canScrollVertically() return false.
        layoutManager.scrollingEnabled = false

        // Returns to the first row before the list height goes back to wrap content.
        arrivalPredictions.scrollToPosition(0)
        arrivalPredictions.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        cardView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Returns the same shared debounced stream on every call.
     */
    fun getDebouncedTouches(): Observable<Unit> = debouncedTouches

    fun getStopAlertClicks(): Observable<Unit> = stopAlertClicks.value

    fun getBuyPassClicks(): Observable<Unit> = buyPassClicks

    /**
     * Each call builds a new click stream on the card.
     */
    fun getCardClicks(): Observable<Unit> = cardView.clicks()

    /**
     * The message text is resolved through the injected TextFormatter.
     */
    fun showErrorSnackbar() {
        Snackbar.make(
            cardView,
            stringFormatUtils.stringOf(R.string.errorMessage_unexpectedError),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun createStopAlertClicks(): Observable<Unit> =
        stopAlertBellClicks
            .publish()
            .refCount()

    // Linear layout manager whose scrolling can be switched off
    class ArrivalsLayoutManager(context: Context) : LinearLayoutManager(context) {
        var scrollingEnabled = true

        // Returning false makes the RecyclerView ignore vertical drags.
        override fun canScrollVertically(): Boolean {
            return scrollingEnabled
        }
    }
}
