// Part of the local replacement server for the app's servers (see LocalServer): the on-demand part of the rider
// API under /api/: services and their regions, estimates and wait times, and booked rides, which are kept in
// memory and advance with the clock (pending, a vehicle assigned, the vehicle next, on board, complete).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.server.Http.ApiError;
import stubs.server.Http.Reply;
import stubs.server.Http.Request;
import stubs.server.Http.Router;
import stubs.server.StubData.Address;
import stubs.server.StubData.Agency;
import stubs.server.StubData.Region;
import stubs.server.StubData.Service;

final class OnDemandEndpoints {

    /** A booking waits this long for a vehicle; the vehicle is "next" at the pickup this long before it. */
    private static final long ASSIGN_AFTER_SEC = 30;
    private static final long EN_ROUTE_BEFORE_SEC = 5 * 60;
    /** Each other stop of the vehicle takes this long, which sets the interim stop counts. */
    private static final long SECONDS_PER_INTERIM_STOP = 120;
    private static final double DETOUR_FACTOR = 1.3;
    private static final long PICKUP_WINDOW_SEC = 10 * 60;
    private static final long DROPOFF_SLACK_SEC = 5 * 60;
    private static final double DEFAULT_NEARBY_RADIUS_M = 75_000;

    private final StubData data;
    private final Clock clock;
    private final Accounts accounts;
    private final Map<String, Ride> rides = new LinkedHashMap<>();
    private final AtomicInteger nextRide = new AtomicInteger(1);

    OnDemandEndpoints(StubData data, Clock clock, Accounts accounts) {
        this.data = data;
        this.clock = clock;
        this.accounts = accounts;
        accounts.onUserDeleted(this::removeRidesOf);
    }

    void register(Router router) {
        router.add("GET", "/api/services/nearby", this::nearby)
                .add("GET", "/api/services/search", this::search)
                .add("GET", "/api/me/services/recent", this::recent)
                .add("GET", "/api/services/{serviceId}/agency", this::agencyOfService)
                .add("GET", "/api/agencies/{agency}/services/{serviceId}", this::service)
                .add("GET", "/api/agencies/{agency}/services/{serviceId}/geometry", this::geometry)
                .add("GET", "/api/agencies/{agency}/services/{serviceId}/wait-time", this::waitTime)
                .add("GET", "/api/agencies/{agency}/addresses", this::addresses)
                .add("GET", "/api/agencies/{agency}/estimate", this::estimate)
                .add("POST", "/api/agencies/{agency}/rides", this::book)
                .add("GET", "/api/agencies/{agency}/rides/{rideId}", this::ride)
                .add("POST", "/api/agencies/{agency}/rides/{rideId}/cancel", this::cancel)
                .add("GET", "/api/agencies/{agency}/rides/{rideId}/vehicle", this::vehicle)
                .add("GET", "/api/me/rides", this::myRides);
    }

    // ---- services ----

    boolean inService(Service s, Instant at) {
        JsonArray exceptions = s.json.getAsJsonArray("exceptions");
        for (JsonElement e : exceptions) {
            JsonObject x = e.getAsJsonObject();
            Instant start = Http.parseDate(x.get("startTime").getAsString(), data.zone);
            Instant end = Http.parseDate(x.get("endTime").getAsString(), data.zone);
            if (!at.isBefore(start) && at.isBefore(end)) {
                return "service_added".equals(x.get("type").getAsString());
            }
        }
        ZonedDateTime local = at.atZone(data.zone);
        DayOfWeek day = local.getDayOfWeek();
        if (!Http.bool(s.json.getAsJsonObject("days"), day.name().toLowerCase(Locale.US))) {
            return false;
        }
        int second = local.toLocalTime().toSecondOfDay();
        return second >= s.intValue("startTime") && second < s.intValue("endTime");
    }

    private static int argb(String color) {
        String hex = color.startsWith("#") ? color.substring(1) : color;
        long value = Long.parseLong(hex, 16);
        return (int) (hex.length() <= 6 ? 0xFF000000L | value : value);
    }

    /** OnDemandService, with inService evaluated at the given time. */
    JsonObject serviceJson(Service s, Instant at) {
        JsonObject j = s.json;
        JsonObject o = new JsonObject();
        o.addProperty("name", s.name);
        o.addProperty("serviceId", s.serviceId);
        for (String key : new String[] {"fareRequired", "farePrice", "wheelchairAccessible", "accommodateBicycle",
                "limitCapacityPerTrip", "maxCapacity", "maxCapacityPerTrip", "color"}) {
            o.add(key, j.get(key));
        }
        o.addProperty("inService", inService(s, at));
        o.add("startTime", j.get("startTime"));
        o.add("endTime", j.get("endTime"));
        for (String day : new String[] {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"}) {
            o.add(day, j.getAsJsonObject("days").get(day));
        }
        o.add("inAdvanceEnabled", j.get("inAdvanceEnabled"));
        o.add("shibbolethRestricted", j.get("shibbolethRestricted"));
        o.add("managedMode", j.get("managedMode"));
        JsonArray addresses = new JsonArray();
        for (Address a : s.addresses) {
            JsonObject x = new JsonObject();
            x.addProperty("pickup", a.pickup);
            x.addProperty("dropoff", a.dropoff);
            x.addProperty("addressId", a.addressId);
            addresses.add(x);
        }
        o.add("addresses", addresses);
        JsonArray regions = new JsonArray();
        for (Region r : s.regions) {
            JsonObject x = new JsonObject();
            x.addProperty("pickup", r.pickup);
            x.addProperty("dropoff", r.dropoff);
            x.addProperty("regionId", r.regionId);
            regions.add(x);
        }
        o.add("regions", regions);
        JsonArray exceptions = new JsonArray();
        for (JsonElement e : j.getAsJsonArray("exceptions")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject y = new JsonObject();
            y.addProperty("startTime", Http.date(Http.parseDate(x.get("startTime").getAsString(), data.zone)));
            y.addProperty("endTime", Http.date(Http.parseDate(x.get("endTime").getAsString(), data.zone)));
            y.add("type", x.get("type"));
            y.add("message", x.get("message"));
            exceptions.add(y);
        }
        o.add("exceptions", exceptions);
        o.add("tokenTransitUseDeeplink", j.get("tokenTransitUseDeeplink"));
        JsonArray announcements = new JsonArray();
        for (JsonElement e : j.getAsJsonArray("announcements")) {
            JsonObject x = e.getAsJsonObject();
            Instant start = Http.parseDate(x.get("startTime").getAsString(), data.zone);
            Instant end = Http.parseDate(x.get("endTime").getAsString(), data.zone);
            if (at.isBefore(end)) {
                JsonObject y = new JsonObject();
                y.add("title", x.get("title"));
                y.add("message", x.get("message"));
                y.addProperty("startTime", Http.date(start));
                y.addProperty("endTime", Http.date(end));
                y.addProperty("color", argb(x.get("color").getAsString()));
                announcements.add(y);
            }
        }
        o.add("announcements", announcements);
        return o;
    }

    private JsonObject details(Service s, Instant at) {
        JsonObject o = new JsonObject();
        o.add("agency", TransitEndpoints.riderAgency(s.agency));
        o.add("service", serviceJson(s, at));
        return o;
    }

    /** How far the service reaches from p: 0 inside a region, else the nearest region vertex or address. */
    private static double distanceTo(Service s, double[] p) {
        double best = Double.MAX_VALUE;
        for (Region r : s.regions) {
            if (Geo.inside(p, r.ring)) {
                return 0;
            }
        }
        for (double[] q : s.points()) {
            best = Math.min(best, Geo.distance(p, q));
        }
        return best;
    }

    private Reply nearby(Request request) {
        double[] p = {request.queryDouble("lat"), request.queryDouble("lng")};
        double radius = request.query("radius") == null ? DEFAULT_NEARBY_RADIUS_M : request.queryDouble("radius");
        List<Service> found = new ArrayList<>();
        for (Service s : data.services.values()) {
            if (distanceTo(s, p) <= radius) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparingDouble(s -> distanceTo(s, p)));
        return detailsOf(found);
    }

    private Reply search(Request request) {
        String q = request.query("q") == null ? "" : request.query("q").trim().toLowerCase(Locale.ROOT);
        double[] p = {request.queryDouble("lat"), request.queryDouble("lng")};
        List<Service> found = new ArrayList<>();
        for (Service s : data.services.values()) {
            String text = (s.name + " " + s.agency.name + " " + s.agency.longName).toLowerCase(Locale.ROOT);
            if (text.contains(q)) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparingDouble(s -> distanceTo(s, p)));
        return detailsOf(found);
    }

    private Reply recent(Request request) {
        String user = accounts.requireUser(request);
        Set<Service> found = new LinkedHashSet<>();
        synchronized (this) {
            List<Ride> mine = new ArrayList<>();
            for (Ride r : rides.values()) {
                if (r.username.equals(user)) {
                    mine.add(r);
                }
            }
            mine.sort(Comparator.comparing((Ride r) -> r.created).reversed());
            for (Ride r : mine) {
                found.add(r.service);
            }
        }
        return detailsOf(found);
    }

    /** Each service with its agency and whether it runs now, in the given order. */
    private Reply detailsOf(Iterable<Service> found) {
        Instant now = clock.instant();
        JsonArray list = new JsonArray();
        for (Service s : found) {
            list.add(details(s, now));
        }
        return Reply.json(list);
    }

    private Agency agency(Request request) {
        Agency a = data.agencyByName(request.param("agency"));
        if (a == null) {
            throw ApiError.notFound("Agency " + request.param("agency"));
        }
        return a;
    }

    private Service service(Agency agency, String serviceId) {
        Service s = data.services.get(serviceId);
        if (s == null || s.agency != agency) {
            throw ApiError.notFound("Service " + serviceId + " of agency " + agency.name);
        }
        return s;
    }

    private Reply agencyOfService(Request request) {
        Service s = data.services.get(request.param("serviceId"));
        if (s == null) {
            throw ApiError.notFound("Service " + request.param("serviceId"));
        }
        return Reply.json(TransitEndpoints.riderAgency(s.agency));
    }

    private Reply service(Request request) {
        Service s = service(agency(request), request.param("serviceId"));
        Instant at = request.query("date") == null ? clock.instant() : Http.dateParam(request, "date", data.zone);
        return Reply.json(serviceJson(s, at));
    }

    /**
     * A GeoJSON MultiPolygon of the regions open for pickup (or dropoff), one plain geometry, as the app reads and
     * unions it (a FeatureCollection reads as a GeometryCollection, which JTS's union rejects); coordinates are [lng, lat].
     */
    private static JsonObject multiPolygon(Service s, boolean pickup) {
        JsonArray polygons = new JsonArray();
        for (Region r : s.regions) {
            if (pickup ? !r.pickup : !r.dropoff) {
                continue;
            }
            JsonArray ring = new JsonArray();
            for (double[] p : r.ring) {
                JsonArray c = new JsonArray();
                c.add(p[1]);
                c.add(p[0]);
                ring.add(c);
            }
            double[] first = r.ring.get(0);
            double[] last = r.ring.get(r.ring.size() - 1);
            if (first[0] != last[0] || first[1] != last[1]) {
                ring.add(ring.get(0));
            }
            JsonArray rings = new JsonArray();
            rings.add(ring);
            polygons.add(rings);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "MultiPolygon");
        o.add("coordinates", polygons);
        return o;
    }

    private Reply geometry(Request request) {
        Service s = service(agency(request), request.param("serviceId"));
        JsonObject o = new JsonObject();
        o.add("pickup", multiPolygon(s, true));
        o.add("dropoff", multiPolygon(s, false));
        return Reply.json(o);
    }

    private Reply addresses(Request request) {
        Agency agency = agency(request);
        Map<String, Address> unique = new LinkedHashMap<>();
        for (Service s : agency.services) {
            for (Address a : s.addresses) {
                unique.putIfAbsent(a.addressId, a);
            }
        }
        JsonArray list = new JsonArray();
        for (Address a : unique.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("addressId", a.addressId);
            o.addProperty("name", a.name);
            o.addProperty("address", a.address);
            o.add("position", Http.latLng(a.position));
            list.add(o);
        }
        return Reply.json(list);
    }

    /** Open rides of a service: booked and not yet finished. */
    private synchronized int openRides(Service s, Instant now) {
        int open = 0;
        for (Ride r : rides.values()) {
            String status = r.status(now);
            if (r.service == s && (status.equals("pending") || status.equals("in_progress"))) {
                open++;
            }
        }
        return open;
    }

    private long waitSeconds(Service s, Instant now) {
        return s.intValue("baseWaitSec") + (long) s.intValue("waitPerRideSec") * openRides(s, now);
    }

    private Reply waitTime(Request request) {
        Service s = service(agency(request), request.param("serviceId"));
        JsonObject o = new JsonObject();
        o.addProperty("estimatedWaitTime", waitSeconds(s, clock.instant()));
        return Reply.json(o);
    }

    private static long travelSeconds(Service s, double[] from, double[] to) {
        return Math.round(Geo.distance(from, to) * DETOUR_FACTOR / s.doubleValue("speedMps"));
    }

    private static JsonObject window(Instant min, Instant max) {
        JsonObject o = new JsonObject();
        o.addProperty("min", Http.date(min));
        o.addProperty("max", Http.date(max));
        return o;
    }

    private Reply estimate(Request request) {
        Agency agency = agency(request);
        double[] pickup = {request.queryDouble("pickupLat"), request.queryDouble("pickupLng")};
        double[] dropoff = {request.queryDouble("dropoffLat"), request.queryDouble("dropoffLng")};
        Instant now = clock.instant();
        Instant time = request.query("time") == null ? now : Http.dateParam(request, "time", data.zone);
        Service service = null;
        for (Service s : agency.services) {
            if (service == null || distanceTo(s, pickup) < distanceTo(service, pickup)) {
                service = s;
            }
        }
        if (service == null) {
            throw ApiError.notFound("On-demand service of agency " + agency.name);
        }
        Instant earliest = now.plusSeconds(waitSeconds(service, now));
        Instant pickupMin = time.isAfter(earliest) ? time : earliest;
        Instant pickupMax = pickupMin.plusSeconds(PICKUP_WINDOW_SEC);
        long travel = travelSeconds(service, pickup, dropoff);
        JsonObject o = new JsonObject();
        o.add("pickupWindow", window(pickupMin, pickupMax));
        o.add("dropoffWindow", window(pickupMin.plusSeconds(travel), pickupMax.plusSeconds(travel + DROPOFF_SLACK_SEC)));
        o.addProperty("source", time.isAfter(earliest) ? "scheduled" : "on_demand");
        return Reply.json(o);
    }

    // ---- rides ----

    private final class Ride {
        String id;
        String username;
        Service service;
        JsonObject pickup;
        JsonObject dropoff;
        Instant created;
        Instant pickupAt;
        Instant dropoffAt;
        JsonObject vehicle;
        String canceledStatus;
        String terminalReason;

        String status(Instant now) {
            if (canceledStatus != null) {
                return canceledStatus;
            }
            if (now.isBefore(pickupAt)) {
                return "pending";
            }
            return now.isBefore(dropoffAt) ? "in_progress" : "complete";
        }

        private JsonObject scheduled(Instant at, long interim) {
            JsonObject o = new JsonObject();
            o.addProperty("timestamp", Http.date(at));
            o.addProperty("interimStopCount", Math.max(0, interim));
            return o;
        }

        /** The vehicle's plan: absent until one is assigned, then stop counts that fall as the times come. */
        JsonElement schedule(Instant now) {
            String status = status(now);
            if (canceledStatus != null || now.isBefore(created.plusSeconds(ASSIGN_AFTER_SEC))) {
                return JsonNull.INSTANCE;
            }
            JsonObject o = new JsonObject();
            if (status.equals("pending")) {
                long toEnRoute = pickupAt.minusSeconds(EN_ROUTE_BEFORE_SEC).getEpochSecond() - now.getEpochSecond();
                long pickupStops = toEnRoute <= 0 ? 0 : 1 + toEnRoute / SECONDS_PER_INTERIM_STOP;
                long ride = dropoffAt.getEpochSecond() - pickupAt.getEpochSecond();
                o.add("pickup", scheduled(pickupAt, pickupStops));
                o.add("dropoff", scheduled(dropoffAt, pickupStops + 1 + ride / SECONDS_PER_INTERIM_STOP));
            } else {
                long left = dropoffAt.getEpochSecond() - now.getEpochSecond();
                o.add("pickup", scheduled(pickupAt, 0));
                o.add("dropoff", scheduled(dropoffAt, left <= 0 ? 0 : left / SECONDS_PER_INTERIM_STOP));
            }
            o.add("vehicle", vehicle);
            return o;
        }

        /**
         * Where the assigned vehicle is: driving from the middle of the service's first region to the pickup (there
         * at the pickup time), then to the drop-off; null while none is assigned and once the ride is over.
         */
        JsonObject vehiclePosition(Instant now) {
            String status = status(now);
            if (schedule(now).isJsonNull() || status.equals("complete")) {
                return null;
            }
            double[] from = Geo.centroid(service.regions.get(0).ring);
            double[] to = position(pickup);
            Instant start = created.plusSeconds(ASSIGN_AFTER_SEC);
            Instant end = pickupAt;
            if (status.equals("in_progress")) {
                from = position(pickup);
                to = position(dropoff);
                start = pickupAt;
                end = dropoffAt;
            }
            double span = Math.max(1, end.getEpochSecond() - start.getEpochSecond());
            double fraction = Math.min(1, Math.max(0, (now.getEpochSecond() - start.getEpochSecond()) / span));
            JsonObject o = new JsonObject();
            o.add("callName", vehicle.get("callName"));
            o.add("position", Http.latLng(Geo.interpolate(from, to, fraction)));
            o.addProperty("heading", Geo.bearing(from, to));
            return o;
        }

        JsonObject json(Instant now) {
            Agency agency = service.agency;
            JsonObject o = new JsonObject();
            o.addProperty("rideId", id);
            o.addProperty("agency", agency.name);
            o.addProperty("agencyLongName", agency.longName);
            o.add("agencyPhone", agency.json.get("phone"));
            o.add("agencyTokenTransitAccountId", agency.json.get("tokenTransitAccountId"));
            o.add("serviceTokenTransitUseDeeplink", service.json.get("tokenTransitUseDeeplink"));
            o.addProperty("serviceId", service.serviceId);
            o.addProperty("serviceName", service.name);
            o.add("serviceColor", service.json.get("color"));
            o.addProperty("status", status(now));
            if (service.flag("fareRequired")) {
                JsonObject cost = new JsonObject();
                cost.add("currencyCode", service.json.get("currencyCode"));
                cost.add("value", service.json.get("farePrice"));
                JsonObject fare = new JsonObject();
                // No payment is taken here: fares stay unpaid.
                fare.addProperty("paid", false);
                fare.add("cost", cost);
                o.add("fare", fare);
            } else {
                o.add("fare", JsonNull.INSTANCE);
            }
            o.add("pickup", pickup);
            o.add("dropoff", dropoff);
            o.add("schedule", schedule(now));
            o.addProperty("terminalReason", terminalReason != null ? terminalReason
                    : status(now).equals("complete") ? "completed" : null);
            o.addProperty("createdAt", Http.date(created));
            JsonObject rider = new JsonObject();
            rider.addProperty("username", username);
            o.add("rider", rider);
            return o;
        }
    }

    private synchronized void removeRidesOf(String username) {
        rides.values().removeIf(r -> r.username.equals(username));
    }

    /** A place of the request: a position inside a region open for it, or a known address open for it. */
    private static JsonObject place(Service s, JsonObject requested, String name, boolean pickup, ApiError invalid) {
        if (requested == null) {
            invalid.error(name, "is required");
            return null;
        }
        String addressId = Http.string(requested, "agencyAddressId");
        double[] position = Http.readLatLng(requested.get("position"));
        JsonObject place = new JsonObject();
        if (addressId != null) {
            Address found = null;
            for (Address a : s.addresses) {
                if (a.addressId.equals(addressId) && (pickup ? a.pickup : a.dropoff)) {
                    found = a;
                }
            }
            if (found == null) {
                invalid.error(name + ".agencyAddressId", "is not a " + name + " address of " + s.name);
                return null;
            }
            place.add("position", Http.latLng(found.position));
            place.addProperty("address", found.address);
            place.addProperty("agencyAddressId", found.addressId);
            return place;
        }
        if (position == null) {
            invalid.error(name + ".position", "is required");
            return null;
        }
        boolean inside = false;
        for (Region r : s.regions) {
            inside |= (pickup ? r.pickup : r.dropoff) && Geo.inside(position, r.ring);
        }
        if (!inside) {
            invalid.error(name + ".position", "is outside the " + name + " area of " + s.name);
            return null;
        }
        place.add("position", Http.latLng(position));
        place.add("address", requested.get("address") == null ? JsonNull.INSTANCE : requested.get("address"));
        place.add("agencyAddressId", JsonNull.INSTANCE);
        return place;
    }

    private static double[] position(JsonObject place) {
        return Http.readLatLng(place.get("position"));
    }

    private Reply book(Request request) {
        String user = accounts.requireUser(request);
        Agency agency = agency(request);
        JsonObject body = request.json();
        String serviceId = Http.string(body, "serviceId");
        if (serviceId == null) {
            throw ApiError.badRequest("serviceId", "is required");
        }
        Service s = service(agency, serviceId);
        if (s.flag("shibbolethRestricted") && !accounts.hasAffiliation(user, s.affiliation())) {
            ApiError restricted = new ApiError(401, s.name + " is only open to members of " + s.affiliation());
            JsonObject data = new JsonObject();
            data.addProperty("shibbolethRestricted", true);
            data.addProperty("shibbolethAffiliation", s.affiliation());
            restricted.body.add("data", data);
            throw restricted;
        }
        Instant now = clock.instant();
        ApiError invalid = new ApiError(400, "The ride could not be booked");
        JsonObject pickup = place(s, body.has("pickup") && body.get("pickup").isJsonObject()
                ? body.getAsJsonObject("pickup") : null, "pickup", true, invalid);
        JsonObject dropoff = place(s, body.has("dropoff") && body.get("dropoff").isJsonObject()
                ? body.getAsJsonObject("dropoff") : null, "dropoff", false, invalid);
        Instant requested = now;
        String requestedText = body.has("pickup") && body.get("pickup").isJsonObject()
                ? Http.string(body.getAsJsonObject("pickup"), "timestamp") : null;
        if (requestedText != null) {
            try {
                requested = Http.parseDate(requestedText, data.zone);
            } catch (IllegalArgumentException e) {
                invalid.error("pickup.timestamp", "is not a date");
            }
            if (requested.isBefore(now.minusSeconds(60))) {
                invalid.error("pickup.timestamp", "is in the past");
            } else if (requested.isAfter(now.plusSeconds(15 * 60)) && !s.flag("inAdvanceEnabled")) {
                invalid.error("pickup.timestamp", s.name + " does not take rides in advance");
            }
        }
        if (!inService(s, requested.isBefore(now) ? now : requested)) {
            invalid.error("pickup.timestamp", s.name + " is not in service at that time");
        }
        int capacity = body.has("capacity") ? body.get("capacity").getAsInt() : 1;
        int maxCapacity = s.intValue("maxCapacity");
        if (s.flag("limitCapacityPerTrip")) {
            maxCapacity = Math.min(maxCapacity, s.intValue("maxCapacityPerTrip"));
        }
        if (capacity < 1 || capacity > maxCapacity) {
            invalid.error("capacity", "must be between 1 and " + maxCapacity);
        }
        if (Http.bool(body, "wheelchair") && !s.flag("wheelchairAccessible")) {
            invalid.error("wheelchair", s.name + " has no wheelchair-accessible vehicles");
        }
        if (Http.bool(body, "bicycle") && !s.flag("accommodateBicycle")) {
            invalid.error("bicycle", s.name + " does not carry bicycles");
        }
        if (s.flag("fareRequired")) {
            JsonElement payment = body.get("payment");
            String token = payment != null && payment.isJsonObject()
                    ? Http.string(payment.getAsJsonObject(), "stripeToken") : null;
            if (token == null || token.isBlank()) {
                invalid.error("payment.stripeToken", "is required: " + s.name + " charges a fare");
            }
        }
        if (invalid.body.getAsJsonArray("errors").size() > 0) {
            throw invalid;
        }
        Ride ride = new Ride();
        synchronized (this) {
            int number = nextRide.getAndIncrement();
            ride.id = String.format("%s-%06d", s.serviceId, number);
            ride.username = user;
            ride.service = s;
            ride.created = now;
            Instant earliest = now.plusSeconds(waitSeconds(s, now));
            ride.pickupAt = requested.isAfter(earliest) ? requested : earliest;
            ride.dropoffAt = ride.pickupAt.plusSeconds(Math.max(60, travelSeconds(s, position(pickup), position(dropoff))));
            pickup.addProperty("timestamp", Http.date(requested));
            dropoff.add("timestamp", JsonNull.INSTANCE);
            ride.pickup = pickup;
            ride.dropoff = dropoff;
            JsonArray vehicles = s.json.getAsJsonArray("vehicles");
            JsonObject v = vehicles.get((number - 1) % vehicles.size()).getAsJsonObject();
            JsonObject vehicle = new JsonObject();
            vehicle.add("vehicle_id", v.get("id"));
            vehicle.add("callName", v.get("callName"));
            ride.vehicle = vehicle;
            rides.put(ride.id, ride);
        }
        return Reply.json(ride.json(now));
    }

    private synchronized Ride myRide(Request request, String user) {
        Ride ride = rides.get(request.param("rideId"));
        if (ride == null || !ride.username.equals(user) || !ride.service.agency.name.equalsIgnoreCase(request.param("agency"))) {
            throw ApiError.notFound("Ride " + request.param("rideId"));
        }
        return ride;
    }

    private Reply ride(Request request) {
        String user = accounts.requireUser(request);
        Ride ride = myRide(request, user);
        synchronized (this) {
            return Reply.json(ride.json(clock.instant()));
        }
    }

    private Reply cancel(Request request) {
        String user = accounts.requireUser(request);
        Instant now = clock.instant();
        synchronized (this) {
            Ride ride = myRide(request, user);
            String status = ride.status(now);
            if (!status.equals("pending") && !status.equals("needs_approval")) {
                throw ApiError.badRequest("status", "is " + status + ": the ride can no longer be canceled");
            }
            ride.canceledStatus = "canceled";
            ride.terminalReason = "canceled_by_rider";
            return Reply.json(ride.json(now));
        }
    }

    private Reply vehicle(Request request) {
        String user = accounts.requireUser(request);
        synchronized (this) {
            JsonObject position = myRide(request, user).vehiclePosition(clock.instant());
            if (position == null) {
                throw ApiError.notFound("Vehicle of ride " + request.param("rideId"));
            }
            return Reply.json(position);
        }
    }

    private Reply myRides(Request request) {
        String user = accounts.requireUser(request);
        Instant since = request.query("since") == null ? null : Http.dateParam(request, "since", data.zone);
        Instant now = clock.instant();
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (Ride r : rides.values()) {
                Instant requested = Http.parseDate(r.pickup.get("timestamp").getAsString(), data.zone);
                if (r.username.equals(user) && (since == null || !requested.isBefore(since))) {
                    list.add(r.json(now));
                }
            }
        }
        return Reply.json(list);
    }
}
