/*
 * Builds the ride setup screen: pickup and dropoff fields, a passenger count dropdown, bicycle and
 * wheelchair switches, an announcements banner, a book button and an embedded Google map. The map
 * carries floating pickup and dropoff marker views, region overlays and agency stop markers. The
 * constructor inflates the layout, finds the child views, builds the field icons and registers map
 * listeners once the map is ready. bindViewModel then drives the widgets from a stream of view
 * model states: each field is mapped, usually deduplicated, and applied on the main thread, and
 * one disposable comes back for the caller to dispose. User actions flow out through the public
 * Observable properties, some fed by private subjects that map listeners and the location bottom
 * sheet push into.
 */
package com.ixnonia.android.rider.rideconfig

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.itemClickEvents
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.data.RegionsAndBounds
import com.ixnonia.android.rider.rideconfig.MapBounds as RideConfigMapBounds
import com.ixnonia.android.rider.extensions.setDrawables
import com.ixnonia.android.rider.extensions.setDrawablesWithIntrinsicBounds
import com.ixnonia.android.rider.pudosearch.PudoSearchParams.PudoFieldType
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.Optional
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.findFragment
import com.ixnonia.android.rider.util.mapNonNull as mapNotNull
import com.ixnonia.android.rider.views.PudoMarkerView
import com.ixnonia.android.rider.views.TwoLineButton
import com.ixnonia.android.rider.views.map.TappableMapFragment
import regions.RegionOverlay as RegionLayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import com.google.maps.android.collections.MarkerManager as MapMarkerManager
import di.ScreenScope

/**
 * Screen-scoped view that is injected with the hosting activity, which serves as its Context and
 * is used to look up the map fragment. The constructor takes injected dependencies instead of the
 * standard View constructor signature, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
@ScreenScope
class RideConfigView @Inject constructor(
    activity: PresenterActivity,
    private val colorUtils: ThemeColors,
    private val drawableUtils: DrawableUtils,
) : CoordinatorLayout(activity), Clickable {

    /**
     * Child views are resolved once in init from the inflated layout; these vals are assigned
     * there, so nothing may read them before init has run.
     */
    private val toolbar: Toolbar
    private val pickupField: TextView
    private val dropoffField: TextView
    private val passengerLayout: TextInputLayout
    private val passengerField: AutoCompleteTextView
    private val bicycleRequiredRow: View
    private val wheelchairRequiredRow: View
    private val bicycleRequiredSwitch: SwitchMaterial
    private val wheelchairRequiredSwitch: SwitchMaterial
    private val announcementsText: TextView
    private val pickupMarkerView: PudoMarkerView
    private val dropoffMarkerView: PudoMarkerView
    private val bookRideButton: TwoLineButton
    private val mapFragment: TappableMapFragment
    private val pudoInfoText: TextView

    /**
     * Created inside the withMap callback registered in init, so they stay uninitialized until the
     * map is ready; every method that touches them does so from within a withMap callback.
     */
    private lateinit var markerManager: MapMarkerManager
    private lateinit var markerCollection: MapMarkerManager.Collection
    /**
     * Marker for the selected agency address, replaced on each setSelectedAgencyAddressMarker
     * call; null until one has been added.
     */
    private var pickupMarker: Marker? = null

    /**
     * Each field icon has two layers, a base underneath and an icon above, combined in
     * setUpToolbarIcons. bindViewModel tints the layers separately, so they must be built in init
     * before the first view model state arrives.
     */
    private lateinit var pickupIconBase: Drawable
    private lateinit var dropoffIconBase: Drawable
    private lateinit var pickupIcon: Drawable
    private lateinit var dropoffIcon: Drawable

    /**
     * Overlays currently on the map; setRegionOverlays removes these before adding a new set, and
     * clearOverlays empties the list.
     */
    private var regionOverlays = emptyList<RegionLayer>()
    /**
     * Agency stop markers currently shown, each tagged with its AgencyAddress so
     * setAgencyAddressMarkers can match and reuse them.
     */
    private var agencyMarkers: List<Marker> = emptyList()

    /**
     * Colors and dimensions are resolved while the object is constructed. Property initializers
     * run in declaration order before the init block below, so these values are ready when
     * setUpToolbarIcons runs.
     */
    private val primaryColor = colorUtils.resolveColor(2131034182)
    /**
     * Color group derived from the primary color; its primary entry tints the upper icon layers
     * until a view model supplies contrasting colors.
     */
    private val pickupColorGroup = colorUtils.buildColorGroup(primaryColor)
    private val textColorGroup = colorUtils.groupForResource(2131034257)
    private val dimmingColor = colorUtils.resolveColor(2131035313)
    private val strokeColor = colorUtils.resolveColor(android.R.color.white)
    private val strokeWidth = resources.getDimensionPixelSize(2131100509)
    private val cameraPadding = resources.getDimensionPixelSize(2131100507)
    /**
     * Zoom that setMapBounds uses when the bounds collapse to a single point.
     */
    private val defaultZoom = 13f
    /**
     * Both dialogs are created lazily on first use and then reused; clearOverlays dismisses them
     * without discarding them.
     */
    private var alertDialog: AlertDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Each PublishSubject stays private and is exposed only as a plain Observable, so outside code
     * can subscribe but not emit. Subscribers only see events emitted after they subscribe,
     * because nothing is replayed.
     */
    private val pickupDropoffLocationSubject = PublishSubject.create<RideLocation>()
    private val pickupDropoffLocations: Observable<RideLocation> = pickupDropoffLocationSubject

    /**
     * Emits the location when the enabled set-as-pickup button in the bottom sheet is tapped.
     */
    private val setAsPickupSubject = PublishSubject.create<RideLocation>()
    private val setAsPickupObservable: Observable<RideLocation> = setAsPickupSubject

    private val setAsDropoffSubject = PublishSubject.create<RideLocation>()
    private val setAsDropoffObservable: Observable<RideLocation> = setAsDropoffSubject

    /**
     * Emits whenever the selected-location bottom sheet is dismissed, including after a button
     * tap, because the buttons dismiss the sheet themselves.
     */
    private val dismissSubject = PublishSubject.create<Unit>()
    private val dismissObservable: Observable<Unit> = dismissSubject

    /**
     * Emits the visible region each time the camera comes to rest.
     */
    private val mapBoundsSubject = PublishSubject.create<LatLngBounds>()
    private val mapBoundsObservable: Observable<LatLngBounds> = mapBoundsSubject

    /**
     * Both start at 0,0 until the view model supplies positions; updateMarkerAnchors projects
     * whatever is stored here.
     */
    private var pickupLatLng: LatLng = LatLng(0.0, 0.0)
    private var dropoffLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Backs the passenger dropdown. Its items are replaced wholesale from the view model and read
     * back by position in passengerCountSelected.
     */
    private val passengerCountAdapter: ArrayAdapter<Int> =
        ArrayAdapter(context, android.R.layout.simple_list_item_1)

    init {
        // Inflates into this layout itself, so the findViewById calls below search the inflated
        // children. The map fragment is looked up through the activity instead, because fragments
        // are not views.
        View.inflate(activity, 2131427498, this)
        toolbar = findViewById(2131231787)
        pickupField = findViewById(2131231518)
        dropoffField = findViewById(2131231515)
        passengerLayout = findViewById(2131231425)
        passengerField = findViewById(2131231426)
        bicycleRequiredRow = findViewById(2131231513)
        wheelchairRequiredRow = findViewById(2131231863)
        wheelchairRequiredSwitch = findViewById(2131231864)
        bicycleRequiredSwitch = findViewById(2131230880)
        announcementsText = findViewById(2131231512)
        pickupMarkerView = findViewById(2131231519)
        dropoffMarkerView = findViewById(2131231516)
        bookRideButton = findViewById(2131231514)
        mapFragment = activity.findFragment(2131231517) as TappableMapFragment
        pudoInfoText = findViewById(2131231520)

        passengerField.setAdapter(passengerCountAdapter)
        // Taps on the info text are consumed without any action
        pudoInfoText.setOnClickListener { }
        // Sets an initial navigation icon tint; bindViewModel later retints it from serviceColor.
        setNavigationIconColor(colorUtils.resolveColor(2131034184))
        // Must run before bindViewModel, which tints the lateinit icon drawables built here.
        setUpToolbarIcons(drawableUtils)
        // Middle ellipsis keeps both the start and the end of a long subtitle visible.
        bookRideButton.subtitle.ellipsize = TextUtils.TruncateAt.MIDDLE

        val horizontalPadding = resources.getDimensionPixelSize(2131100504)
        val topPadding = resources.getDimensionPixelSize(2131100505)
        val bottomPadding = resources.getDimensionPixelSize(2131100503)
        val maxZoomLevel = resources.getInteger(2131296326)
        // Padding moves the map's effective center and its controls inward; one horizontal value
        // is used for both sides, while top and bottom differ.
        mapFragment.setMapPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        // Listeners are registered once the map is available. A tap on a point of interest becomes
        // a Poi ride location on pickupDropoffLocationTapped.
        mapFragment.withMap { googleMap: GoogleMap ->
            googleMap.setOnPoiClickListener {
                pickupDropoffLocationSubject.onNext(RideLocation.Poi(it))
            }
            googleMap.setMaxZoomPreference(maxZoomLevel.toFloat())
            // The marker views are ordinary views layered over the map, so they are repositioned
            // on every camera move to stay on their coordinates.
            googleMap.setOnCameraMoveListener { updateMarkerAnchors(googleMap) }
            // On idle, the settled visible bounds are published and the anchors are corrected once
            // more.
            googleMap.setOnCameraIdleListener {
                mapBoundsSubject.onNext(googleMap.projection.visibleRegion.latLngBounds)
                updateMarkerAnchors(googleMap)
            }
            // The marker views are made visible only after the map has loaded, once their anchors
            // have been set from its projection.
            googleMap.setOnMapLoadedCallback {
                updateMarkerAnchors(googleMap)
                pickupMarkerView.visibility = View.VISIBLE
                dropoffMarkerView.visibility = View.VISIBLE
            }
            // Markers go through a manager collection so that the click listener below covers only
            // the markers in this collection.
            markerManager = MapMarkerManager(googleMap)
            markerCollection = markerManager.newCollection()
            markerCollection.setOnMarkerClickListener { marker ->
                val tag = marker.tag
                // Only markers tagged with an AgencyAddress produce an event. Returning true
                // consumes every click in the collection, so the map's default reaction of
                // centering on the marker and opening its info window is skipped.
                if (tag is AgencyAddress) {
                    pickupDropoffLocationSubject.onNext(RideLocation.AgencyStop(tag))
                }
                true
            }
        }
        // Disables the location layer. setRegionOverlays with no argument removes any current
        // overlays and leaves the list empty.
        mapFragment.setMyLocationEnabled(false)
        setRegionOverlays()
    }

    /**
     * Clickable's clicks are the toolbar's navigation icon taps.
     */
    override fun clicks(): Observable<Unit> = toolbar.navigationClicks()

    /**
     * Subscribes each widget to one field of the view model stream and returns a
     * CompositeDisposable that holds every subscription; disposing it unbinds the screen. Calling
     * this again without disposing the earlier result leaves two sets of subscribers writing to
     * the same views.
     */
    fun bindViewModel(viewModel: Observable<RideConfigViewModel>): Disposable {
        // replay(1) with refCount() shares one upstream subscription across the many subscribers
        // below. It connects on the first subscribe, and later subscribers are replayed the
        // latest item, so none of them misses the current state. It disconnects when all are
        // disposed.
        val shared = viewModel.replay(1).refCount()

        val compositeDisposable = CompositeDisposable()

        // Each block follows one pattern: project a field, drop repeated values, switch to the
        // main thread, apply the value, and add the subscription to the composite.
        shared.map { it.toolbarTitle }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { toolbar.title = it }.addTo(compositeDisposable)

        // serviceColor drives both the navigation icon here and the pickup marker tint further
        // down.
        shared.map { it.serviceColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { i: Int -> setNavigationIconColor(i) }.addTo(compositeDisposable)

        shared.map { it.pickupText }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickupField.text = it }.addTo(compositeDisposable)

        shared.map { it.dropoffText }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dropoffField.text = it }.addTo(compositeDisposable)

        // The color and contrasting-color fields tint the lower and upper layers of the field
        // icons built in setUpToolbarIcons.
        shared.map { it.pickupIconColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickupIconBase.setTint(it) }.addTo(compositeDisposable)

        shared.map { it.pickupIconContrastingColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickupIcon.setTint(it) }.addTo(compositeDisposable)

        shared.map { it.dropoffIconColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dropoffIconBase.setTint(it) }.addTo(compositeDisposable)

        shared.map { it.dropoffIconContrastingColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dropoffIcon.setTint(it) }.addTo(compositeDisposable)

        shared.map { it.pickupMarkerText }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickupMarkerView.setText(it) }.addTo(compositeDisposable)

        shared.map { it.pickupMarkerContentDescription }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickupMarkerView.setContentDescription(it) }.addTo(compositeDisposable)

        shared.map { it.serviceColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickupMarkerView.setTint(it) }.addTo(compositeDisposable)

        shared.map { it.serviceContrastingColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickupMarkerView.setTextColor(it) }.addTo(compositeDisposable)

        shared.map { it.pickupMarkerContentDescription }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickupMarkerView.contentDescription = it }.addTo(compositeDisposable)

        shared.map { it.dropoffMarkerText }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dropoffMarkerView.setText(it) }.addTo(compositeDisposable)

        shared.map { it.dropoffMarkerContentDescription }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dropoffMarkerView.setContentDescription(it) }.addTo(compositeDisposable)

        shared.map { it.dropoffMarkerColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dropoffMarkerView.setTint(it) }
            .addTo(compositeDisposable)

        shared.map { it.dropoffMarkerContrastingColor }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dropoffMarkerView.setTextColor(it) }
            .addTo(compositeDisposable)

        shared.map { it.dropoffMarkerContentDescription }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dropoffMarkerView.contentDescription = it }
            .addTo(compositeDisposable)

        // Passing false as the filter flag updates the text without running the adapter's filter
        // on this programmatic change.
        shared.map { it.passengerCountText }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text: String -> passengerField.setText(text, false) }
            .addTo(compositeDisposable)

        shared.map { it.passengerCountIcon }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { passengerLayout.startIconDrawable = it }
            .addTo(compositeDisposable)

        // The visibility fields are applied directly as View visibility constants.
        shared.map { it.wheelchairRequiredSwitchVisibility }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { wheelchairRequiredRow.visibility = it }
            .addTo(compositeDisposable)

        shared.map { it.wheelChairRequired }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { wheelchairRequiredSwitch.isChecked = it }
            .addTo(compositeDisposable)

        shared.map { it.wheelchairRequiredContentDescription }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { wheelchairRequiredRow.contentDescription = it }
            .addTo(compositeDisposable)

        shared.map { it.bicycleRequiredSwitchVisibility }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bicycleRequiredRow.visibility = it }
            .addTo(compositeDisposable)

        shared.map { it.bicycleRequired }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bicycleRequiredSwitch.isChecked = it }
            .addTo(compositeDisposable)

        shared.map { it.bicycleRequiredContentDescription }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bicycleRequiredRow.contentDescription = it }
            .addTo(compositeDisposable)

        shared.map { it.bookRideButtonViewModel }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setBookRideButtonViewModel(it) }
            .addTo(compositeDisposable)

        shared.map { it.serviceStatusText }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pudoInfoText.text = it }
            .addTo(compositeDisposable)

        shared.map { it.serviceStatusVisibility }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pudoInfoText.visibility = it }
            .addTo(compositeDisposable)

        // The announcement streams skip distinctUntilChanged, so every state reapplies these
        // values even when they are unchanged.
        shared.map { it.serviceAnnouncementCheetoVisibility }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { announcementsText.visibility = it }
            .addTo(compositeDisposable)

        shared.map { it.serviceAnnouncementCheetoText }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { announcementsText.text = it }
            .addTo(compositeDisposable)

        shared.map { it.serviceAnnouncementCheetoBackgroundColor }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // mutate gives this view its own drawable state, so the color change does not
                // reach other views that share the background. The casts expect a RippleDrawable
                // whose layer 1 is a GradientDrawable and throw if the background is built
                // differently.
                val background = announcementsText.background.mutate() as RippleDrawable
                (background.getDrawable(1) as GradientDrawable).setColor(it)
            }.addTo(compositeDisposable)

        shared.map { it.serviceAnnouncementCheetoForegroundColor }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                announcementsText.setTextColor(it)
                // Only the start compound drawable is tinted; if there is none, the safe call
                // skips it.
                announcementsText.compoundDrawables[0]?.setTint(it)
            }.addTo(compositeDisposable)

        // setAgencyAddressMarkers reuses markers whose tag matches instead of recreating them on
        // each state.
        shared.map { it.agencyAddressMarkers }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setAgencyAddressMarkers(it) }
            .addTo(compositeDisposable)

        // combineLatest waits until a non-null bounds value and a layout change have both arrived.
        // The camera is therefore first moved only after the map view has been laid out and
        // setMapBounds can read its size; the layout value itself is discarded.
        Observable.combineLatest(
            shared.mapNotNull { it.mapBounds },
            mapFragment.layoutChanges,
            BiFunction<RideConfigMapBounds, Any, RideConfigMapBounds> { mapBounds, _ -> mapBounds }
        )
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setMapBounds(it) }
            .addTo(compositeDisposable)

        // mapNotNull drops states with no pickup position, so the last applied position stays in
        // place.
        shared.mapNotNull { it.pickupLatLng }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setPickupLatLng(it) }
            .addTo(compositeDisposable)

        shared.mapNotNull { it.dropoffLatLng }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setDropoffLatLng(it) }
            .addTo(compositeDisposable)

        // Not deduplicated, so each state removes and re-adds the selected marker.
        shared.map { it.selectedAgencyAddressMarker }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setSelectedAgencyAddressMarker(it) }
            .addTo(compositeDisposable)

        shared.mapNotNull { it.serviceRegion }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setServiceRegion(it) }
            .addTo(compositeDisposable)

        // Each state that carries a selected location reopens the sheet, since repeats are not
        // filtered out.
        shared.mapNotNull { it.selectedPudoLocation }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showSelectedLocationSheet(it) }
            .addTo(compositeDisposable)

        shared.map { it.showElectionInfoButton }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mapFragment.isMapToolbarEnabled = it }
            .addTo(compositeDisposable)

        shared.map { it.passengerCountOptions }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The adapter is cleared and refilled on each state, so the dropdown mirrors the
                // latest option list.
                passengerCountAdapter.clear()
                passengerCountAdapter.addAll(it)
            }
            .addTo(compositeDisposable)

        return compositeDisposable
    }

    /**
     * Removes the region overlays and dismisses any open dialog, keeping both dialogs cached for
     * reuse. Dismissing the bottom sheet fires its dismiss listener, which emits on
     * pickupDropoffSheetDismissed.
     */
    fun clearOverlays() {
        regionOverlays.forEach { it.remove() }
        regionOverlays = emptyList()
        alertDialog?.dismiss()
        bottomSheetDialog?.dismiss()
    }

    /**
     * Builds the informational alert once and reuses it afterwards; the OK button has no listener
     * and only closes the alert.
     */
    fun showAlertDialog() {
        if (alertDialog == null) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(2131886270)
            builder.setMessage(2131886269)
            builder.setPositiveButton(android.R.string.ok, null)
            alertDialog = builder.create()
        }
        alertDialog?.show()
    }

    /**
     * share lets several subscribers of the returned stream use one underlying click subscription;
     * each read of the property creates a new shared stream.
     */
    val bookRideTapped: Observable<Unit>
        get() = bookRideButton.clicks().share()

    /**
     * Maps the tapped position back to its adapter item, falling back to 1 if the adapter returns
     * null for that position.
     */
    val passengerCountSelected: Observable<Int>
        get() = passengerField.itemClickEvents().map { passengerCountAdapter.getItem(it.position) ?: 1 }

    val announcementsTapped: Observable<Unit>
        get() = announcementsText.clicks()

    val bicycleRequiredTapped: Observable<Unit>
        get() = bicycleRequiredSwitch.clicks()

    val dropoffMarkerTapped: Observable<Unit>
        get() = dropoffMarkerView.clicks

    val mapViewBounds: Observable<LatLngBounds>
        get() = mapBoundsObservable

    /**
     * Zoom level taken from each camera move the map fragment reports.
     */
    val mapZoomChanged: Observable<Float>
        get() = mapFragment.cameraMoves.map { it.zoom }

    val pickupDropoffLocationTapped: Observable<RideLocation>
        get() = pickupDropoffLocations

    val pickupDropoffSheetDismissed: Observable<Unit>
        get() = dismissObservable

    val pickupMarkerTapped: Observable<Unit>
        get() = pickupMarkerView.clicks

    /**
     * Merges taps on both fields, each labelled with the field that was tapped.
     */
    val pudoFieldTaps: Observable<PudoFieldType>
        get() = Observable.merge(
            pickupField.clicks().map { PudoFieldType.PICKUP },
            dropoffField.clicks().map { PudoFieldType.DROPOFF }
        )

    val setAsDropoffTapped: Observable<RideLocation>
        get() = setAsDropoffObservable

    val setAsPickupTapped: Observable<RideLocation>
        get() = setAsPickupObservable

    val wheelchairRequiredTapped: Observable<Unit>
        get() = wheelchairRequiredSwitch.clicks()

    /**
     * Removes the overlays now shown before adding the new ones, then stores the new list so the
     * next call or clearOverlays can remove them; with the default empty list it only clears.
     */
    private fun setRegionOverlays(overlays: List<RegionLayer> = emptyList()) {
        regionOverlays.forEach { it.remove() }
        overlays.forEach { it.add() }
        regionOverlays = overlays
    }

    /**
     * Projects the stored pickup and dropoff coordinates to screen pixels and hands them to the
     * marker views as anchors. The projection is relative to the map view, so the map's vertical
     * offset in this layout is added. For example, a point at y 200 in a map whose top sits at 150
     * anchors at 350; x is used unshifted.
     */
    private fun updateMarkerAnchors(googleMap: GoogleMap) {
        // Marker views are positioned relative to this layout, so offset by the map's top
        val mapTop = mapFragment.view?.y?.toInt() ?: 0
        val pickupPoint = googleMap.projection.toScreenLocation(pickupLatLng)
        pickupPoint.y += mapTop
        pickupMarkerView.setAnchor(pickupPoint)
        val dropoffPoint = googleMap.projection.toScreenLocation(dropoffLatLng)
        dropoffPoint.y += mapTop
        dropoffMarkerView.setAnchor(dropoffPoint)
    }

    /**
     * The sheet is inflated once and reused, and each call rebinds its name and buttons to this
     * location. Buttons are enabled according to allowedPudoSelection. Enabled ones dismiss the
     * sheet and then emit the location. Disabled ones lose their listener, so they cannot emit a
     * location from an earlier call.
     */
    private fun showSelectedLocationSheet(selectedLocation: SelectedPudoLocation) {
        if (bottomSheetDialog == null) {
            val sheet = BottomSheetDialog(context)
            sheet.setContentView(2131427482)
            bottomSheetDialog = sheet
        }
        // The elvis return only gives a non-null local; the field was assigned just above when it
        // was null.
        val sheet = bottomSheetDialog ?: return
        sheet.findViewById<TextView>(2131231444)?.text = selectedLocation.location.name
        sheet.findViewById<TextView>(2131231650)?.let { button ->
            button.isEnabled = selectedLocation.allowedPudoSelection.pickup
            if (button.isEnabled) {
                button.setOnClickListener {
                    sheet.dismiss()
                    setAsPickupSubject.onNext(selectedLocation.location)
                }
            } else {
                button.setOnClickListener(null)
            }
        }
        sheet.findViewById<TextView>(2131231649)?.let { button ->
            button.isEnabled = selectedLocation.allowedPudoSelection.dropoff
            button.setOnClickListener(
                if (button.isEnabled) {
                    View.OnClickListener {
                        sheet.dismiss()
                        setAsDropoffSubject.onNext(selectedLocation.location)
                    }
                } else {
                    null
                }
            )
        }
        // Set again on each call; it fires on any dismissal, including those caused by the
        // buttons.
        sheet.setOnDismissListener { dismissSubject.onNext(Unit) }
        // The camera animates to the location at SELECTED_ZOOM, and the sheet is shown whether the
        // animation finishes or is cancelled.
        mapFragment.withMap { googleMap: GoogleMap ->
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(selectedLocation.location.latLng, SELECTED_ZOOM),
                ANIMATION_DURATION_MS,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        sheet.show()
                    }

                    override fun onCancel() {
                        sheet.show()
                    }
                }
            )
        }
    }

    /**
     * Reconciles the agency markers on the map with a new list. A marker whose tag equals an
     * address is kept and updated in place with the new icon and visibility. Addresses without a
     * match get new markers, and markers without a matching address are removed. For example, with
     * markers for A and B shown and addresses B and C arriving, B is reused, C is added and A is
     * removed. If two markers share one address, only the first is reused.
     */
    private fun setAgencyAddressMarkers(addresses: List<AgencyAddressAndMarkerOptions>) {
        val markerOptionsWrappersToAdd = mutableListOf<AgencyAddressAndMarkerOptions>()
        val oldMarkers = mutableListOf<Marker>()
        val newMarkers = mutableListOf<Marker>()
        markerOptionsWrappersToAdd.addAll(addresses)
        oldMarkers.addAll(agencyMarkers)
        // return@forEach leaves the inner loop after the first match and moves on to the next
        // address.
        addresses.forEach { _marker ->
            for (md in agencyMarkers) {
                if (md.tag == _marker.address) {
                    md.setIcon(_marker.markerOptions.icon)
                    md.isVisible = _marker.markerOptions.isVisible
                    oldMarkers.remove(md)
                    markerOptionsWrappersToAdd.remove(_marker)
                    newMarkers.add(md)
                    return@forEach
                }
            }
        }

        // Removal and addition wait until the map is ready and markerCollection exists; reused
        // markers were updated immediately above, because they are already on the map.
        mapFragment.withMap { _: GoogleMap ->
            // Remove all markers from the map that are not being reused for the new data set
            oldMarkers.forEach { markerCollection.remove(it) }
            // Add any remaining new markers to the map
            val addedMarkers = markerOptionsWrappersToAdd.map { _marker ->
                markerCollection.addMarker(_marker.markerOptions).apply {
                    tag = _marker.address
                }
            }
            // Added markers come first, then reused ones; the combined list is what the next call
            // matches against.
            agencyMarkers = addedMarkers + newMarkers
        }
    }

    /**
     * Applies the book button's texts, background tint, text color and right-hand title icon in
     * one pass.
     */
    private fun setBookRideButtonViewModel(v: BookRideButtonViewModel) {
        with(bookRideButton) {
            title.text = v.titleText
            subtitle.text = v.subtitleText
            background.setTint(v.backgroundColor)
            title.setTextColor(v.textColor)
            subtitle.setTextColor(v.textColor)
            title.setDrawables(right = v.titleRightIcon)
        }
    }

    /**
     * Stores the coordinate for updateMarkerAnchors, then repositions the marker views once the
     * map is ready.
     */
    private fun setDropoffLatLng(value: LatLng) {
        dropoffLatLng = value

        mapFragment.withMap { googleMap: GoogleMap ->
            updateMarkerAnchors(googleMap)
        }
    }

    /**
     * Moves the camera without animation. Equal corners mean a single point, which is centered at
     * defaultZoom. Otherwise the box is fitted into the map view's size minus the requested
     * padding, centered: a 1080 by 1600 view with 120 horizontal and 200 vertical padding fits the
     * bounds into 960 by 1400. If the view has no size yet, or the padding leaves no room, the
     * overload that applies cameraPadding on every side is used instead.
     */
    private fun setMapBounds(mapBounds: RideConfigMapBounds) {
        mapFragment.withMap { googleMap: GoogleMap ->
            val update: CameraUpdate
            val latLngBounds = mapBounds.bounds
            if (latLngBounds.southwest == latLngBounds.northeast) {
                // Bounds of a single point are shown at the default zoom
                update = CameraUpdateFactory.newLatLngZoom(
                    latLngBounds.southwest, defaultZoom
                )
            } else {
                val width = (mapFragment.view?.width ?: 0) - mapBounds.paddingHorizontalPx
                val height = (mapFragment.view?.height ?: 0) - mapBounds.paddingVerticalPx
                update = if (width > 0 && height > 0) {
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        width,
                        height,
                        0
                    )
                } else {
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        cameraPadding
                    )
                }
            }
            googleMap.moveCamera(update)
        }
    }

    /**
     * Rebuilds the navigation icon tinted with the primary entry of a color group derived from the
     * given color.
     */
    private fun setNavigationIconColor(@ColorInt colorWithAlpha: Int) {
        val colorGroup = colorUtils.buildColorGroup(colorWithAlpha)
        toolbar.navigationIcon =
            drawableUtils.wrapDrawable(2131165374)
                .tint(colorGroup.primary)
                .build()
    }

    private fun setPickupLatLng(value: LatLng) {
        pickupLatLng = value

        mapFragment.withMap { googleMap: GoogleMap ->
            updateMarkerAnchors(googleMap)
        }
    }

    /**
     * Removes the previous selected marker, then adds one when the Optional holds options; an
     * empty Optional only removes.
     */
    private fun setSelectedAgencyAddressMarker(marker: Optional<out MarkerOptions>) {
        mapFragment.withMap { _: GoogleMap ->
            pickupMarker?.let { markerCollection.remove(it) }
            marker.peekValue()?.let { options ->
                pickupMarker = markerCollection.addMarker(options)
            }
        }
    }

    /**
     * Each dimming region becomes an overlay filled with dimmingColor and drawn with zero stroke
     * width. The optional stroke region is appended last as one outlined overlay, and
     * setRegionOverlays swaps the new list in for the old one.
     */
    private fun setServiceRegion(bounds: RegionsAndBounds) {
        mapFragment.withMap { googleMap: GoogleMap ->
            val dimmingRegions = bounds.dimmingRegions
            val strokeRegion = bounds.strokeRegion
            var overlays: List<RegionLayer> = dimmingRegions.map { region ->
                RegionLayer(googleMap, region, markerManager).apply {
                    this.region.fillStyle.setColor(dimmingColor)
                    this.region.strokeStyle.setWidth(0)
                }
            }
            if (strokeRegion != null) {
                overlays = overlays + RegionLayer(googleMap, strokeRegion, markerManager).apply {
                    region.strokeStyle.setColor(strokeColor)
                    region.strokeStyle.setWidth(strokeWidth)
                }
            }
            setRegionOverlays(overlays)
        }
    }

    /**
     * Builds each field's start icon as a two-layer LayerDrawable: a base tinted with primaryColor
     * underneath and a field-specific image tinted with the group's primary color above. The
     * layers are kept in fields so that bindViewModel can retint them later, and the LayerDrawable
     * draws the retinted layers.
     */
    private fun setUpToolbarIcons(c: DrawableUtils) {
        pickupIconBase = c.wrapDrawable(2131165406)
            .setBounds(2131100506)
            .tint(primaryColor)
            .build()

        pickupIcon = c.wrapDrawable(2131165454)
            .setBounds(2131100506)
            .tint(pickupColorGroup.primary)
            .build()

        var layerDrawable = LayerDrawable(arrayOf(pickupIconBase, pickupIcon))

        pickupField.setDrawablesWithIntrinsicBounds(layerDrawable)
        // Text and hint take the primary and secondary entries of the text color group.
        pickupField.setTextColor(textColorGroup.primary)
        pickupField.setHintTextColor(textColorGroup.secondary)

        // Draw icon for dropoff
        dropoffIconBase = c.wrapDrawable(2131165406)
            .setBounds(2131100506)
            .tint(primaryColor)
            .build()
        dropoffIcon = c.wrapDrawable(2131165414)
            .setBounds(2131100506)
            .tint(pickupColorGroup.primary)
            .build()

        layerDrawable = LayerDrawable(arrayOf(dropoffIconBase, dropoffIcon))
        dropoffField.setDrawablesWithIntrinsicBounds(layerDrawable)
        dropoffField.setTextColor(textColorGroup.primary)
        dropoffField.setHintTextColor(textColorGroup.secondary)
    }

    companion object {
        // Duration of the camera animation to a selected location
        private const val ANIMATION_DURATION_MS = 500

        /**
         * Zoom used when showSelectedLocationSheet animates to a selected location.
         */
        private const val SELECTED_ZOOM = 17f
    }
}
