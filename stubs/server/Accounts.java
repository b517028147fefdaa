// Part of the local replacement server for the app's servers (see LocalServer): the rider's account. It serves
// the web sign-in page the login screen loads (which sets the ixnonia_authn_cookie and refresh_token cookies and
// redirects to the app's scheme), the session refresh, the user calls under /api/me, and keeps the push settings
// and the arrival notifications in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import stubs.server.Http.ApiError;
import stubs.server.Http.Reply;
import stubs.server.Http.Request;
import stubs.server.Http.Router;
import stubs.server.StubData.Route;
import stubs.server.StubData.Stop;

final class Accounts {

    static final String TOKEN_COOKIE = "ixnonia_authn_cookie";
    static final String REFRESH_COOKIE = "refresh_token";
    /** Where the sign-in page sends the browser when no next= is given; the login screen catches it. */
    static final String APP_REDIRECT = "microtransit://shibboleth";
    static final Duration TOKEN_LIFETIME = Duration.ofDays(7);

    private final StubData data;
    private final Clock clock;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** user → device token → the last settings sent. */
    private final Map<String, Map<String, JsonObject>> pushSettings = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> arrivalNotifications = new LinkedHashMap<>();
    private final AtomicInteger nextNotificationId = new AtomicInteger(1);
    private Consumer<String> userDeleted = username -> { };

    private static final class Session {
        final String username;
        final Instant expires;

        Session(String username, Instant expires) {
            this.username = username;
            this.expires = expires;
        }
    }

    Accounts(StubData data, Clock clock) {
        this.data = data;
        this.clock = clock;
        for (JsonElement e : data.array("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            users.put(user.get("username").getAsString(), user);
        }
    }

    void onUserDeleted(Consumer<String> listener) {
        this.userDeleted = listener;
    }

    void register(Router router) {
        router.add("GET", "/login/{agency}", this::loginPage)
                .add("POST", "/login/{agency}", this::loginSubmit)
                .add("GET", "/api/me/fusionauth/login", this::loginPage)
                .add("POST", "/api/me/fusionauth/login", this::loginSubmit)
                .add("POST", "/api/auth/refresh", this::refresh)
                .add("GET", "/api/me", this::getUser)
                .add("PATCH", "/api/me", this::updateUser)
                .add("DELETE", "/api/me", this::deleteUser)
                .add("PUT", "/api/me/push-settings", this::updatePushSettings)
                .add("POST", "/api/arrival-notifications", this::postArrivalNotification)
                .add("GET", "/api/arrival-notifications", this::getArrivalNotifications)
                .add("DELETE", "/api/arrival-notifications", this::deleteArrivalNotification);
    }

    // ---- sessions ----

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private synchronized JsonObject openSession(String username) {
        String token = newToken();
        String refreshToken = newToken();
        Instant expires = clock.instant().plus(TOKEN_LIFETIME);
        sessions.put(token, new Session(username, expires));
        refreshTokens.put(refreshToken, username);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("expires", Http.date(expires));
        login.addProperty("refreshToken", refreshToken);
        return login;
    }

    private static String bearer(Request request) {
        String header = request.header("Authorization");
        if (header == null) {
            return null;
        }
        String value = header.trim();
        for (String scheme : new String[] {"Token ", "Bearer "}) {
            if (value.regionMatches(true, 0, scheme, 0, scheme.length())) {
                value = value.substring(scheme.length()).trim();
            }
        }
        return value.isEmpty() ? null : value;
    }

    /** The signed-in user of the request's Authorization header ("Token <token>"), or null. */
    synchronized String user(Request request) {
        Session session = sessions.get(bearer(request));
        if (session == null || !session.expires.isAfter(clock.instant()) || !users.containsKey(session.username)) {
            return null;
        }
        return session.username;
    }

    String requireUser(Request request) {
        String user = user(request);
        if (user == null) {
            throw ApiError.unauthorized();
        }
        return user;
    }

    synchronized JsonObject userJson(String username) {
        return users.get(username);
    }

    /** Whether the user signed in through the named organisation (the restricted services' affiliation). */
    synchronized boolean hasAffiliation(String username, String affiliation) {
        JsonObject user = users.get(username);
        if (user == null || affiliation == null || !user.has("affiliations")) {
            return false;
        }
        for (JsonElement e : user.getAsJsonArray("affiliations")) {
            if (e.getAsString().equalsIgnoreCase(affiliation)) {
                return true;
            }
        }
        return false;
    }

    // ---- the sign-in page ----

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Reply page(int status, Request request, String next, String error) {
        String agency = request.param("agency");
        String title = "Sign in";
        if (agency != null && data.agencyByName(agency) != null) {
            title = "Sign in to " + data.agencyByName(agency).longName;
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n<body>\n"
                + "<h1>" + escape(title) + "</h1>\n"
                + (error == null ? "" : "<p class=\"error\" role=\"alert\">" + escape(error) + "</p>\n")
                + "<form method=\"post\" action=\"" + escape(request.path) + "\">\n"
                + "<input type=\"hidden\" name=\"next\" value=\"" + escape(next) + "\">\n"
                + "<label>Username or email <input name=\"username\" autocomplete=\"username\"></label>\n"
                + "<label>Password <input name=\"password\" type=\"password\" autocomplete=\"current-password\"></label>\n"
                + "<button type=\"submit\">Sign in</button>\n"
                + "</form>\n</body></html>\n";
        return Reply.html(status, html);
    }

    private static String next(String value) {
        return value == null || value.isEmpty() ? APP_REDIRECT : value;
    }

    private Reply loginPage(Request request) {
        return page(200, request, next(request.query("next")), null);
    }

    private Reply loginSubmit(Request request) {
        Map<String, String> form = Http.parseForm(request.body);
        String next = next(form.containsKey("next") ? form.get("next") : request.query("next"));
        String name = form.getOrDefault("username", "").trim();
        String password = form.getOrDefault("password", "");
        String username = null;
        synchronized (this) {
            for (JsonObject user : users.values()) {
                boolean named = name.equalsIgnoreCase(user.get("username").getAsString())
                        || name.equalsIgnoreCase(Http.string(user, "email") == null ? "" : Http.string(user, "email"));
                if (named && password.equals(Http.string(user, "password"))) {
                    username = user.get("username").getAsString();
                }
            }
        }
        if (username == null) {
            return page(401, request, next, "The username or password is not right.");
        }
        JsonObject login = openSession(username);
        long maxAge = TOKEN_LIFETIME.getSeconds();
        return new Reply(302, "text/plain; charset=utf-8", "")
                .header("Set-Cookie", TOKEN_COOKIE + "=" + login.get("token").getAsString() + "; Path=/; Max-Age=" + maxAge)
                .header("Set-Cookie", REFRESH_COOKIE + "=" + login.get("refreshToken").getAsString() + "; Path=/; Max-Age=" + maxAge)
                .header("Location", next);
    }

    /** A new token for the caller's token, or for the refresh token sent as the raw body. */
    private Reply refresh(Request request) {
        String username;
        synchronized (this) {
            String body = request.body.trim();
            username = body.isEmpty() ? null : refreshTokens.remove(body);
            if (username == null) {
                Session session = sessions.get(bearer(request));
                username = session == null ? null : session.username;
            }
            if (username == null || !users.containsKey(username)) {
                throw new ApiError(401, "Unknown session");
            }
            sessions.remove(bearer(request));
        }
        return Reply.json(openSession(username));
    }

    // ---- /api/me ----

    /** The user as both the app's User and FusionAuthUser read it. */
    private Reply getUser(Request request) {
        String username = requireUser(request);
        JsonObject user = userJson(username);
        JsonObject o = new JsonObject();
        o.addProperty("username", username);
        o.add("email", user.get("email"));
        o.add("firstName", user.get("firstName"));
        o.add("lastName", user.get("lastName"));
        o.add("phone", user.get("phone"));
        o.addProperty("isFaSso", Http.bool(user, "isFaSso"));
        return Reply.json(o);
    }

    private Reply updateUser(Request request) {
        String username = requireUser(request);
        JsonObject changes = request.json();
        ApiError invalid = new ApiError(400, "The account could not be updated");
        String email = Http.string(changes, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            invalid.error("email", "is not a valid email address");
        }
        String phone = Http.string(changes, "phone");
        if (phone != null && !phone.isEmpty() && !phone.replaceAll("[\\s()+.-]", "").matches("\\d{7,15}")) {
            invalid.error("phone", "is not a valid phone number");
        }
        String password = Http.string(changes, "password");
        if (password != null && password.length() < 8) {
            invalid.error("password", "must have at least 8 characters");
        }
        for (String name : new String[] {"firstName", "lastName"}) {
            String value = Http.string(changes, name);
            if (value != null && value.isBlank()) {
                invalid.error(name, "must not be blank");
            }
        }
        if (invalid.body.getAsJsonArray("errors").size() > 0) {
            throw invalid;
        }
        synchronized (this) {
            JsonObject user = users.get(username);
            for (String name : new String[] {"firstName", "lastName", "phone", "email", "password"}) {
                String value = Http.string(changes, name);
                if (value != null) {
                    user.addProperty(name, value);
                }
            }
        }
        return getUser(request);
    }

    private Reply deleteUser(Request request) {
        String username = requireUser(request);
        synchronized (this) {
            users.remove(username);
            sessions.values().removeIf(s -> s.username.equals(username));
            refreshTokens.values().removeIf(username::equals);
            pushSettings.remove(username);
        }
        userDeleted.accept(username);
        return Reply.empty();
    }

    private Reply updatePushSettings(Request request) {
        String username = requireUser(request);
        JsonObject settings = request.json();
        String deviceToken = Http.string(settings, "device_token");
        if (deviceToken == null || deviceToken.isEmpty()) {
            throw ApiError.badRequest("device_token", "is required");
        }
        if (!settings.has("allow") || settings.get("allow").isJsonNull()) {
            throw ApiError.badRequest("allow", "is required");
        }
        synchronized (this) {
            pushSettings.computeIfAbsent(username, k -> new LinkedHashMap<>()).put(deviceToken, settings);
        }
        return Reply.empty();
    }

    /** The push settings stored for a user, by device token (for tests). */
    synchronized Map<String, JsonObject> pushSettings(String username) {
        return new LinkedHashMap<>(pushSettings.getOrDefault(username, new LinkedHashMap<>()));
    }

    // ---- arrival notifications, per device ----

    private Reply postArrivalNotification(Request request) {
        JsonObject body = request.json();
        String deviceToken = Http.string(body, "deviceToken");
        if (deviceToken == null || deviceToken.isEmpty()) {
            throw ApiError.badRequest("deviceToken", "is required");
        }
        int routeId = body.has("routeId") ? body.get("routeId").getAsInt() : -1;
        int stopId = body.has("stopId") ? body.get("stopId").getAsInt() : -1;
        int notifyDuration = body.has("notifyDuration") ? body.get("notifyDuration").getAsInt() : -1;
        Route route = data.routes.get(routeId);
        if (route == null) {
            throw ApiError.badRequest("routeId", "is not a known route");
        }
        boolean served = false;
        for (Stop s : route.stops) {
            served |= s.id == stopId;
        }
        if (!served) {
            throw ApiError.badRequest("stopId", "is not a stop of route " + routeId);
        }
        if (notifyDuration <= 0) {
            throw ApiError.badRequest("notifyDuration", "must be positive");
        }
        int id = nextNotificationId.getAndIncrement();
        JsonObject stored = new JsonObject();
        stored.addProperty("deviceToken", deviceToken);
        stored.addProperty("notification_id", id);
        stored.addProperty("routeId", routeId);
        stored.addProperty("stopId", stopId);
        stored.addProperty("notifyDuration", notifyDuration);
        synchronized (this) {
            arrivalNotifications.put(id, stored);
        }
        JsonObject o = new JsonObject();
        o.addProperty("notificationId", id);
        return Reply.json(o);
    }

    private Reply getArrivalNotifications(Request request) {
        String deviceToken = request.requireQuery("deviceToken");
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (JsonObject n : arrivalNotifications.values()) {
                if (deviceToken.equals(n.get("deviceToken").getAsString())) {
                    JsonObject o = n.deepCopy();
                    o.remove("deviceToken");
                    list.add(o);
                }
            }
        }
        return Reply.json(list);
    }

    private Reply deleteArrivalNotification(Request request) {
        JsonObject body = request.json();
        if (!body.has("notificationId")) {
            throw ApiError.badRequest("notificationId", "is required");
        }
        int id = body.get("notificationId").getAsInt();
        synchronized (this) {
            if (arrivalNotifications.remove(id) == null) {
                throw ApiError.notFound("Notification " + id);
            }
        }
        return Reply.empty();
    }
}
