// Part of the local replacement server for the app's servers (see LocalServer): the trip planner under
// /api/trip-plans. It offers walking the whole way, and walk - ride - walk on each route that has a stop near
// both ends, riding the next run of the timetable.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import stubs.server.Http.Reply;
import stubs.server.Http.Request;
import stubs.server.Http.Router;
import stubs.server.StubData.Route;
import stubs.server.StubData.Stop;
import stubs.server.TransitEndpoints.Trip;

/**
 * plans() always returns a walk-only plan. For each route it boards at the stop nearest the origin
 * within 1200 m straight-line distance and alights at the stop nearest the destination further
 * along. It rides the earliest run from TransitEndpoints.trips that reaches the boarding stop
 * after the first walk ends, searching up to 24 hours ahead. Walk time is straight-line distance ×
 * 1.25 at 1.3 m/s. A plan's id combines the hash of its legs' JSON with the start second, and the
 * plans are ordered by total duration.
 */
final class TripPlans {

    private static final double WALK_MPS = 1.3;
    /** Street distance over straight-line distance. */
    private static final double WALK_DETOUR = 1.25;
    private static final double MAX_WALK_TO_STOP_M = 1200;

    private final StubData data;
    private final TransitEndpoints transit;

    TripPlans(StubData data, TransitEndpoints transit) {
        this.data = data;
        this.transit = transit;
    }

    void register(Router router) {
        router.add("GET", "/api/trip-plans", this::plans);
    }

    private static double walkDistance(double[] a, double[] b) {
        return Geo.distance(a, b) * WALK_DETOUR;
    }

    private static int walkSeconds(double distance) {
        return (int) Math.round(distance / WALK_MPS);
    }

    private static JsonObject walkLeg(double[] from, double[] to, String toName, Instant start) {
        double distance = walkDistance(from, to);
        int duration = walkSeconds(distance);
        String shape = Geo.encode(Arrays.asList(from, to));
        JsonObject step = new JsonObject();
        step.addProperty("distance", distance);
        step.addProperty("duration", duration);
        step.add("startPosition", Http.latLng(from));
        step.add("endPosition", Http.latLng(to));
        step.addProperty("shape", shape);
        step.addProperty("instructions", "Walk " + compass(Geo.bearing(from, to)) + " to " + toName);
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject details = new JsonObject();
        details.addProperty("departureTime", Http.date(start));
        details.add("steps", steps);
        JsonObject leg = new JsonObject();
        leg.addProperty("instructions", "Walk to " + toName);
        leg.addProperty("distance", distance);
        leg.addProperty("duration", duration);
        leg.add("startPosition", Http.latLng(from));
        leg.add("endPosition", Http.latLng(to));
        leg.addProperty("mode", "walking");
        leg.addProperty("shape", shape);
        leg.add("walkingDetails", details);
        leg.add("transitDetails", JsonNull.INSTANCE);
        leg.add("ondemand_details", JsonNull.INSTANCE);
        return leg;
    }

    private static String compass(double bearing) {
        String[] names = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};
        return names[(int) Math.round(bearing / 45.0) % 8];
    }

    private static JsonObject stop(Stop stop, Instant at) {
        JsonObject o = new JsonObject();
        o.addProperty("name", stop.name);
        o.add("position", Http.latLng(stop.position));
        o.addProperty("timestamp", Http.date(at));
        return o;
    }

    /** The part of the route's path between two stops. */
    private static List<double[]> subPath(Route route, int from, int to) {
        List<double[]> part = new ArrayList<>();
        part.add(route.stops.get(from).position);
        double travelled = 0;
        for (int i = 1; i < route.path.size(); i++) {
            travelled += Geo.distance(route.path.get(i - 1), route.path.get(i));
            if (travelled > route.stopDistance[from] && travelled < route.stopDistance[to]) {
                part.add(route.path.get(i));
            }
        }
        part.add(route.stops.get(to).position);
        return part;
    }

    private JsonObject transitLeg(Route route, int from, int to, Trip trip) {
        Stop a = route.stops.get(from);
        Stop b = route.stops.get(to);
        List<double[]> path = subPath(route, from, to);
        JsonObject agency = new JsonObject();
        agency.addProperty("name", route.agency.longName);
        agency.add("url", route.agency.json.get("url"));
        agency.add("phone", route.agency.json.get("phone"));
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("name", route.json.get("vehicleType").getAsString().equals("bus") ? "Bus" : "Shuttle");
        vehicle.add("type", route.json.get("vehicleType"));
        String headsign = route.stops.get(route.stops.size() - 1).name;
        JsonObject r = new JsonObject();
        r.add("agency", agency);
        r.addProperty("headsign", headsign);
        r.addProperty("name", route.longName);
        r.addProperty("shortName", route.shortName);
        r.addProperty("color", route.color);
        r.add("textColor", route.json.get("textColor"));
        r.add("vehicle", vehicle);
        JsonObject details = new JsonObject();
        details.add("route", r);
        details.add("departure", stop(a, trip.atStop(from)));
        details.add("arrival", stop(b, trip.atStop(to)));
        JsonObject leg = new JsonObject();
        leg.addProperty("instructions", "Take " + route.shortName + " " + route.longName + " toward " + headsign
                + " to " + b.name);
        leg.addProperty("distance", route.stopDistance[to] - route.stopDistance[from]);
        leg.addProperty("duration", trip.atStop(to).getEpochSecond() - trip.atStop(from).getEpochSecond());
        leg.add("startPosition", Http.latLng(a.position));
        leg.add("endPosition", Http.latLng(b.position));
        leg.addProperty("mode", "transit");
        leg.addProperty("shape", Geo.encode(path));
        leg.add("walkingDetails", JsonNull.INSTANCE);
        leg.add("transitDetails", details);
        leg.add("ondemand_details", JsonNull.INSTANCE);
        return leg;
    }

    private static JsonObject plan(double[] origin, double[] destination, Instant start, Instant end, JsonArray legs,
            Double fare) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (long) legs.toString().hashCode() & 0xffffffffL | start.getEpochSecond() << 32);
        o.add("startPosition", Http.latLng(origin));
        o.add("endPosition", Http.latLng(destination));
        o.addProperty("duration", end.getEpochSecond() - start.getEpochSecond());
        o.add("legs", legs);
        if (fare == null) {
            o.add("transitFare", JsonNull.INSTANCE);
        } else {
            JsonObject money = new JsonObject();
            money.addProperty("currencyCode", "USD");
            money.addProperty("value", fare);
            o.add("transitFare", money);
        }
        return o;
    }

    private Reply plans(Request request) {
        Instant start = Http.dateParam(request, "datetime", data.zone);
        double[] origin = {request.queryDouble("originLat"), request.queryDouble("originLng")};
        double[] destination = {request.queryDouble("destinationLat"), request.queryDouble("destinationLng")};
        List<JsonObject> plans = new ArrayList<>();

        JsonArray walkOnly = new JsonArray();
        JsonObject walk = walkLeg(origin, destination, "your destination", start);
        walkOnly.add(walk);
        plans.add(plan(origin, destination, start, start.plusSeconds(walk.get("duration").getAsInt()), walkOnly, null));

        for (Route route : data.routes.values()) {
            int board = -1;
            int alight = -1;
            for (int i = 0; i < route.stops.size(); i++) {
                double toOrigin = Geo.distance(route.stops.get(i).position, origin);
                if (toOrigin <= MAX_WALK_TO_STOP_M
                        && (board < 0 || toOrigin < Geo.distance(route.stops.get(board).position, origin))) {
                    board = i;
                }
            }
            if (board < 0) {
                continue;
            }
            for (int i = board + 1; i < route.stops.size(); i++) {
                double toDestination = Geo.distance(route.stops.get(i).position, destination);
                if (toDestination <= MAX_WALK_TO_STOP_M
                        && (alight < 0 || toDestination < Geo.distance(route.stops.get(alight).position, destination))) {
                    alight = i;
                }
            }
            if (alight < 0) {
                continue;
            }
            Stop a = route.stops.get(board);
            Stop b = route.stops.get(alight);
            JsonObject first = walkLeg(origin, a.position, a.name, start);
            Instant atStop = start.plusSeconds(first.get("duration").getAsInt());
            Trip next = null;
            for (Trip trip : transit.trips(route, atStop, atStop.plusSeconds(86_400))) {
                if (!trip.atStop(board).isBefore(atStop)
                        && (next == null || trip.atStop(board).isBefore(next.atStop(board)))) {
                    next = trip;
                }
            }
            if (next == null) {
                continue;
            }
            JsonObject ride = transitLeg(route, board, alight, next);
            JsonObject last = walkLeg(b.position, destination, "your destination", next.atStop(alight));
            JsonArray legs = new JsonArray();
            legs.add(first);
            legs.add(ride);
            legs.add(last);
            Instant end = next.atStop(alight).plusSeconds(last.get("duration").getAsInt());
            plans.add(plan(origin, destination, start, end, legs, route.json.get("fare").getAsDouble()));
        }
        plans.sort(Comparator.comparingLong(p -> p.get("duration").getAsLong()));
        JsonArray list = new JsonArray();
        plans.forEach(list::add);
        return Reply.json(list);
    }
}
