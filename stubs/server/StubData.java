// Part of the local replacement server for the app's servers (see LocalServer): the data file it serves from
// (stubs/server/data.json: agencies, stops, routes, on-demand services, announcements, alerts, users), read into
// the shapes the endpoints compute with.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubData {

    /** System property naming the data file; without it the file is looked up on the class path, then on disk. */
    static final String DATA_FILE_PROPERTY = "stubs.server.data";
    private static final String RESOURCE = "stubs/server/data.json";

    final JsonObject root;
    final ZoneId zone;
    final int minimumVersionCode;
    final Map<Integer, Agency> agencies = new LinkedHashMap<>();
    final Map<Integer, Stop> stops = new LinkedHashMap<>();
    final Map<Integer, Route> routes = new LinkedHashMap<>();
    final Map<String, Service> services = new LinkedHashMap<>();

    static final class Agency {
        JsonObject json;
        int id;
        String name;
        String longName;
        double[] position;
        final List<Route> routes = new ArrayList<>();
        final List<Service> services = new ArrayList<>();
    }

    static final class Stop {
        int id;
        int rawStopId;
        String name;
        double[] position;
    }

    static final class Route {
        JsonObject json;
        int id;
        Agency agency;
        String shortName;
        String longName;
        String color;
        List<Stop> stops = new ArrayList<>();
        List<double[]> path = new ArrayList<>();
        /** Distance along path of each stop, in metres. */
        double[] stopDistance;
        double length;
        int headwaySec;
        int firstDepartureSec;
        int lastDepartureSec;
        double speedMps;

        double[] bounds() {
            return Geo.bounds(path);
        }

        /** Seconds from leaving the first stop to the end of the path. */
        int tripSeconds() {
            return (int) Math.round(length / speedMps);
        }
    }

    static final class Region {
        String regionId;
        String name;
        boolean pickup;
        boolean dropoff;
        List<double[]> ring = new ArrayList<>();
    }

    static final class Address {
        String addressId;
        String name;
        String address;
        double[] position;
        boolean pickup;
        boolean dropoff;
    }

    static final class Service {
        JsonObject json;
        Agency agency;
        String serviceId;
        String name;
        final List<Region> regions = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();

        String affiliation() {
            return Http.string(json, "shibbolethAffiliation");
        }

        int intValue(String key) {
            return json.get(key).getAsInt();
        }

        double doubleValue(String key) {
            return json.get(key).getAsDouble();
        }

        boolean flag(String key) {
            return Http.bool(json, key);
        }

        /** The places the service reaches: its region vertices and its addresses. */
        List<double[]> points() {
            List<double[]> points = new ArrayList<>();
            for (Region r : regions) {
                points.addAll(r.ring);
            }
            for (Address a : addresses) {
                points.add(a.position);
            }
            return points;
        }
    }

    StubData(JsonObject root) {
        this.root = root;
        this.zone = ZoneId.of(root.get("timeZone").getAsString());
        this.minimumVersionCode = root.get("minimumVersionCode").getAsInt();
        for (JsonElement e : root.getAsJsonArray("agencies")) {
            Agency a = new Agency();
            a.json = e.getAsJsonObject();
            a.id = a.json.get("id").getAsInt();
            a.name = a.json.get("name").getAsString();
            a.longName = a.json.get("longName").getAsString();
            a.position = point(a.json.get("position"));
            agencies.put(a.id, a);
        }
        for (JsonElement e : root.getAsJsonArray("stops")) {
            JsonObject o = e.getAsJsonObject();
            Stop s = new Stop();
            s.id = o.get("id").getAsInt();
            s.rawStopId = o.get("rawStopId").getAsInt();
            s.name = o.get("name").getAsString();
            s.position = point(o.get("position"));
            stops.put(s.id, s);
        }
        for (JsonElement e : root.getAsJsonArray("routes")) {
            Route r = new Route();
            r.json = e.getAsJsonObject();
            r.id = r.json.get("id").getAsInt();
            r.agency = agencies.get(r.json.get("agencyId").getAsInt());
            r.shortName = r.json.get("shortName").getAsString();
            r.longName = r.json.get("longName").getAsString();
            r.color = r.json.get("color").getAsString();
            for (JsonElement id : r.json.getAsJsonArray("stops")) {
                r.stops.add(stops.get(id.getAsInt()));
            }
            for (JsonElement p : r.json.getAsJsonArray("path")) {
                r.path.add(point(p));
            }
            r.length = Geo.length(r.path);
            r.stopDistance = stopDistances(r);
            r.headwaySec = r.json.get("headwaySec").getAsInt();
            r.firstDepartureSec = r.json.get("firstDepartureSec").getAsInt();
            r.lastDepartureSec = r.json.get("lastDepartureSec").getAsInt();
            r.speedMps = r.json.get("speedMps").getAsDouble();
            r.agency.routes.add(r);
            routes.put(r.id, r);
        }
        for (JsonElement e : root.getAsJsonArray("services")) {
            Service s = new Service();
            s.json = e.getAsJsonObject();
            s.agency = agencyByName(s.json.get("agency").getAsString());
            s.serviceId = s.json.get("serviceId").getAsString();
            s.name = s.json.get("name").getAsString();
            for (JsonElement re : s.json.getAsJsonArray("regions")) {
                JsonObject o = re.getAsJsonObject();
                Region r = new Region();
                r.regionId = o.get("regionId").getAsString();
                r.name = o.get("name").getAsString();
                r.pickup = o.get("pickup").getAsBoolean();
                r.dropoff = o.get("dropoff").getAsBoolean();
                for (JsonElement p : o.getAsJsonArray("polygon")) {
                    r.ring.add(point(p));
                }
                s.regions.add(r);
            }
            for (JsonElement ae : s.json.getAsJsonArray("addresses")) {
                JsonObject o = ae.getAsJsonObject();
                Address a = new Address();
                a.addressId = o.get("addressId").getAsString();
                a.name = o.get("name").getAsString();
                a.address = o.get("address").getAsString();
                a.position = point(o.get("position"));
                a.pickup = o.get("pickup").getAsBoolean();
                a.dropoff = o.get("dropoff").getAsBoolean();
                s.addresses.add(a);
            }
            s.agency.services.add(s);
            services.put(s.serviceId, s);
        }
    }

    /** Each stop's distance along the path: the nearest path vertex at or after the previous stop's. */
    private static double[] stopDistances(Route r) {
        double[] cumulative = new double[r.path.size()];
        for (int i = 1; i < r.path.size(); i++) {
            cumulative[i] = cumulative[i - 1] + Geo.distance(r.path.get(i - 1), r.path.get(i));
        }
        double[] result = new double[r.stops.size()];
        int from = 0;
        for (int s = 0; s < r.stops.size(); s++) {
            int best = from;
            for (int i = from; i < r.path.size(); i++) {
                if (Geo.distance(r.path.get(i), r.stops.get(s).position)
                        < Geo.distance(r.path.get(best), r.stops.get(s).position)) {
                    best = i;
                }
            }
            result[s] = cumulative[best];
            from = Math.min(best + 1, r.path.size() - 1);
        }
        return result;
    }

    static double[] point(JsonElement e) {
        JsonArray a = e.getAsJsonArray();
        return new double[] {a.get(0).getAsDouble(), a.get(1).getAsDouble()};
    }

    Agency agencyByName(String name) {
        for (Agency a : agencies.values()) {
            if (a.name.equalsIgnoreCase(name)) {
                return a;
            }
        }
        return null;
    }

    /** An agency named by its name or its id, as the callers send either. */
    Agency agencyByKey(String key) {
        Agency a = agencyByName(key.trim());
        if (a == null && key.trim().matches("\\d+")) {
            a = agencies.get(Integer.parseInt(key.trim()));
        }
        return a;
    }

    List<Agency> agencyList(String commaJoined) {
        List<Agency> list = new ArrayList<>();
        if (commaJoined == null) {
            return list;
        }
        for (String key : commaJoined.split(",")) {
            Agency a = key.isBlank() ? null : agencyByKey(key);
            if (a != null && !list.contains(a)) {
                list.add(a);
            }
        }
        return list;
    }

    JsonArray array(String key) {
        return root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
    }

    /** Reads the file named by the property, else the class-path resource, else stubs/server/data.json above the working directory. */
    static StubData load() throws IOException {
        String named = System.getProperty(DATA_FILE_PROPERTY);
        if (named != null) {
            return load(Paths.get(named));
        }
        InputStream in = StubData.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new StubData(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve(RESOURCE);
            if (Files.isRegularFile(candidate)) {
                return load(candidate);
            }
        }
        throw new IOException(RESOURCE + " not found (set -D" + DATA_FILE_PROPERTY + "=<path>)");
    }

    static StubData load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new StubData(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }
}
