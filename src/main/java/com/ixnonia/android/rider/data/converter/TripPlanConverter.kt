/*
 * Turns a planned trip into the ordered list of InTripState screens shown while travelling.
 * convert walks the legs in order with one Calendar that starts at the plan's departure time and
 * moves forward leg by leg. A walking leg yields one state per step, and a transit leg yields a
 * departure state, an optional transfer state, a ride state and an arrival state; the last leg is
 * followed by a destination state. Each state carries a TripSegment from createLegInfo, and a
 * final pass fills empty departure text from the next state's route name.
 */
package com.ixnonia.android.rider.data.converter

import di.ScreenScope
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.Leg
import com.ixnonia.android.rider.api.ixnonia.response.Mode
import com.ixnonia.android.rider.api.ixnonia.response.TripPlan
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.AlightInfo
import com.ixnonia.android.rider.data.GooglePlace
import com.ixnonia.android.rider.tripplanner.intrip.InTripState
import com.ixnonia.android.rider.tripplanner.intrip.InTripState.Anchor
import com.ixnonia.android.rider.tripplanner.intrip.TripInstructionFormatter
import com.ixnonia.android.rider.tripplanner.intrip.TripSegment
import com.ixnonia.android.rider.util.MapOverlayBuilder
import com.ixnonia.android.rider.util.PathDecoder
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.TripPlanTimeCalculator
import java.util.Calendar
import javax.inject.Inject

@ScreenScope
class TripPlanConverter @Inject constructor(
  activity: PresenterActivity,
  private val tripPlanTimeUtils: TripPlanTimeCalculator,
  private val stepInstructionUtil: TripInstructionFormatter,
  mapUtils: MapOverlayBuilder,
  private val polyUtil: PathDecoder,
  private val colorUtils: ThemeColors,
) {

  /**
   * These values are written to each state's distanceMeters and, for some states, to zoom.
   */
  private val ARRIVE_DISTANCE = 20.0f
  private val RIDE_DISTANCE = 500.0f
  private val DEPART_DISTANCE = 100.0f

  /**
   * Passed to createLegInfo, which stores them as the segment's distance: 0.05 for departure, 0.5
   * for transfer and ride, 0.95 for transit arrival and 1.0 for the destination.
   */
  private val TRANSIT_DEPARTURE_PERCENT_COMPLETE = 0.05f
  private val TRANSIT_RIDE_PERCENT_COMPLETE = 0.5f
  private val TRANSIT_ARRIVAL_PERCENT_COMPLETE = 0.95f
  private val ARRIVAL_PERCENT_COMPLETE = 1.0f

  private val MINIMUM_ZOOM_DISTANCE = 100.0f
  private val defaultMapStyle = mapUtils.loadMapStyle(R.raw.google_maps_style_no_pois)

  /**
   * The alpha variants below reuse this resource value, and so does departCardSequence in convert.
   */
  private val basePolylineAlpha = activity.resources.getInteger(R.integer.map_polyline_alpha_idle)
  private val walkingDefaultColor = colorUtils.resolveColor(R.color.map_default_polyline)
  private val walkingActiveColor = colorUtils.resolveColor(R.color.hint_grey)
  private val transitDefaultColor = colorUtils.resolveColor(R.color.black)
  private val walkingDefaultColorAlpha = with(colorUtils) { walkingDefaultColor.withAlphaChannel(basePolylineAlpha) }
  private val walkingActiveColorAlpha = with(colorUtils) { walkingActiveColor.withAlphaChannel(basePolylineAlpha) }

  /**
   * Builds the TripSegment for one state, with location always set to the end of the leg. For a
   * walking leg the label describes nextLeg at the calendar's current time. For a transit leg the
   * name, color and label come from the transit details.
   */
  private fun createLegInfo(
    leg: Leg,
    nextLeg: Leg?,
    calendar: Calendar,
    percentComplete: Float,
    anchor: Anchor
  ): TripSegment {
    val legInfo = TripSegment()
    legInfo.mode = leg.mode
    legInfo.distance = percentComplete

    legInfo.location = leg.endPosition

    when (leg.mode) {
      Mode.WALKING -> {
        legInfo.name = leg.instructions
        legInfo.sequence = colorUtils.resolveColor(R.color.hint_grey)
        legInfo.label = stepInstructionUtil.formatLegInstruction(nextLeg, calendar.time)

      }
      Mode.TRANSIT -> {
        leg.transitDetails?.let {
          legInfo.name = stepInstructionUtil.formatStop(it.arrival.name)
          val color = colorUtils.parseColor(it.route.color)
          // A parsed value of -1 falls back to the black transit color.
          legInfo.sequence = if (color == -1) transitDefaultColor else color
          legInfo.label = stepInstructionUtil.formatLegTime(it, anchor, calendar.time)
        } ?: return legInfo
      }
      Mode.ONDEMAND -> {
        // You shouldn't have ondemand in a trip plan
        throw RuntimeException("OnDemand not yet supported while In Trip")
      }
    }
    return legInfo
  }

  /**
   * Legs are handled strictly in order because the shared calendar is mutated as they go. Each
   * state is added to the list at the moment it is built.
   */
  fun convert(tripPlan: TripPlan, destination: GooglePlace): List<InTripState> {
    val instructions = mutableListOf<InTripState>()
    val calendar = tripPlanTimeUtils.getDepartureCalendar(tripPlan)

    // The leg's duration is added to the calendar before the leg is processed. Walking states are
    // therefore formatted with the time at the end of their leg.
    tripPlan.legs.forEachIndexed { i, leg ->
      // Load the nextLeg to get some more instructions later
      val nextLeg = if (i + 1 < tripPlan.legs.size) tripPlan.legs[i + 1] else null

      // Add to the time as you travel the leg
      calendar.add(Calendar.SECOND, leg.duration)

      when (leg.mode) {
        Mode.WALKING -> {
          val steps = leg.walkingDetails?.steps

          // Add a state for each walking step
          if (steps != null) {
            // This counts only the steps before the current one, so each step's percentComplete
            // marks where that step starts.
            var distanceTraveled = 0.0

            // Example: for steps of 30 and 70 on a 100-unit leg, the percentages are 0.0 and 0.3.
            // If leg.distance is zero, the float division gives NaN for the first step.
            steps.forEach { step ->
              val percentComplete = (distanceTraveled / leg.distance).toFloat()
              val anchor = Anchor.ARRIVE

              val legInfo = createLegInfo(leg, nextLeg, calendar, percentComplete, anchor)

              instructions.add(
                InTripState().apply {
                  // An empty or null step instruction falls back to the leg's instruction.
                  routeName = when {
                    !TextUtils.isEmpty(step.instructions) -> step.instructions
                    else -> leg.instructions
                  }
                  departureText = stepInstructionUtil.formatDistance(step.distance)
                  progress = step.distance
                  val shape = step.shape
                  arrivalText = shape
                  // Walking states take the plain and alpha walking colors, and the destination
                  // state reuses the same set.
                  startIndex = walkingDefaultColor
                  endIndex = walkingDefaultColorAlpha
                  legCount = walkingActiveColorAlpha
                  walkSeconds = walkingActiveColor
                  this.anchor = anchor
                  origin = step.endPosition
                  distanceMeters = ARRIVE_DISTANCE.toDouble()
                  segment = legInfo
                  path = when {
                    // The path is decoded only when the step has a shape; otherwise it stays null.
                    !TextUtils.isEmpty(shape) -> polyUtil.decodePath(shape)
                    else -> null
                  }
                  mapStyle = defaultMapStyle
                }
              )

              distanceTraveled += step.distance
            }
          }
        }

        Mode.TRANSIT -> {

          val transitDetails = leg.transitDetails
          // When the details are missing, a transit leg adds no states. Otherwise the calendar is
          // overwritten with the arrival timestamp, which replaces the duration added above, so
          // every segment of this leg is formatted at the arrival time.
          if (transitDetails != null) {

            // Update the time to the transit's arrival
            calendar.time = transitDetails.arrival.timestamp

            val departAnchor = Anchor.DEPART
            // Add the departure arrow
            val legInfoDepart = createLegInfo(
              leg,
              nextLeg,
              calendar,
              TRANSIT_DEPARTURE_PERCENT_COMPLETE,
              departAnchor
            )
            // The route color with the idle polyline alpha, used below by the ride state.
            val departCardSequence = with(colorUtils) { legInfoDepart.sequence.withAlphaChannel(basePolylineAlpha) }
            val transitWindowText = InTripState().apply {
              routeName = stepInstructionUtil.formatRouteTitle(transitDetails.route)
              departureText = stepInstructionUtil.formatHeadsign(transitDetails.route.headsign)
              walkSeconds = legInfoDepart.sequence
              origin = transitDetails.departure.position
              distanceMeters = DEPART_DISTANCE.toDouble()
              zoom = DEPART_DISTANCE
              anchor = departAnchor
              segment = legInfoDepart
              mapStyle = defaultMapStyle
            }
            instructions.add(transitWindowText)

            // If there's a nextLeg and it is Transit, then add a Transfer screen
            if (i < tripPlan.legs.size - 1) {
              // A transfer state is added only when the next leg is also transit and has details.
              // It comes after the departure state and before the ride state.
              val nextTransitDetails = nextLeg?.transitDetails
              when {
                nextLeg?.mode == Mode.TRANSIT && nextTransitDetails != null -> {
                  val transferLegInfo =
                    createLegInfo(leg, nextLeg, calendar, TRANSIT_RIDE_PERCENT_COMPLETE, Anchor.ARRIVE)
                  val transferWindowText = InTripState().apply {
                    routeName = stepInstructionUtil.formatNoDetails()
                    val route = nextTransitDetails.route
                    // If the next route has neither a short name nor a name, an empty string is
                    // passed.
                    val shortNameOrName = route.shortName ?: route.name ?: ""
                    departureText = stepInstructionUtil.formatTransfer(
                      transitDetails.route.vehicle.name,
                      route.agency.name,
                      route.vehicle.name,
                      shortNameOrName
                    )
                    val shape = leg.shape
                    arrivalText = shape
                    walkSeconds = transferLegInfo.sequence
                    anchor = Anchor.ARRIVE
                    origin = transitDetails.arrival.position
                    distanceMeters = RIDE_DISTANCE.toDouble()
                    segment = transferLegInfo
                    // The transfer state is the only state here that sets selectedLeg.
                    selectedLeg = 1
                    mapStyle = defaultMapStyle
                  }
                  instructions.add(transferWindowText)
                }
              }
            }

            // Add the ride map info
            val legInfoRide =
              createLegInfo(leg, nextLeg, calendar, TRANSIT_RIDE_PERCENT_COMPLETE, Anchor.ARRIVE)
            // departureText is left empty here, so the final pass fills it from the arrival state
            // that follows.
            val rideWindowText = InTripState().apply {
              routeName = stepInstructionUtil.formatDuration(leg.duration)
              departureText = ""
              arrivalText = leg.shape
              startIndex = legInfoDepart.sequence
              endIndex = departCardSequence
              legCount = departCardSequence
              // The ride state and the arrival state both reuse the route color resolved for the
              // departure state.
              walkSeconds = transitWindowText.walkSeconds
              anchor = Anchor.ARRIVE
              origin = transitDetails.arrival.position
              distanceMeters = RIDE_DISTANCE.toDouble()
              segment = legInfoRide
              mapStyle = defaultMapStyle
            }
            instructions.add(rideWindowText)

            // And finally, the arrival arrow
            val legInfoArrive =
              createLegInfo(leg, nextLeg, calendar, TRANSIT_ARRIVAL_PERCENT_COMPLETE, Anchor.ARRIVE)
            instructions.add(
              InTripState().apply {
                routeName = stepInstructionUtil.formatTransitArrival(transitDetails)
                departureText = ""
                walkSeconds = transitWindowText.walkSeconds
                anchor = Anchor.ARRIVE
                origin = transitDetails.arrival.position
                distanceMeters = ARRIVE_DISTANCE.toDouble()
                zoom = RIDE_DISTANCE
                // Records the vehicle, the stop name and the stop position for getting off.
                alightInfo = AlightInfo(
                  transitDetails.route.vehicle.name,
                  transitDetails.arrival.name,
                  transitDetails.arrival.position
                )
                segment = legInfoArrive
                mapStyle = defaultMapStyle
              }
            )
          }
        }

        Mode.ONDEMAND -> {
          // You shouldn't have ondemand in a trip plan
          throw RuntimeException("OnDemand not yet supported while In Trip")
        }
      }

      // Add arrival information
      if (i == tripPlan.legs.size - 1) {
        // This runs only on the last leg, where nextLeg is null. The destination state therefore
        // follows that leg's own states.
        val legInfo =
          createLegInfo(leg, nextLeg, calendar, ARRIVAL_PERCENT_COMPLETE, Anchor.ARRIVE)
        instructions.add(
          InTripState().apply {
            routeName = stepInstructionUtil.formatDestination(destination.name)
            departureText = destination.address

            walkSeconds = walkingActiveColor
            startIndex = walkingDefaultColor
            endIndex = walkingDefaultColorAlpha
            legCount = walkingActiveColorAlpha
            anchor = Anchor.ARRIVE
            origin = LatLng(destination.latitude, destination.longitude)
            distanceMeters = ARRIVE_DISTANCE.toDouble()
            zoom = MINIMUM_ZOOM_DISTANCE
            segment = legInfo
          }
        )
      }
    }

    // Iterate through all the states and setting the display on the current
    // step to be the next step.
    instructions.forEachIndexed { index, instruction ->
      val nextInstructionState = if (index + 1 < instructions.size) instructions[index + 1] else null
      // A state with empty departure text takes its text from the next state's route name. The
      // last state is never changed, and TextUtils.isEmpty counts null as empty, so routeName is
      // non-null whenever the !! runs.
      if (nextInstructionState != null && TextUtils.isEmpty(instruction.departureText) && !TextUtils.isEmpty(nextInstructionState.routeName)) {
        instruction.departureText = stepInstructionUtil.formatInstruction(nextInstructionState.routeName!!)
      }
    }
    return instructions
  }
}
