/*
 * Shows the dashboard's bottom tab bar and a location permission card, and swaps the tab fragments
 * inside one holder. bindViewModel splits a DashboardViewModel2 stream into one subscription per
 * property, each reading a value through a small mapper object and writing it to a view, while
 * setSelectedTab hides and shows fragments found by tag. Taps flow the other way: the navigation
 * listener calls onTabItemSelected, which emits on one of two subjects, and the card button's
 * clicks are exposed as a stream. The locked flag is written from the bound stream and read on
 * each tap, so tap handling follows the latest bound state.
 */
package com.ixnonia.android.rider.dashboard

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding4.view.clicks
import androidx.core.view.MenuItemCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import com.google.android.material.snackbar.Snackbar
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.dashboard.me.MeFragment
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandFragment
import com.ixnonia.android.rider.dashboard.routes.RoutesFragment
import com.ixnonia.android.rider.dashboard.search.SearchFragment
import com.ixnonia.android.rider.dashboard.settings.SettingsFragment
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Screen-scoped, injected view that inflates its own layout; its Clickable stream never emits, so
 * callers use the tab and button streams below instead.
 */
@ScreenScope
class DashboardTabsView @Inject constructor(
    activity: PresenterActivity,
    private val fragmentManager: FragmentManager,
    colorUtils: ThemeColors,
    private val stringFormatUtils: TextFormatter
) : LinearLayout(activity), Clickable {

    /**
     * Each tag is both a Tab's route and the tag passed to add, so the findFragmentByTag getters
     * find fragments that setSelectedTab added earlier.
     */
    companion object {
        private const val ROUTES_TAG = "routes"
        private const val ONDEMAND_TAG = "ondemand"
        private const val SEARCH_TAG = "search"
        private const val ME_TAG = "me"
        private const val SETTINGS_TAG = "settings"
    }

    /**
     * Links each bottom navigation menu item id to the tag of the fragment that tab shows.
     */
    enum class Tab(@IdRes val resId: Int, val route: String) {
        ROUTES(
            resId = R.id.nav_tab_routes,
            route = ROUTES_TAG
        ),
        ONDEMAND(R.id.nav_tab_ondemand, ONDEMAND_TAG),
        SEARCH(R.id.nav_tab_search, SEARCH_TAG),
        ME(R.id.nav_tab_me, ME_TAG),
        SETTINGS(R.id.nav_tab_settings, SETTINGS_TAG);

        companion object {
            /**
             * Unknown ids give null; for example, a menu id outside these five makes
             * onTabItemSelected emit nothing, though it still accepts the tap while locked is
             * true.
             */
            fun fromResId(@IdRes resId: Int): Tab? = when (resId) {
                ROUTES.resId -> ROUTES
                ONDEMAND.resId -> ONDEMAND
                ME.resId -> ME
                SEARCH.resId -> SEARCH
                SETTINGS.resId -> SETTINGS
                else -> null
            }
        }
    }

    /**
     * Holds the latest allowTabSelection value, written both by the TabLockedMapper subscription
     * and by setSelectedTab; while true any tab tap is accepted, while false only ROUTES is.
     */
    private var locked = false
    /**
     * Only the error dialog is kept here, so a second showErrorDialog call closes the first;
     * confirmation dialogs are not stored.
     */
    private var dialog: AlertDialog? = null
    /**
     * PublishSubjects do not replay, so an observer that subscribes after a tap misses it.
     */
    private val tabSelectedSubject = PublishSubject.create<Tab>()
    private val invalidTabSubject = PublishSubject.create<Unit>()
    /**
     * Kept as one instance so setSelectedTab can detach the listener and reattach the same one.
     */
    private val onItemSelectedListener = DashboardScreenCallback(this)

    // The layout has to be inflated before the views below are looked up.
    init {
        orientation = VERTICAL
        inflate(activity, R.layout.view_dashboard_tabs, this)
    }

    private val locationPermissionButton: Button = findViewById(R.id.button_action)
    private val titleText: TextView = findViewById(R.id.text_card_title)
    private val subtitleText: TextView = findViewById(R.id.text_card_description)
    private val iconView: ImageView = findViewById(R.id.image_card)
    private val locationPermissionCard: CardView = findViewById(R.id.card_location_permission)

    // Track the ME tab's notification dot view so data can be added to it as needed.
    private val bottomNavigation: BottomNavigationView = findViewById(R.id.bottom_navigation)
    /**
     * Stays null when the navigation bar's children do not match the casts below; the badge
     * bindings then do nothing because they go through ?..
     */
    private var meTabBadge: View? = null

    init {
        bottomNavigation.setOnItemSelectedListener(onItemSelectedListener)

        // Tint tab icons and text with the accent color group
        val accentColor = colorUtils.resolveColor(R.attr.colorAccent)
        // The primary color marks the checked tab and the disabled color the others, applied to
        // both icons and labels.
        val colorGroup = colorUtils.buildColorGroup(accentColor)
        val stateList = createTabTintList(colorGroup.primary, colorGroup.disabled)
        bottomNavigation.itemIconTintList = stateList
        bottomNavigation.itemTextColor = stateList

        // Hide the on-demand tab
        bottomNavigation.menu.removeItem(Tab.ONDEMAND.resId)

        // Add badge notification to ME tab
        val navigationView = bottomNavigation.getChildAt(0)
        // Tab.ME.ordinal is 3, so the fourth child of the menu view is taken as the ME item; if
        // either cast fails, no badge is added.
        val bottomNavigationItemView =
            (navigationView as? NavigationBarMenuView)?.getChildAt(Tab.ME.ordinal)
        (bottomNavigationItemView as? NavigationBarItemView)?.let {
            // The badge layout is inflated into the item view, which sits inside this view, so
            // findViewById on this view then finds the badge.
            inflate(activity, R.layout.view_dashboard_tabs_badge, it)
            meTabBadge = findViewById(R.id.badge_me_tab)
        }
    }

    // Binds the view model to the tabs, the ME tab badge and the location permission card.
    fun bindViewModel(viewModel: Observable<DashboardViewModel2>): Disposable {
        // Every subscription goes into one CompositeDisposable, so disposing the returned value
        // stops all bindings. Each stream drops repeated values with distinctUntilChanged and
        // delivers on the main thread, so views are touched only on a real change and only on the
        // UI thread.
        return CompositeDisposable().apply {
            // Uses TabStateListMapper as a key rather than map, so setSelectedTab receives the
            // whole view model, but only when selectedTab or allowTabSelection changes; two models
            // with the same tab and flag run it once.
            viewModel
                .distinctUntilChanged(TabStateListMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { setSelectedTab(it) }
                .addTo(this)

            // Writes locked as well; this subscription and the one above both set it from the same
            // allowTabSelection value.
            viewModel
                .map(TabLockedMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { locked ->
                    this@DashboardTabsView.locked = locked
                }
                .addTo(this)

            // The value is applied directly as a View visibility; a null badge view skips it.
            viewModel
                .map(MeBadgeVisibilityMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { visibility ->
                    meTabBadge?.visibility = visibility
                }
                .addTo(this)

            // ColorStateList.valueOf gives one color for every state, so the badge tint ignores
            // checked and pressed states.
            viewModel
                .map(MeBadgeColorMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { color ->
                    meTabBadge?.backgroundTintList = ColorStateList.valueOf(color)
                }
                .addTo(this)

            // Sets the accessibility description of the ME menu item.
            viewModel
                .map(MeTabTitleMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { title ->
                    MenuItemCompat.setContentDescription(
                        bottomNavigation.menu.findItem(Tab.ME.resId),
                        title
                    )
                }
                .addTo(this)

            // The next five subscriptions drive the location permission card, each pairing a
            // mapper object with a consumer bound to one of the card's views.
            viewModel
                .map(TitleMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(TitleConsumer(titleText))
                .addTo(this)

            viewModel
                .map(SubtitleMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(SubtitleConsumer(subtitleText))
                .addTo(this)

            viewModel
                .map(ButtonTextMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ButtonTextConsumer(locationPermissionButton))
                .addTo(this)

            viewModel
                .map(IconResourceMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(IconResourceConsumer(iconView))
                .addTo(this)

            viewModel
                .map(CardVisibilityMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(CardVisibilityConsumer(locationPermissionCard))
                .addTo(this)

            // The ?.let skips the update whenever the menu holds no ONDEMAND item.
            viewModel
                .map(OnDemandTabTitleMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { title ->
                    bottomNavigation.menu.findItem(Tab.ONDEMAND.resId)?.let {
                        it.setTitle(title)
                    }
                }
                .addTo(this)

            viewModel
                .map(OnDemandTabDescriptionMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { description ->
                    // setContentDescription(CharSequence) was added in API 26.
                    bottomNavigation.menu.findItem(Tab.ONDEMAND.resId)?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            MenuItemBindings.setContentDescription(it, description)
                        } else {
                            MenuItemCompat.setContentDescription(it, description)
                        }
                    }
                }
                .addTo(this)
        }
    }

    /**
     * Never emits and never completes; taps reach callers through the tab and button streams
     * instead.
     */
    override fun clicks(): Observable<Unit> {
        return Observable.never()
    }

    /**
     * Each read builds a new click stream on the card's button.
     */
    val locationPermissionCardButtonTapped: Observable<Unit>
        get() = locationPermissionButton.clicks()

    /**
     * Emits Unit each time onTabItemSelected refuses a tap.
     */
    val onInvalidTabSelected: Observable<Unit>
        get() = invalidTabSubject

    /**
     * Emits the tapped Tab when onTabItemSelected accepts it; the fragment switch itself happens
     * only in setSelectedTab.
     */
    val onSelectedTabChanged: Observable<Tab>
        get() = tabSelectedSubject

    /**
     * Shows the disabled tab message for a long duration, anchored to this view.
     */
    fun showSnackbar() {
        Snackbar.make(
            this@DashboardTabsView,
            resources.getText(R.string.dashboard_disabled_tab_message),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Any previous error dialog is dismissed first. The message formats the location search error
     * string with the generic error text; OK runs onDone before closing, and closing the dialog
     * any other way does not call onDone.
     */
    fun showErrorDialog(onDone: () -> Unit) {
        dialog?.dismiss()
        val genericErrorMessage = stringFormatUtils.stringOf(R.string.common_generic_error_message)
        dialog = AlertDialog.Builder(context).apply {
            setTitle(R.string.dashboard_location_search_error_title)
            setMessage(stringFormatUtils.formatString(R.string.dashboard_location_search_error, genericErrorMessage))
            setPositiveButton(R.string.common_ok) { dialogInterface, _ ->
                onDone()
                dialogInterface.dismiss()
            }
        }.show()
    }

    /**
     * Each subscription builds and shows a new dialog: subscribeOn makes Single.create run on the
     * main thread, so the dialog is built on the UI thread, and SingleObserveOn delivers the
     * answer on the main thread too.
     */
    fun confirmDestination(destinationName: String): Single<Boolean> {
        return SingleObserveOn(
            Single.create<Boolean> { emitter ->
                showConfirmationDialog(destinationName, emitter)
            }
                .subscribeOn(AndroidSchedulers.mainThread()),
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Maps the answer onto the emitter: yes gives true, no or cancel gives false, and any other
     * button id is ignored. Only the first onSuccess reaches the subscriber.
     */
    private fun showConfirmationDialog(destinationName: String, emitter: SingleEmitter<Boolean>) =
        AlertDialog.Builder(context).apply {
            val cb = { dialog: DialogInterface, which: Int ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> emitter.onSuccess(true)
                    DialogInterface.BUTTON_NEGATIVE -> emitter.onSuccess(false)
                    else -> Unit
                }
            }
            setTitle(R.string.dashboard_transit_assist_dialog_title)
            setMessage(resources.getString(R.string.dashboard_transit_assist_dialog_message, destinationName))
            setPositiveButton(android.R.string.yes, cb)
            setNegativeButton(android.R.string.no, cb)
            setOnCancelListener { emitter.onSuccess(false) }
        }.show()

    /**
     * Forwards the result to the routes fragment's presenter; nothing happens if that fragment has
     * not been added or has no presenter.
     */
    fun setActivityResultDataForRoutesTab(data: Intent) {
        getRoutesFragment()?.presenter?.handleActivityResult(data)
    }

    /**
     * Each getter looks up a fragment by its tab's tag and returns null when it is absent or of
     * another type.
     */
    private fun getMeFragment(): MeFragment? =
        fragmentManager.findFragmentByTag(Tab.ME.route) as? MeFragment

    private fun getOnDemandFragment(): OnDemandFragment? =
        fragmentManager.findFragmentByTag(Tab.ONDEMAND.route) as? OnDemandFragment

    private fun getRoutesFragment(): RoutesFragment? =
        fragmentManager.findFragmentByTag(Tab.ROUTES.route) as? RoutesFragment

    private fun getSearchFragment(): SearchFragment? =
        fragmentManager.findFragmentByTag(Tab.SEARCH.route) as? SearchFragment

    private fun getSettingsFragment(): SettingsFragment? =
        fragmentManager.findFragmentByTag(Tab.SETTINGS.route) as? SettingsFragment

    /**
     * A ColorStateList uses the first spec that matches, and the negative id matches when a state
     * is absent: a checked item gets checked, every other item gets unChecked.
     */
    private fun createTabTintList(@ColorInt checked: Int, @ColorInt unChecked: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val color = intArrayOf(checked, unChecked)
        return ColorStateList(states, color)
    }

    /**
     * Applies a tab only when allowTabSelection is true or the tab is ROUTES. For example, with
     * allowTabSelection false and selectedTab SEARCH nothing changes, while ROUTES is always
     * selected and shown.
     */
    private fun setSelectedTab(viewModel: DashboardViewModel2) {
        locked = viewModel.allowTabSelection
        val tab = viewModel.selectedTab

        // Only switch tabs when tab selection is allowed, except for the routes tab
        if (locked || tab == Tab.ROUTES) {
            // clear the listener to avoid recursive looping
            bottomNavigation.setOnItemSelectedListener(null)

            bottomNavigation.selectedItemId = tab.resId
            bottomNavigation.setOnItemSelectedListener(onItemSelectedListener)
            // Hides the other four fragments and shows the chosen one, adding it with its tag the
            // first time, so only one fragment is visible in the holder and fragments are reused
            // rather than recreated.
            fragmentManager.beginTransaction().apply {
                when (tab) {
                    Tab.ROUTES -> {
                        getOnDemandFragment()?.let(this::hide)
                        getMeFragment()?.let(this::hide)
                        getSearchFragment()?.let(this::hide)
                        getSettingsFragment()?.let(this::hide)

                        // show returns the transaction, so add runs only when no fragment with
                        // this tag exists yet.
                        getRoutesFragment()?.let(this::show)
                            ?: add(
                                R.id.dashboard_fragment_holder,
                                RoutesFragment(),
                                Tab.ROUTES.route,
                            )
                    }
                    Tab.ONDEMAND -> {
                        getRoutesFragment()?.let(this::hide)
                        getMeFragment()?.let(this::hide)
                        getSearchFragment()?.let(this::hide)
                        getSettingsFragment()?.let(this::hide)

                        getOnDemandFragment()?.let(this::show)
                            ?: add(
                                R.id.dashboard_fragment_holder,
                                OnDemandFragment(),
                                Tab.ONDEMAND.route,
                            )
                    }
                    Tab.SEARCH -> {
                        getRoutesFragment()?.let(this::hide)
                        getOnDemandFragment()?.let(this::hide)
                        getMeFragment()?.let(this::hide)
                        getSettingsFragment()?.let(this::hide)

                        getSearchFragment()?.let(this::show)
                            ?: add(
                                R.id.dashboard_fragment_holder,
                                SearchFragment(),
                                Tab.SEARCH.route,
                            )
                    }
                    Tab.ME -> {
                        getRoutesFragment()?.let(this::hide)
                        getOnDemandFragment()?.let(this::hide)
                        getSearchFragment()?.let(this::hide)
                        getSettingsFragment()?.let(this::hide)

                        getMeFragment()?.let(this::show)
                            ?: add(
                                R.id.dashboard_fragment_holder,
                                MeFragment(),
                                Tab.ME.route,
                            )
                    }
                    Tab.SETTINGS -> {
                        getRoutesFragment()?.let(this::hide)
                        getOnDemandFragment()?.let(this::hide)
                        getSearchFragment()?.let(this::hide)
                        getMeFragment()?.let(this::hide)

                        getSettingsFragment()?.let(this::show)
                            ?: add(
                                R.id.dashboard_fragment_holder,
                                SettingsFragment(),
                                Tab.SETTINGS.route,
                            )
                    }
                }
                // commit schedules the transaction rather than running it at once, so a tag lookup
                // straight after may not find a newly added fragment yet.
                commit()
            }
        }
    }

    /**
     * Returning true lets the bar mark the item selected; false keeps the current selection and
     * reports the refusal on invalidTabSubject. With locked false, only a ROUTES tap is accepted.
     */
    private fun onTabItemSelected(item: MenuItem): Boolean {
        val tab = Tab.fromResId(item.itemId)
        return if (locked || tab == Tab.ROUTES) {
            tab?.let { tabSelectedSubject.onNext(it) }
            true
        } else {
            invalidTabSubject.onNext(Unit)
            false
        }
    }

    /**
     * Forwards bar selections to onTabItemSelected; one instance lives in onItemSelectedListener
     * so it can be detached and reattached.
     */
    private class DashboardScreenCallback(
        private val tabsView: DashboardTabsView
    ) : (MenuItem) -> Boolean {
        override fun invoke(item: MenuItem) = tabsView.onTabItemSelected(item)
    }
}
