// Stands in for the app's servers, which cannot be reached here: a small local server on the loopback
// interface that serves the app's APIs (the rider API under /api/, the transit API under /hermes/, the feedback
// webhook under /feedback/, the update check under /update/, the civic information API under /civic/ and the web
// sign-in pages under /login/). Every answer is computed from stubs/server/data.json and the clock; booked rides,
// accounts, push settings, arrival notifications and feedback are kept in memory. The app finds it through the
// rider.server.url system property (ApiUrls.SERVER_URL).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import stubs.server.Http.ApiError;
import stubs.server.Http.Reply;
import stubs.server.Http.Request;
import stubs.server.Http.Router;

public final class LocalServer {

    /** The system property the app reads its server from (see ApiUrls). */
    public static final String SERVER_URL_PROPERTY = "rider.server.url";

    private final StubData data;
    private final Clock clock;
    private final Router router = new Router();
    private final Accounts accounts;
    private final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;

    private LocalServer(StubData data, Clock clock) {
        this.data = data;
        this.clock = clock;
        this.accounts = new Accounts(data, clock);
        TransitEndpoints transit = new TransitEndpoints(data, clock);
        transit.register(router);
        accounts.register(router);
        new OnDemandEndpoints(data, clock, accounts).register(router);
        new TripPlans(data, transit).register(router);
        router.add("POST", "/feedback/webhook2", this::sendFeedback)
                .add("GET", "/update/version", this::checkVersion)
                .add("GET", "/civic/voterinfo", this::voterInfo);
    }

    /** Starts a server on a free loopback port with the system clock; returns its URL, e.g. http://127.0.0.1:41234/. */
    public static LocalServer start() throws IOException {
        return start(0, Clock.systemUTC());
    }

    /** Starts a server on the given loopback port (0 = a free one), answering by the given clock. */
    public static LocalServer start(int port, Clock clock) throws IOException {
        LocalServer local = new LocalServer(StubData.load(), clock);
        local.listen(port);
        return local;
    }

    /**
     * Starts a server on a free port and points the app at it by setting rider.server.url, which the app reads once,
     * so this must run before the app's ApiUrls is first used.
     */
    public static LocalServer startForApp() throws IOException {
        LocalServer local = start();
        System.setProperty(SERVER_URL_PROPERTY, local.url().toString());
        return local;
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "local-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** The server's base URL, ending in a slash. */
    public URL url() {
        try {
            return new URL("http", server.getAddress().getAddress().getHostAddress(), server.getAddress().getPort(), "/");
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The feedback received so far, in order. */
    public List<JsonObject> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    /** The push settings a user has sent, by device token. */
    public Map<String, JsonObject> pushSettings(String username) {
        return accounts.pushSettings(username);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod().toUpperCase(Locale.US),
                    exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body);
            try {
                reply = router.dispatch(request);
            } catch (ApiError e) {
                reply = e.reply();
            } catch (RuntimeException e) {
                reply = new ApiError(500, String.valueOf(e)).reply();
            }
        }
        for (Map.Entry<String, List<String>> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().put(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        boolean noBody = reply.body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    // ---- feedback, update check, civic information ----

    private Reply sendFeedback(Request request) {
        JsonObject body = request.json();
        ApiError invalid = new ApiError(400, "The feedback is incomplete");
        for (String field : new String[] {"emailAddress", "description", "appVersion", "device"}) {
            String value = Http.string(body, field);
            if (value == null || value.isBlank()) {
                invalid.error(field, "is required");
            }
        }
        if (invalid.body.getAsJsonArray("errors").size() > 0) {
            throw invalid;
        }
        JsonObject stored = body.deepCopy();
        stored.addProperty("receivedAt", Http.date(clock.instant()));
        feedback.add(stored);
        return Reply.empty();
    }

    private Reply checkVersion(Request request) {
        JsonObject versionInfo = new JsonObject();
        versionInfo.addProperty("minimumVersionCode", data.minimumVersionCode);
        JsonObject o = new JsonObject();
        o.add("versionInfo", versionInfo);
        return Reply.json(o);
    }

    /**
     * The voting places of the address's state, those with the address's ZIP code first; an address in no state of the
     * data file has no election information (404, as the civic information API answers).
     */
    private Reply voterInfo(Request request) {
        // Only the address parameter is read here, and any API key is ignored; the Civic
        // Information API requires a key and refuses calls without one, while this stub answers
        // them.
        String address = request.requireQuery("address").toUpperCase(Locale.US);
        JsonObject state = null;
        for (JsonElement e : data.array("states")) {
            JsonObject s = e.getAsJsonObject();
            if (address.matches(".*\\b" + s.get("abbreviation").getAsString() + "\\b.*")
                    || address.contains(s.get("name").getAsString().toUpperCase(Locale.US))) {
                state = s;
            }
        }
        if (state == null) {
            throw ApiError.notFound("Election information for " + request.query("address"));
        }
        java.util.regex.Matcher zipMatch = java.util.regex.Pattern.compile("\\b(\\d{5})(-\\d{4})?\\b").matcher(address);
        String zip = zipMatch.find() ? zipMatch.group(1) : null;
        List<JsonObject> locations = new ArrayList<>();
        for (JsonElement e : data.array("votingLocations")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("state").getAsString().equals(state.get("abbreviation").getAsString())) {
                locations.add(l);
            }
        }
        locations.sort((a, b) -> Boolean.compare(!a.get("zip").getAsString().equals(zip), !b.get("zip").getAsString().equals(zip)));
        JsonObject o = new JsonObject();
        for (String kind : new String[] {"earlyVoteSites", "dropOffLocations", "pollingLocations"}) {
            JsonArray list = new JsonArray();
            for (JsonObject l : locations) {
                if (!l.get("kind").getAsString().equals(kind)) {
                    continue;
                }
                JsonObject place = new JsonObject();
                place.add("locationName", l.get("locationName"));
                place.add("line1", l.get("line1"));
                place.add("city", l.get("city"));
                place.add("state", l.get("state"));
                place.add("zip", l.get("zip"));
                double[] p = StubData.point(l.get("position"));
                JsonObject location = new JsonObject();
                location.add("address", place);
                location.add("notes", l.get("notes"));
                location.add("pollingHours", l.get("pollingHours"));
                location.addProperty("latitude", p[0]);
                location.addProperty("longitude", p[1]);
                list.add(location);
            }
            o.add(kind, list);
        }
        // The answer holds only the three location lists and the state entry; the Civic
        // Information API's voterinfo answer also carries the election and the normalized input
        // address, and contests where it knows them, all of which this stub leaves out.
        JsonObject body = new JsonObject();
        body.add("electionInfoUrl", state.get("electionInfoUrl"));
        JsonObject s = new JsonObject();
        s.add("name", state.get("name"));
        s.add("electionAdministrationBody", body);
        JsonArray states = new JsonArray();
        states.add(s);
        o.add("state", states);
        return Reply.json(o);
    }

    /**
     * Runs the server until the process is stopped. Arguments: an optional port (default 0, a free one). The data file
     * is stubs/server/data.json above the working directory, or the file named by -Dstubs.server.data.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        LocalServer local = start(port, Clock.systemUTC());
        System.out.println("Local server on " + local.url() + " (run the app with -D" + SERVER_URL_PROPERTY + "=" + local.url() + ")");
        Thread.currentThread().join();
    }
}
