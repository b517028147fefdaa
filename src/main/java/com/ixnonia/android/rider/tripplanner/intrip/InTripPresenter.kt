/*
 * Drives the in-trip step pager and its map: trip step state in the model is pushed to the view,
 * and view events come back through the Otto bus and the pager scroll listener. planTrip loads a
 * plan into the model and draws routes, origin and destination markers and the current step. Each
 * page selection then restyles the map, camera, markers and pager colors for that step. Location
 * fixes arrive through the streams built in createSubscription, and accurate ones can advance the
 * active step. Bus handlers are registered only between start and stop, and the heading sensor
 * runs only between onResumed and onPaused.
 */
package com.ixnonia.android.rider.tripplanner.intrip

import android.text.TextUtils
import com.ixnonia.android.rider.api.ixnonia.response.Mode
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.sensors.OrientationSensor
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.BoundsCalculator
import com.ixnonia.android.rider.util.MapOverlayBuilder
import di.ScreenScope
import location.GeoLocation
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class InTripPresenter @Inject constructor(
  model: InTripModel,
  view: TripStepsView,
  activityLaunchUtils: ActivityNavigator,
  private val adapter: TripStepAdapter,
  private val bus: Bus,
  private val scheduler: Scheduler,
  private val mapUtils: MapOverlayBuilder,
  private val latLngBoundsUtil: BoundsCalculator
): BasePresenter2<InTripModel, TripStepsView>(model, view, activityLaunchUtils),
    TripStepsView.PagerScrollListener {

  /**
   * Wiring happens during construction, so the view already has the adapter and this scroll
   * listener before planTrip can fill in any steps.
   */
  init {
    with(view) {
      setAdapter(adapter)
      setStepsViewPagerScrollListener(this@InTripPresenter)
    }
  }

  private fun applyStepMapStyle(index: Int) {
    val step = model.getStep(index)
    view.setMapStyle(step.mapStyle)
  }

  /**
   * Shows the compass only while the active step is walking. Its marker then uses the icon and
   * walk seconds of the following step, or those of the walking step itself when getStep returns
   * null for the next index.
   */
  private fun updateCameraBounds() {
    val isWalkingActive = model.isWalkingStepActive
    view.setCompassVisible(isWalkingActive)
    if (isWalkingActive) {
      val walkStep = model.getStep(model.activeStepIndex)
      var walkSeconds = walkStep.walkSeconds
      val walkStepModeIcon = model.getModeIconRes(walkStep.segment.mode)
      var nextModeIcon = walkStepModeIcon
      val nextStep = model.getStep(model.activeStepIndex + 1)
      if (nextStep != null) {
        walkSeconds = nextStep.walkSeconds
        nextModeIcon = model.getModeIconRes(nextStep.segment.mode)
      }
      view.setCompassMarker(nextModeIcon, walkSeconds)
    }
  }

  /**
   * The adapter gets its steps before the pager is moved, so the target page exists. The jump is
   * not animated, and the map style, camera and instruction text then follow that step.
   */
  private fun refreshCurrentStep() {
    adapter.setSteps(model.steps)
    val index = model.activeStepIndex
    view.setCurrentPage(index, false)
    applyStepMapStyle(index)
    showStepBounds(index)
    showStepPath(index)
  }

  private fun showStepPath(index: Int) {
    val step = model.getStep(index)
    val segment = step.segment
    view.setLegInstruction(segment.name, segment.mode, segment.label, segment.distance)
  }

  /**
   * The marker is shown only while a transit step is pending. If createStepMarker returns null in
   * that case, whatever marker was already shown stays in place.
   */
  private fun updateActiveStepMarker() {
    if (model.isTransitStepPending) {
      val markerOptions = model.createStepMarker()
      if (markerOptions != null) {
        view.showMarker(markerOptions)
      }
    } else {
      view.hideMarker()
    }
  }

  /**
   * Recolors the route line of every walking step and flags the one at the selected index.
   * Non-walking steps are skipped.
   */
  private fun showWalkingMarkers() {
    val steps = model.steps
    val selectedStep = model.selectedStep
    for (i in steps.indices) {
      val step = steps[i]
      if (step.segment.mode == Mode.WALKING) {
        val isSelectedStep = i == selectedStep
        view.updatePolylineColors(i, isSelectedStep, step)
      }
    }
  }

  /**
   * Chooses the camera target in priority order: encoded bounds from arrivalText, else a box
   * around pickup and dropoff, else an area around origin sized by zoom. If none of these is
   * present, the camera is left where it is.
   */
  private fun showStepBounds(index: Int) {
    val step = model.getStep(index)
    val arrivalText = step.arrivalText
    if (arrivalText != null) {
      view.zoomToEncodedBounds(arrivalText)
    } else {
      val start = step.pickup
      val end = step.dropoff
      if (start != null && end != null) {
        val bounds = latLngBoundsUtil.boundsOfCorners(start, end)
        view.zoomToBounds(bounds)
      } else {
        step.origin?.let {
          val zoom = step.zoom
          val bounds = latLngBoundsUtil.boundsAround(it, zoom.toInt())
          view.zoomToBounds(bounds)
        }
      }
    }
  }

  private fun showOriginAndDestination(latitude: Double, longitude: Double) {
    val plan = model.getTripPlan()
    val start = mapUtils.startMarker(plan)
    val end = mapUtils.markerAt(latitude, longitude)
    view.showOriginAndDestination(start, end)
  }

  /**
   * Expanded steps draw using legCount as the end and walkSeconds as the start. Other steps use
   * their own endIndex and startIndex.
   */
  private fun showStepMarkers() {
    for ((index, step) in model.steps.withIndex()) {
      val endIndex = if (step.expanded) step.legCount else step.endIndex
      val startIndex = if (step.expanded) step.walkSeconds else step.startIndex;
      view.drawRoute(step.arrivalText, endIndex, startIndex, index)
    }
  }

  /**
   * Fixes the model does not accept as accurate are ignored. On the last step only the bearing
   * toward the end is updated. Otherwise navigation is switched on the first time, and the active
   * step may advance.
   */
  private fun handleLocation(location: GeoLocation) {
    val accurateFix = model.isAccurateFix(location)
    if (accurateFix) {
      if (model.isLastStep) {
        model.updateBearingToEnd(location)
      } else {
        if (!model.isNavigating) {
          val enable = true;
          model.setNavigating(enable)
        }
        var index = model.activeStepIndex
        val scrollToStep = model.findReachedStep(location, index)
        // A negative result means no step was reached. The step after the reached one must still
        // exist: with 4 steps, a result of 2 makes index 3 active, while a result of 3 would give
        // 4, so the active step stays.
        if (scrollToStep >= 0 && scrollToStep + 1 < model.steps.size) {
          index = scrollToStep + 1
          model.setActiveStep(index)
          view.setCurrentPage(index, true)
        }
        // Runs on every accurate non-final fix and uses the possibly advanced index.
        updateCameraBounds()
        model.updateStepSelection(index)
        model.updateStepProgress(location, index)
      }
    }

  }

  @Subscribe
  fun onMapTypeChanged(event: TripStepsView.ZoomChangeEvent) {
    // The model maps the zoom to a map type, and polygons are shown only when that type counts as
    // special.
    val state = model.getZoomLevel(event.zoom);
    val isSpecial = model.isSpecialStep(state)
    view.setMapType(state)
    view.setPolygonsVisible(isSpecial)
  }

  @Subscribe
  fun onNextStep(event: TripStepsView.NextPageClickEvent) {
    // Only the pager is moved here. The model selection itself is not changed in this handler.
    if (!model.isLastSelected) {
      val scrollToStep = model.selectedStep + 1
      view.setCurrentPage(scrollToStep, true)
    }
  }

  @Subscribe
  fun onCompassChanged(event: OrientationSensor.OrientationEvent) {
    var bearing = model.bearing
    // The marker angle is the model bearing minus the device heading, so a bearing of 90 and a
    // heading of 30 give 60.
    val heading = bearing - event.value
    view.setCompassMarkerPosition(heading)
  }

  @Subscribe
  fun onPreviousStep(event: TripStepsView.PreviousPageClickEvent) {
    // Mirrors onNextStep: the pager moves back one page unless the first page is already selected.
    if (!model.isFirstSelected) {
      val scrollToStep = model.selectedStep - 1
      view.setCurrentPage(scrollToStep, true)
    }
  }

  @Subscribe
  fun onStepsSettled(event: TripStepsView.RecenterClickEvent) {
    // If the selected page is the active step, the camera is reframed and the recenter button
    // hidden. Otherwise the pager animates back to the active step.
    if (model.isOnSelectedStep) {
      showStepBounds(model.activeStepIndex)
      view.setRecenterButtonVisible(false)
    } else {
      view.setCurrentPage(model.activeStepIndex, true)
    }
  }

  override fun onPageScrolled(offset: Float) {

    val p = model.computeEdgeFactor(offset)
    // Both arrows fade by the same model factor, but each is forced to 0 at the end of the list
    // where no page exists.
    val previousAlpha = if (model.isFirstSelected) 0f else p
    val nextAlpha = if (model.isLastSelected) 0f else p

    view.setPreviousPageButtonAlpha(previousAlpha)
    view.setNextPageButtonAlpha(nextAlpha)
  }

  @Subscribe
  fun onStepSelected(event: TripStepsView.PageSelectedEvent) {
    val currentStep = model.getStep(model.activeStepIndex)
    val selectedLeg = currentStep.selectedLeg
    // When the active step's selectedLeg is 1 and the user pages exactly one step ahead, the
    // active step is advanced before the selection is stored. The isOnSelectedStep check below
    // then already sees the new active step.
    if (selectedLeg == 1 && model.activeStepIndex + 1 == event.page) {
      // optimistic active step change
      model.setActiveStep(event.page)
    }
    model.setSelectedStep(event.page)
    view.setRecenterButtonVisible(!model.isOnSelectedStep)
    applyStepMapStyle(event.page)
    showStepPath(event.page)
    showStepBounds(event.page)
    updateCameraBounds()
    updateActiveStepMarker()
    showWalkingMarkers()
    val curve = model.getCurve(event.page)
    view.setPagerControlColors(curve)
    val step = model.getStep(event.page)
    // TextUtils.isEmpty is true for both null and empty text, so the announcement falls back to
    // routeName in either case.
    val empty = TextUtils.isEmpty(step.stopName)
    val name = if (empty) {
      step.routeName;
    } else {
      step.stopName;
    };
    view.announceForAccessibility(name)
  }

  fun planTrip(origin: GooglePlace, destination: GooglePlace, plan: TripPlan) {
    // The model is set first because every later call reads the plan and steps from it.
    model.setTripPlan(origin, destination, plan)
    showStepMarkers()
    val latitude = destination.latitude
    val longitude = destination.longitude
    showOriginAndDestination(latitude, longitude)
    refreshCurrentStep()
    updateCameraBounds()
    updateActiveStepMarker()
    val activeStepIndex = model.activeStepIndex
    val curve = model.getCurve(activeStepIndex)
    view.setPagerControlColors(curve)
  }

  override fun reload() {
    super.reload()
    // Overlays are cleared after the base reload has run.
    view.clearMapOverlays()
  }

  /**
   * All three streams are observed on the main thread because their handlers touch the view, and
   * they subscribe on the injected scheduler. Disposing the returned composite ends all of them
   * together. A user camera move shows the recenter button, new steps replace the adapter
   * contents, and locations go to handleLocation.
   */
  override fun createSubscription(): Disposable {
    val subscription = CompositeDisposable()
    view
        .observeUserCameraMoves()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(scheduler)
        .subscribe {
          view.setRecenterButtonVisible(true)
        }
        .addTo(subscription)
    model.observeSteps()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(scheduler)
        .subscribe(adapter::setSteps)
        .addTo(subscription)
    model.observeLocation()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(scheduler)
        .subscribe { handleLocation(it) }
        .addTo(subscription)
    return subscription
  }


  override fun onPaused() {
    // The heading sensor is stopped before the base pause and started again after the base resume.
    model.stopHeadingSensor()
    super.onPaused()
  }

  override fun onResumed() {
    super.onResumed()
    model.startHeadingSensor()
  }

  override fun start() {
    super.start()
    // The presenter is registered on the bus after the base start and unregistered before the base
    // stop, so Subscribe handlers run only inside that window.
    bus.register(this)
  }

  override fun stop() {
    bus.unregister(this)
    super.stop()
  }

}
