// Part of the local replacement server for the app's servers (see LocalServer): the transit (Hermes) API under
// /hermes/. Vehicles run each route's path from its headway timetable, so positions, arrivals and alerts follow
// the clock.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Clock;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import stubs.server.Http.ApiError;
import stubs.server.Http.Reply;
import stubs.server.Http.Request;
import stubs.server.Http.Router;
import stubs.server.StubData.Agency;
import stubs.server.StubData.Route;
import stubs.server.StubData.Service;
import stubs.server.StubData.Stop;

/**
 * Every answer is built from StubData and the injected Clock, so results move with the clock.
 * trips() lists each run from firstDepartureSec to lastDepartureSec, spaced by headwaySec, for
 * each service day in data.zone. It starts one day before `from`, which catches runs that began
 * before midnight. runningTrips, isActive, vehicles() and arrivals all filter that list. A stop
 * time adds stopDistance / speedMps to the departure, and a vehicle's place comes from walking the
 * path segments by elapsed seconds × speedMps. An unknown or non-numeric route id throws
 * ApiError.notFound, and the static JSON builders are shared with the rider API.
 */
final class TransitEndpoints {

    /** How far ahead arrivals are listed, and how many per stop. */
    private static final long ARRIVALS_WINDOW_SEC = 90 * 60;
    private static final int ARRIVALS_PER_STOP = 3;

    private final StubData data;
    private final Clock clock;

    TransitEndpoints(StubData data, Clock clock) {
        this.data = data;
        this.clock = clock;
    }

    void register(Router router) {
        router.add("GET", "/hermes/agencies", this::agencies)
                .add("GET", "/hermes/routes/compare", this::routeComparison)
                .add("GET", "/hermes/routes/{routeId}", this::routeDetail)
                .add("GET", "/hermes/vehicles", this::vehiclesForRoutes)
                .add("GET", "/hermes/agencies/{agencyId}/routes/{routeId}/vehicles", this::vehicleStatuses)
                .add("GET", "/hermes/inbox", this::inbox)
                .add("GET", "/hermes/routes/{routeId}/arrivals", this::arrivals);
    }

    // ---- the timetable ----

    /** One run of a route: the k-th departure of the service day from the first stop. */
    static final class Trip {
        final Route route;
        final int index;
        final Instant departure;

        Trip(Route route, int index, Instant departure) {
            this.route = route;
            this.index = index;
            this.departure = departure;
        }

        Instant atStop(int stopIndex) {
            return departure.plusSeconds(Math.round(route.stopDistance[stopIndex] / route.speedMps));
        }

        Instant end() {
            return departure.plusSeconds(route.tripSeconds());
        }

        int tripId() {
            return route.id * 1000 + index;
        }

        /** Vehicles are reused around the route: as many as are needed to keep the headway. */
        int vehicleNumber() {
            int fleet = (int) Math.ceil((double) route.tripSeconds() / route.headwaySec) + 1;
            return index % fleet;
        }

        int vehicleId() {
            return route.id * 100 + vehicleNumber();
        }

        String callName() {
            return route.json.get("callNamePrefix").getAsString() + String.format("%02d", vehicleNumber() + 1);
        }
    }

    /** The trips (of the service days in the data's zone) that run at some time in [from, to]. */
    List<Trip> trips(Route route, Instant from, Instant to) {
        List<Trip> trips = new ArrayList<>();
        java.time.LocalDate last = to.atZone(data.zone).toLocalDate();
        for (java.time.LocalDate date = from.atZone(data.zone).toLocalDate().minusDays(1); !date.isAfter(last);
                date = date.plusDays(1)) {
            ZonedDateTime day = date.atStartOfDay(data.zone);
            int k = 0;
            for (int sec = route.firstDepartureSec; sec <= route.lastDepartureSec; sec += route.headwaySec, k++) {
                Trip trip = new Trip(route, k, day.plusSeconds(sec).toInstant());
                if (!trip.end().isBefore(from) && !trip.departure.isAfter(to)) {
                    trips.add(trip);
                }
            }
        }
        return trips;
    }

    List<Trip> runningTrips(Route route, Instant now) {
        List<Trip> running = new ArrayList<>();
        for (Trip trip : trips(route, now, now)) {
            if (!trip.departure.isAfter(now) && trip.end().isAfter(now)) {
                running.add(trip);
            }
        }
        return running;
    }

    boolean isActive(Route route, Instant now) {
        return !runningTrips(route, now).isEmpty() || !trips(route, now, now.plusSeconds(route.headwaySec)).isEmpty();
    }

    // ---- JSON shapes shared with the rider API ----

    /** Agency bounds: its routes, its on-demand areas and its position. */
    static double[] agencyBounds(Agency agency) {
        List<double[]> points = new ArrayList<>();
        points.add(agency.position);
        for (Route r : agency.routes) {
            points.addAll(r.path);
        }
        for (Service s : agency.services) {
            points.addAll(s.points());
        }
        return Geo.bounds(points);
    }

    private static JsonObject onDemandSettings(Agency agency) {
        JsonObject settings = new JsonObject();
        settings.add("farePaymentService", agency.json.get("farePaymentService"));
        return settings;
    }

    /** AgencyResponse. */
    static JsonObject agencyResponse(Agency agency) {
        JsonObject o = new JsonObject();
        o.addProperty("id", agency.id);
        o.addProperty("name", agency.name);
        o.addProperty("longName", agency.longName);
        o.add("url", agency.json.get("url"));
        o.add("phone", agency.json.get("phone"));
        o.add("email", agency.json.get("email"));
        o.add("ondemand_settings", onDemandSettings(agency));
        o.add("realtimeAgencyId", agency.json.get("realtimeAgencyId"));
        o.add("boundingBox", Http.numbers(agencyBounds(agency)));
        o.add("position", Http.latLng(agency.position));
        o.add("products", agency.json.get("products"));
        o.add("isPublic", agency.json.get("isPublic"));
        o.add("paymentProviders", agency.json.get("paymentProviders"));
        return o;
    }

    /** The rider API's agency (data.Agency), whose bounds are an object. */
    static JsonObject riderAgency(Agency agency) {
        double[] b = agencyBounds(agency);
        JsonObject bounds = new JsonObject();
        bounds.addProperty("southLat", b[0]);
        bounds.addProperty("westLng", b[1]);
        bounds.addProperty("northLat", b[2]);
        bounds.addProperty("eastLng", b[3]);
        JsonObject o = new JsonObject();
        o.addProperty("id", agency.id);
        o.addProperty("name", agency.name);
        o.addProperty("longName", agency.longName);
        o.add("url", agency.json.get("url"));
        o.add("phone", agency.json.get("phone"));
        o.add("email", agency.json.get("email"));
        o.add("ondemand_settings", onDemandSettings(agency));
        o.add("realtimeAgencyId", agency.json.get("realtimeAgencyId"));
        o.add("bounds", bounds);
        o.add("products", agency.json.get("products"));
        o.add("tokenTransitAccountId", agency.json.get("tokenTransitAccountId"));
        o.add("isPublic", agency.json.get("isPublic"));
        return o;
    }

    static JsonObject stopResponse(Stop stop) {
        JsonObject o = new JsonObject();
        o.addProperty("id", stop.id);
        o.addProperty("rawStopId", stop.rawStopId);
        o.addProperty("name", stop.name);
        o.add("position", Http.pair(stop.position));
        return o;
    }

    private static JsonArray stopIds(Route route) {
        JsonArray ids = new JsonArray();
        for (Stop s : route.stops) {
            ids.add(s.id);
        }
        return ids;
    }

    private static JsonArray polylines(Route route) {
        JsonArray lines = new JsonArray();
        lines.add(Geo.encode(route.path));
        return lines;
    }

    // ---- endpoints ----

    private Reply agencies(Request request) {
        JsonArray list = new JsonArray();
        for (Agency a : data.agencies.values()) {
            list.add(agencyResponse(a));
        }
        return Reply.json(list);
    }

    private Reply routeComparison(Request request) {
        double[] box = {request.queryDouble("south"), request.queryDouble("west"),
                request.queryDouble("north"), request.queryDouble("east")};
        List<Agency> agencies = data.agencyList(request.query("agencies"));
        Instant now = clock.instant();
        JsonArray routes = new JsonArray();
        Set<Stop> stops = new LinkedHashSet<>();
        for (Agency agency : agencies) {
            for (Route r : agency.routes) {
                if (!Geo.intersects(r.bounds(), box)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", r.id);
                o.addProperty("agencyId", agency.id);
                o.addProperty("longName", r.longName);
                o.addProperty("shortName", r.shortName);
                o.add("polylines", polylines(r));
                o.addProperty("color", r.color);
                o.add("stopIds", stopIds(r));
                o.add("bounds", Http.numbers(r.bounds()));
                o.addProperty("isActive", isActive(r, now));
                o.add("agency", agencyResponse(agency));
                routes.add(o);
                for (Stop s : r.stops) {
                    if (Geo.intersects(new double[] {s.position[0], s.position[1], s.position[0], s.position[1]}, box)) {
                        stops.add(s);
                    }
                }
            }
        }
        JsonArray stopList = new JsonArray();
        for (Stop s : stops) {
            stopList.add(stopResponse(s));
        }
        JsonObject o = new JsonObject();
        o.add("routes", routes);
        o.add("stops", stopList);
        return Reply.json(o);
    }

    private Route route(String id) {
        Route r = null;
        try {
            r = data.routes.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
            // answered below
        }
        if (r == null) {
            throw ApiError.notFound("Route " + id);
        }
        return r;
    }

    private Reply routeDetail(Request request) {
        Route r = route(request.param("routeId"));
        JsonObject agency = new JsonObject();
        agency.addProperty("longName", r.agency.longName);
        agency.addProperty("id", r.agency.id);
        agency.addProperty("name", r.agency.name);
        agency.add("paymentProviders", r.agency.json.get("paymentProviders"));
        JsonArray stops = new JsonArray();
        for (Stop s : r.stops) {
            stops.add(stopResponse(s));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.add("agency", agency);
        o.addProperty("longName", r.longName);
        o.addProperty("shortName", r.shortName);
        o.add("stops", stops);
        o.add("polylines", polylines(r));
        o.addProperty("color", r.color);
        o.add("bounds", Http.numbers(r.bounds()));
        o.add("url", r.json.get("url"));
        o.addProperty("systemId", r.agency.id);
        o.addProperty("isActive", isActive(r, clock.instant()));
        o.add("description", r.json.get("description"));
        return Reply.json(o);
    }

    /** The vehicles now running on the routes: their place along the path, the heading of that segment, a load. */
    private JsonObject vehicles(List<Route> routes) {
        Instant now = clock.instant();
        JsonArray list = new JsonArray();
        for (Route r : routes) {
            for (Trip trip : runningTrips(r, now)) {
                double along = (now.toEpochMilli() - trip.departure.toEpochMilli()) / 1000.0 * r.speedMps;
                double[] position = r.path.get(r.path.size() - 1);
                double heading = 0;
                for (int i = 1; i < r.path.size(); i++) {
                    double segment = Geo.distance(r.path.get(i - 1), r.path.get(i));
                    heading = Geo.bearing(r.path.get(i - 1), r.path.get(i));
                    if (along <= segment) {
                        position = Geo.interpolate(r.path.get(i - 1), r.path.get(i), segment == 0 ? 0 : along / segment);
                        break;
                    }
                    along -= segment;
                }
                long minuteOfTrip = (now.getEpochSecond() - trip.departure.getEpochSecond()) / 60;
                JsonObject v = new JsonObject();
                v.addProperty("id", trip.vehicleId());
                v.addProperty("agency_id", r.agency.id);
                v.addProperty("route_id", r.id);
                v.addProperty("call_name", trip.callName());
                v.addProperty("heading", (int) Math.round(heading) % 360);
                v.add("position", Http.pair(position));
                v.addProperty("load", ((trip.index * 37 + minuteOfTrip * 7) % 10) / 10.0);
                list.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.add("vehicles", list);
        return o;
    }

    private Reply vehiclesForRoutes(Request request) {
        List<Agency> agencies = data.agencyList(request.query("agencies"));
        List<Route> routes = new ArrayList<>();
        String ids = request.query("routes");
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.isBlank()) {
                    continue;
                }
                Route r = route(id.trim());
                if (agencies.isEmpty() || agencies.contains(r.agency)) {
                    routes.add(r);
                }
            }
        }
        return Reply.json(vehicles(routes));
    }

    private Reply vehicleStatuses(Request request) {
        Agency agency = data.agencyByKey(request.param("agencyId"));
        Route r = route(request.param("routeId"));
        if (agency == null || r.agency != agency) {
            throw ApiError.notFound("Route " + r.id + " of agency " + request.param("agencyId"));
        }
        List<Route> routes = new ArrayList<>();
        routes.add(r);
        return Reply.json(vehicles(routes));
    }

    private static boolean activeAt(JsonObject item, Instant now, java.time.ZoneId zone) {
        Instant start = Http.parseDate(item.get("startAt").getAsString(), zone);
        String end = Http.string(item, "endAt");
        return !start.isAfter(now) && (end == null || Http.parseDate(end, zone).isAfter(now));
    }

    private Reply inbox(Request request) {
        List<Agency> agencies = data.agencyList(request.query("agencies"));
        Set<String> names = new LinkedHashSet<>();
        for (Agency a : agencies) {
            names.add(a.name);
        }
        Instant now = clock.instant();
        JsonArray announcements = new JsonArray();
        for (JsonElement e : data.array("announcements")) {
            JsonObject a = e.getAsJsonObject();
            if (names.contains(a.get("agencyName").getAsString()) && activeAt(a, now, data.zone)) {
                JsonObject o = new JsonObject();
                o.add("uuid", a.get("uuid"));
                o.add("agencyName", a.get("agencyName"));
                o.add("description", a.get("description"));
                o.add("header", a.get("header"));
                o.addProperty("startAt", Http.parseDate(a.get("startAt").getAsString(), data.zone).getEpochSecond());
                o.addProperty("endAt", Http.parseDate(a.get("endAt").getAsString(), data.zone).getEpochSecond());
                o.add("urgent", a.get("urgent"));
                announcements.add(o);
            }
        }
        JsonArray alerts = new JsonArray();
        for (JsonElement e : data.array("serviceAlerts")) {
            JsonObject a = e.getAsJsonObject();
            boolean named = false;
            for (JsonElement agency : a.getAsJsonArray("agencies")) {
                named |= names.contains(agency.getAsString());
            }
            if (named && activeAt(a, now, data.zone)) {
                JsonObject o = new JsonObject();
                o.add("uuid", a.get("uuid"));
                o.add("agencies", a.get("agencies"));
                o.add("description", a.get("description"));
                o.add("header", a.get("header"));
                o.add("cause", a.get("cause"));
                o.add("priority", a.get("priority"));
                o.addProperty("startAt", Http.parseDate(a.get("startAt").getAsString(), data.zone).getEpochSecond());
                o.add("entities", a.get("entities"));
                alerts.add(o);
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("announcements", announcements);
        inner.add("serviceAlerts", alerts);
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return Reply.json(o);
    }

    private Reply arrivals(Request request) {
        Route r = route(request.param("routeId"));
        String stopParam = request.query("stopId");
        Integer onlyStop = null;
        if (stopParam != null && !stopParam.isEmpty()) {
            try {
                onlyStop = Integer.parseInt(stopParam);
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("stopId", "is not a number");
            }
            boolean served = false;
            for (Stop s : r.stops) {
                served |= s.id == onlyStop;
            }
            if (!served) {
                throw ApiError.notFound("Stop " + onlyStop + " on route " + r.id);
            }
        }
        Instant now = clock.instant();
        Instant until = now.plusSeconds(ARRIVALS_WINDOW_SEC);
        List<Trip> trips = trips(r, now.minusSeconds(r.tripSeconds()), until);
        JsonArray arrivals = new JsonArray();
        for (int i = 0; i < r.stops.size(); i++) {
            Stop stop = r.stops.get(i);
            if (onlyStop != null && stop.id != onlyStop) {
                continue;
            }
            int listed = 0;
            for (Trip trip : trips) {
                Instant at = trip.atStop(i);
                if (at.isBefore(now) || at.isAfter(until) || listed == ARRIVALS_PER_STOP) {
                    continue;
                }
                boolean running = !trip.departure.isAfter(now);
                JsonObject o = new JsonObject();
                o.addProperty("vehicleId", trip.vehicleId());
                o.addProperty("routeId", r.id);
                o.addProperty("stopId", stop.id);
                o.addProperty("rawStopId", stop.rawStopId);
                o.addProperty("tripId", trip.tripId());
                if (running) {
                    o.addProperty("callName", trip.callName());
                } else {
                    o.add("callName", com.google.gson.JsonNull.INSTANCE);
                }
                o.addProperty("timestamp", at.getEpochSecond());
                o.addProperty("type", running ? "vehicle-based" : "schedule-based");
                arrivals.add(o);
                listed++;
            }
        }
        JsonObject o = new JsonObject();
        o.add("arrivals", arrivals);
        return Reply.json(o);
    }
}
