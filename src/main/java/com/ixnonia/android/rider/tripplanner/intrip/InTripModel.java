package com.ixnonia.android.rider.tripplanner.intrip;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.maps.android.SphericalUtil;
import com.ixnonia.android.rider.api.ixnonia.response.Mode;
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan;
import com.ixnonia.android.rider.base.BaseModel;
import com.ixnonia.android.rider.data.GooglePlace;
import com.ixnonia.android.rider.data.converter.TripPlanConverter;
import com.ixnonia.android.rider.db.TripPlannerDatabase;
import com.ixnonia.android.rider.sensors.OrientationSensor;
import com.ixnonia.android.rider.sources.CurrentLocationSource;
import com.ixnonia.android.rider.util.MarkerOptionsBuilder;
import com.ixnonia.android.rider.util.AlightFenceManager;
import com.ixnonia.android.rider.util.ThemeColors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import di.AppContextQualifier;
import di.ScreenScope;
import location.GeoLocation;

/**
 * Screen-scoped state for an active trip: the converted step list, which step is active and which
 * is being viewed, and the current bearing. Step changes are pushed through stepsSubject, and plan
 * persistence runs on the injected scheduler.
 */
@ScreenScope
public class InTripModel extends BaseModel {

  /**
   * isAccurateFix accepts fixes whose accuracy is at most 20, inclusive, in the units of
   * GeoLocation.getAccuracy().
   */
  private static final float ACCURACY_THRESHOLD = 20f;
  private static final float ZOOM_THRESHOLD = 16f;
  /**
   * In updateStepProgress, the label layout switches once the remaining distance drops below 90%
   * of step.progress. For example, 400 remaining of 500 gives 0.8.
   */
  private static final float ARRIVAL_RATIO = .9f;
  /**
   * Both edges are 0.2 wide (0..0.2 and 0.8..1), so computeEdgeFactor divides by LOW_EDGE for
   * either side.
   */
  private static final float LOW_EDGE = .2f;
  private static final float HIGH_EDGE = .8f;

  private TripPlan tripPlan;
  private ArrayList<InTripState> steps = new ArrayList<>();
  private LegStyle defaultCurve;
  private LegStyle transferCurve;
  private TripPlannerDatabase store;
  /**
   * A PublishSubject replays nothing, so a new subscriber waits for the next change. Each emission
   * is the same mutable steps list instance.
   */
  private PublishSubject<List<InTripState>> stepsSubject = PublishSubject.create();
  private TripPlanConverter converter;
  /**
   * The step the user is looking at. It can differ from the plan's active step; isOnSelectedStep
   * compares the two.
   */
  private int selectedStep;
  private boolean navigating;
  private int tintColor;
  private float bearing;
  private TripInstructionFormatter formatter;
  /**
   * Held weakly; createStepMarker returns null once the context is gone.
   */
  private WeakReference<Context> contextRef;
  private OrientationSensor headingSensor;
  private CurrentLocationSource locationSource;
  private Scheduler scheduler;
  private AlightFenceManager alightTracker;

  @Inject
  public InTripModel(@AppContextQualifier Context appContext,
      ThemeColors resources,
      TripPlannerDatabase tripStore,
      TripPlanConverter tripConverter,
      TripInstructionFormatter stepFormatter,
      OrientationSensor orientationSensor,
      CurrentLocationSource currentLocationSource,
      Scheduler scheduler,
      LegStyle.LegStyleFactory progressCurveFactory,
      AlightFenceManager alightFenceManager) {
    this.contextRef = new WeakReference<>(appContext);
    this.store = tripStore;
    this.converter = tripConverter;
    this.formatter = stepFormatter;
    this.headingSensor = orientationSensor;
    this.locationSource = currentLocationSource;
    this.scheduler = scheduler;
    this.alightTracker = alightFenceManager;

    // Resolved once at construction and used as a marker fill colour.
    this.tintColor = resources.resolveColor(2131034151);
    // Style 0 is the default curve and style 1 the transfer curve. getCurve picks the transfer
    // curve for steps with selectedLeg == 1.
    this.defaultCurve = progressCurveFactory.createStyle(0);
    this.transferCurve = progressCurveFactory.createStyle(1);
  }

  public Observable<List<InTripState>> observeSteps() {
    return stepsSubject;
  }

  /**
   * Requires a trip plan. Does nothing when the index is already active. The in-memory plan and
   * expansion state change first; the store is updated afterwards on the scheduler.
   */
  public void setActiveStep(int stepIndex) {
    if (tripPlan.getActiveStepPosition() != stepIndex) {
      //Update local plan and active step
      tripPlan.setActiveStepPosition(stepIndex);
      updateStepSelection(stepIndex);
      //Update persisted plan
      Observable
          .create(emitter -> saveActiveStep(emitter))
          .subscribeOn(scheduler)
          .subscribe();
    }
  }

  public void updateBearingToEnd(GeoLocation loc) {
    // Targets the origin of the last step and requires at least one step, because getStep returns
    // null on an empty list.
    LatLng target = getStep(getSteps().size() - 1).origin;
    updateBearing(loc.getLatitude(), loc.getLongitude(), target.latitude, target.longitude);
  }

  private void updateBearing(
      double lat1,
      double lon1,
      double lat2,
      double lon2) {
    Location start = new Location("inTripModel");
    Location end = new Location("inTripModel");
    start.setLatitude(lat1);
    start.setLongitude(lon1);
    end.setLatitude(lat2);
    end.setLongitude(lon2);
    // Location.bearingTo gives degrees east of true north, in the range -180..180. The provider
    // string only labels the Location objects.
    bearing = start.bearingTo(end);
  }

  public void setSelectedStep(int stepIndex) {
    this.selectedStep = stepIndex;
  }

  /**
   * Tracks whether the user has started navigation or not
   */
  public void setNavigating(boolean navigating) {
    this.navigating = navigating;
  }

  /**
   * Updates the expansion state of each step when switching steps
   *
   * @param activeIndex The index of the newly selected step
   */
  public void updateStepSelection(int activeIndex) {
    // Exactly one step ends up expanded, or none if activeIndex is out of range.
    for (int i = 0; i < steps.size(); i++) {
      steps.get(i).expanded = i == activeIndex;
    }
  }

  /**
   * Saves the given trip plan and updates the list of steps by converting it to a UI-friendly data
   * structure
   *
   * @param plan The trip plan to be saved and converted for the view
   */
  public void setTripPlan(GooglePlace origin, GooglePlace destination, TripPlan plan) {
    // The selection follows the plan's active step. The save is started before the step list is
    // rebuilt.
    this.tripPlan = plan;
    this.selectedStep = plan.getActiveStepPosition();
    saveTripPlanAsync(origin, destination, plan);
    //Re-generate the view models
    if (steps != null) {
      steps.clear();
    }
    // The old steps are replaced, but alight fences from an earlier plan stay until clear()
    // removes them.
    steps.addAll(converter.convert(plan, destination));

    //Update state for each step
    for (int i = 0; i < steps.size(); i++) {
      InTripState inTriState = steps.get(i);
      //Adding alight fences for each alight point along a transit leg when the trip is created
      if (inTriState.alightInfo != null) {
        alightTracker.addAlightFence(inTriState.alightInfo);
      }

      //Update the initially selected step
      if (i == plan.getActiveStepPosition()) {
        inTriState.expanded = true;
      }
    }
    //Push update
    stepsSubject.onNext(steps);
  }

  /**
   * True only for position 4.
   */
  public boolean isSpecialStep(int position) {
    return position == 4;
  }

  public boolean isWalkingStepActive() {
    // Requires a trip plan. True only while navigating, viewing the active step, and that step is
    // a walking step.
    return navigating && isOnSelectedStep() &&
        getStep(tripPlan.getActiveStepPosition()).segment.mode == Mode.WALKING;
  }

  public boolean isTransitStepPending() {
    //Ensure users are not at the end of trip
    InTripState currentStep = getStep(getActiveStepIndex());
    // Throws if the active index has no step. Also false on the last step and while a transit step
    // has arrival text.
    return isOnSelectedStep() &&
        (currentStep.segment.mode != Mode.TRANSIT || TextUtils.isEmpty(currentStep.arrivalText)) &&
        getActiveStepIndex() != (steps.size() - 1);
  }

  public void startHeadingSensor() {
    headingSensor.start();
  }

  public void stopHeadingSensor() {
    headingSensor.stop();
  }

  /**
   * Calculations the remaining distance for a given step based on the the users current location ie
   * 50m to the right
   */
  public StepProgress computeRemainingDistance(GeoLocation loc, int activeStepIndex, int nearestPoint) {
    InTripState step = steps.get(activeStepIndex);
    //Lazy init for first run
    if (step.bearings == null) {
      // step.bearings stores segment lengths, not bearings. Index i holds the length from
      // path[i-1] to path[i], and 0 means not yet computed.
      step.bearings = new float[step.path.size()];
    }

    StepProgress status = new StepProgress();
    //Now loop through the remaining points of the tail ending at destination
    LatLng prevPoint = step.path.get(nearestPoint);
    LatLng currPoint;
    //Now calculate path from user to prevPoint
    float[] output = {0f, 0f};
    Location.distanceBetween(
        loc.getLatitude(),
        loc.getLongitude(),
        prevPoint.latitude,
        prevPoint.longitude,
        output);

    //Assign the nearest point results to our status variable
    float totalRemaining = 0f + output[0];
    // This is the bearing from the user toward the nearest path point.
    status.bearing = output[1];

    //Now we add up the total path length from the nearest point to the destination
    for (int i = nearestPoint + 1; i < step.path.size(); i++) {
      // Segment lengths are cached in step.bearings: reuse a cached value if present, otherwise
      // compute it and store it there
      if (step.bearings[i] > 0) {
        totalRemaining += step.bearings[i];
        prevPoint = step.path.get(i);
        continue;
      }

      //Distance will always be at index 0 of float array
      currPoint = step.path.get(i);
      // One slot receives only the distance, in meters.
      output = new float[1];
      Location.distanceBetween(
          prevPoint.latitude,
          prevPoint.longitude,
          currPoint.latitude,
          currPoint.longitude,
          output);

      // This is the same object as step, so the cached length survives later calls.
      steps.get(activeStepIndex).bearings[i] = output[0];

      //Add to the total distance
      totalRemaining += output[0];
      prevPoint = currPoint;
    }

    status.remainingDistance = totalRemaining;
    return status;
  }

  /**
   * Updates the progress of walking steps; on the last step only the bearing is updated
   */
  public void updateStepProgress(GeoLocation loc, int activeStep) {
    InTripState step = getStep(activeStep);
    if (activeStep == (getSteps().size() - 1)) {
      updateBearingToEnd(loc);
    } else if (step != null && step.segment.mode.equals(Mode.WALKING) && step.arrivalText != null) {
      // The result is the index of the end point of the nearest path segment.
      int n1 = findNearestPointIndex(step.path, loc);
      //Calculate how close user is to destination of their current walking segment, to update top-level display
      StepProgress status = computeRemainingDistance(loc, activeStep, n1);

      //Compute bearing to the end of the step's path
      updateBearing(
          loc.getLatitude(),
          loc.getLongitude(),
          step.path.get(step.path.size() - 1).latitude,
          step.path.get(step.path.size() - 1).longitude);

      //If less than 90% of the step's distance remains...
      if (status.remainingDistance / step.progress < ARRIVAL_RATIO) {
        //Update the label to current distance
        step.stopName = formatter.formatDistance(status.remainingDistance);
        //Show the next step stop code underneath if it's available
        InTripState next = getStep(activeStep + 1);
        if (next != null && !TextUtils.isEmpty(next.routeName)) {
          step.stopCode = formatter.formatInstruction(next.routeName);
        }
      } else {
        //Otherwise show the step name with the remaining distance underneath
        step.stopName = step.routeName;
        step.stopCode = formatter.formatDistance(status.remainingDistance);
      }
      stepsSubject.onNext(steps);
    }
  }

  @Override
  public void clear() {
    // The active position is reset on the plan object itself before the reference is dropped.
    // Fences and the stored plan are cleared as well.
    navigating = false;
    selectedStep = 0;
    if (tripPlan != null) {
      tripPlan.setActiveStepPosition(0);
      tripPlan = null;
    }

    if (steps != null) {
      steps.clear();
    }

    alightTracker.clearFences();

    clearStoreAsync();
  }

  /**
   * Appends without emitting and without adding alight fences.
   */
  public void addStep(InTripState step) {
    steps.add(step);
  }

  /**
   * Creates the center map marker that represents the origin lat/long for a step.
   */
  public MarkerOptions createStepMarker() {
    Context context = contextRef.get();
    if (context == null) {
      return null;
    }

    MarkerOptions options;
    InTripState activeStep = getStep(getActiveStepIndex());
    InTripState nextStep = getStep(getActiveStepIndex() + 1);
    InTripState prevStep = getStep(getActiveStepIndex() - 1);

    Mode activeMode = activeStep.segment.mode;
    Mode nextMode = nextStep == null ? null : nextStep.segment.mode;
    Mode previousMode = prevStep == null ? null : prevStep.segment.mode;

    //Bail if next is null, means we're at end of trip.
    if (nextMode == null) {
      return null;
    }

    //Setup our marker builder
    MarkerOptionsBuilder builder = new MarkerOptionsBuilder(context);

    //WALK > anything but WALK, or DEPART (TRANSIT) after WALK
    if ((activeMode == Mode.WALKING && nextMode != Mode.WALKING)
        || (activeMode == Mode.TRANSIT && activeStep.anchor == InTripState.Anchor.DEPART
          && previousMode != null && previousMode == Mode.WALKING)) {

      options = builder.setStyle(1)
          .setBorderWidth(2131165513)
          .setFillColor(tintColor)
          .setCornerRadius(getModeMarkerRes(nextStep.segment.mode))
          .setIconSize(nextStep.walkSeconds)
          .setPosition(activeStep.origin)
          .build();
      //ARRIVE (TRANSIT) > WALK
    } else if (activeMode == Mode.TRANSIT && activeStep.anchor == InTripState.Anchor.ARRIVE
        && nextMode == Mode.WALKING) {
      options = builder.setStyle(1)
          .setBorderWidth(getModeMarkerRes(activeStep.segment.mode))
          .setFillColor(activeStep.walkSeconds)
          .setCornerRadius(2131165513)
          .setIconSize(nextStep.walkSeconds)
          .setPosition(activeStep.origin)
          .build();
      // WALK > WALK
    } else if (activeMode == Mode.WALKING) {
      options = builder.setStyle(0)
          .setLabelWidth(2131165356)
          .setPaddingHorizontal(2131165512)
          .setPaddingVertical(tintColor)
          .setPosition(activeStep.origin)
          .build();

      // ARRIVE (TRANSIT) > DEPART (TRANSIT)
    } else if (activeMode == Mode.TRANSIT && activeStep.anchor == InTripState.Anchor.ARRIVE
        && (nextMode == Mode.TRANSIT && nextStep.anchor == InTripState.Anchor.DEPART)) {
      options = builder.setStyle(1)
          .setBorderWidth(getModeMarkerRes(activeStep.segment.mode))
          .setFillColor(activeStep.walkSeconds)
          .setCornerRadius(getModeMarkerRes(nextStep.segment.mode))
          .setIconSize(nextStep.walkSeconds)
          .setPosition(activeStep.origin)
          .build();
      // DEPART (TRANSIT) after TRANSIT
    } else if (activeMode == Mode.TRANSIT && activeStep.anchor == InTripState.Anchor.DEPART
        && previousMode != null && previousMode == Mode.TRANSIT) {
      options = builder.setStyle(1)
          .setBorderWidth(getModeMarkerRes(prevStep.segment.mode))
          .setFillColor(prevStep.walkSeconds)
          .setCornerRadius(getModeMarkerRes(activeStep.segment.mode))
          .setIconSize(activeStep.walkSeconds)
          .setPosition(activeStep.origin)
          .build();
    } else {
      //Unhandled combination: log it and fall back to a plain marker
      String errLog = "Unhandled step case when creating marker: previousMode: "
          + previousMode + ", activeMode: " + activeMode + ", nextMode: " + nextMode
          + ", activeStepTrackingMode: " + activeStep.anchor
          + ", previousStep null: " + (prevStep == null);
      // The case is logged to Crashlytics, and the step still gets a marker with only a position.
      FirebaseCrashlytics.getInstance().log(errLog);

      options = builder.setPosition(activeStep.origin).build();
    }
    return options;
  }

  public int getActiveStepIndex() {
    // Requires a non-null trip plan.
    return tripPlan.getActiveStepPosition();
  }

  public float getBearing() {
    return bearing;
  }

  public int getModeIconRes(Mode mode) {
    // A null mode throws on the switch. Modes other than these two return 0.
    switch (mode) {
      case WALKING:
        return 2131165358;
      case TRANSIT:
        return 2131165357;
      default:
        return 0;
    }
  }

  /**
   * @return the stream of location updates
   */
  public Observable<GeoLocation> observeLocation() {
    return locationSource.getLocationStream();
  }

  public int getSelectedStep() {
    return selectedStep;
  }

  /**
   * Takes the current user location and compares to all of the trip step origins If the distance is
   * less than threshold, then it's considered to be reached
   *
   * @return Returns the index of the step that we've reached
   */
  public int findReachedStep(GeoLocation geoLocation, int activeStepIndex) {
    //Manually check each step along the trip origin between user lat/long and step lat/long
    //Return true if any of the coordinate pairs are within alotted radius
    int reachedIndex = -1;
    double latitude = geoLocation.getLatitude();
    double longitude = geoLocation.getLongitude();

    //Traverse the remaining steps of the trip
    for (int i = activeStepIndex; i < steps.size() && reachedIndex < 0; i++) {
      InTripState step = getStep(i);
      double targetLatitude = step.origin.latitude;
      double targetLongitude = step.origin.longitude;
      float output[] = new float[1];
      Location.distanceBetween(latitude, longitude, targetLatitude, targetLongitude, output);
      float distance = output[0];

      switch (step.anchor) {
        case DEPART:
          //Reached once the previous step has been reached and the user is farther than the step's radius
          InTripState previousStep = getStep(i - 1);
          if (previousStep == null || previousStep.liveUpdates) {
            // A departure counts as reached only after moving beyond the step's radius, and only
            // once the previous step is flagged, or when there is no previous step.
            if (distance > step.distanceMeters) {
              steps.get(i).liveUpdates = true;
              reachedIndex = i;
            }
          }
          break;
        case ARRIVE:
          if (distance <= step.distanceMeters) {
            //If it's an attached transit segment, consider the next transit step as well
            if (step.selectedLeg == 1) {
              //Mark this step as reached and move on to the following one
              getStep(i).liveUpdates = true;
              i += 1;
            }
            getStep(i).liveUpdates = true;
            reachedIndex = i;
          }
          break;
        default:
          break;
      }
    }

    return reachedIndex;
  }

  private void saveTripPlan(TripPlan tripPlan, GooglePlace from, GooglePlace to,
      SingleEmitter emitter)
      throws Throwable {
    store.savePlan(tripPlan, from, to);
  }

  private void saveTripPlanAsync(GooglePlace from, GooglePlace to, TripPlan plan) {
    Single
        .create(emitter -> saveTripPlan(plan, from, to, emitter))
        .subscribeOn(scheduler)
        .subscribe();
  }

  private void saveActiveStep(ObservableEmitter emitter) throws Throwable {
    // Reads the tripPlan field when the scheduler runs this, not when it was scheduled.
    store.updateStepPosition(tripPlan);
  }

  private void clearStore(SingleEmitter emitter) throws Throwable {
    store.clearActivePlan();
  }

  private void clearStoreAsync() {
    Single
        .create(emitter -> clearStore(emitter))
        .subscribeOn(scheduler)
        .subscribe();
  }

  public int getModeMarkerRes(Mode mode) {
    switch (mode) {
      case WALKING:
        return 2131165512;
      case TRANSIT:
        return 2131165511;
      default:
        return 0;
    }
  }

  /**
   * @return 4 when the zoom exceeds the threshold, otherwise 1
   */
  public int getZoomLevel(float zoom) {
    // Strictly above 16 gives 4; 16 itself gives 1.
    return zoom > ZOOM_THRESHOLD ? 4 : 1;
  }

  /**
   * Determines the distance of user location to each segment along the polyline path and keeps the
   * segment with the minimum distance
   *
   * @return Returns the index of the nearest point based on the users current location
   */
  public int findNearestPointIndex(List<LatLng> polyPoints, GeoLocation location) {
    int n1 = 0;
    if (polyPoints != null && !polyPoints.isEmpty()) {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();

      // -1 marks that no segment has been measured yet.
      double minDistance = -1;
      LatLng p = new LatLng(latitude, longitude);
      for (int i = 0; i < polyPoints.size() - 1; ++i) {
        LatLng a = polyPoints.get(i);
        LatLng b = polyPoints.get(i + 1);
        double distance;

        // A vertex? Simply compute distance to it
        if (a.equals(b)) {
          distance = SphericalUtil.computeDistanceBetween(b, p);
        } else {
          // Work in radians
          double pLat = Math.toRadians(p.latitude);
          double pLng = Math.toRadians(p.longitude);
          double aLat = Math.toRadians(a.latitude);
          double aLng = Math.toRadians(a.longitude);
          double bLat = Math.toRadians(b.latitude);
          double bLng = Math.toRadians(b.longitude);

          double lat2Rel = bLat - aLat;
          // This is a local flat-plane approximation around a, with longitude differences scaled
          // by cos(latitude) so both axes are comparable.
          double lng2Rel = (bLng - aLng) * Math.cos(aLat);
          double latPRel = pLat - aLat;
          double lngPRel = (pLng - aLng) * Math.cos(aLat);

          // Compute the projection of P to the segment
          double t = (lngPRel * lng2Rel + latPRel * lat2Rel)
              / (lng2Rel * lng2Rel + lat2Rel * lat2Rel);
          // t is P's position along a→b. Values outside 0..1 are clamped to the nearer endpoint,
          // and 0.5 is the midpoint.
          if (t <= 0) {
            distance = SphericalUtil.computeDistanceBetween(p, a);
          } else if (t >= 1) {
            distance = SphericalUtil.computeDistanceBetween(p, b);
          } else {
            LatLng projection = new LatLng(
                a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            distance =
                SphericalUtil.computeDistanceBetween(p, projection);
          }
        }
        if (minDistance == -1 || minDistance >= distance) {
          n1 = i + 1;
          minDistance = distance;
        }
      }
    }
    return n1;
  }

  /**
   * @return how far the ratio lies into the low or high edge, relative to the edge width
   */
  public float computeEdgeFactor(float ratio) {
    float transform = 0f;
    if (ratio <= LOW_EDGE) {
      transform = LOW_EDGE - ratio;
    } else if (ratio >= HIGH_EDGE) {
      transform = ratio - HIGH_EDGE;
    } else {
      return transform;
    }
    return transform / LOW_EDGE;
  }

  public LegStyle getCurve(int position) {
    InTripState step = getStep(position);
    // Out-of-range positions get the default curve.
    return step != null && step.selectedLeg == 1 ? transferCurve : defaultCurve;
  }

  public InTripState getStep(int index) {
    // Returns null for any index outside the list instead of throwing.
    return steps != null && index >= 0 && index < steps.size() ? steps.get(index) : null;
  }

  /**
   * This is the live list, so changes made by callers change the model's steps.
   */
  public ArrayList<InTripState> getSteps() {
    return steps;
  }

  public TripPlan getTripPlan() {
    return tripPlan;
  }

  public boolean isLastStep() {
    return tripPlan.getActiveStepPosition() == steps.size() - 1 ? true : false;
  }

  public boolean isNavigating() {
    return navigating;
  }

  public boolean isOnSelectedStep() {
    return selectedStep == tripPlan.getActiveStepPosition();
  }

  public boolean isFirstSelected() {
    return selectedStep == 0;
  }

  public boolean isLastSelected() {
    return selectedStep == steps.size() - 1;
  }

  public boolean isAccurateFix(GeoLocation geoLocation) {
    // The threshold is inclusive.
    return geoLocation.getAccuracy() <= ACCURACY_THRESHOLD;
  }
}
