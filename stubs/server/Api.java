/*
 * Stand-in for the app's REST API (part of the stand-in server, see StandInServer): the routes of
 * app/network/api/MeetingApi.kt and of the auth API, answered from the Store and the request.
 * Errors use the API's shape {"status":..,"errors":[{"code":..,"message":..}]} (ApiErrorInterceptor).
 * Any other GET under events/{id}/components/{id}/<path> lists the collection named by the path
 * (segments joined with "_"), filtered by event, component and owner; POST adds to it, PATCH and
 * DELETE of <path>/{id} change or remove an item.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static server.Store.boolOf;
import static server.Store.intOf;
import static server.Store.millis;
import static server.Store.stringOf;

/**
 * Serves the app's REST calls from the shared Store. The constructor registers every route in a
 * fixed order, and handle() runs the first route whose method and path match. Before that,
 * handle() strips an optional api/v1 prefix, resolves a Bearer token to a user, enforces required
 * consents and checks any event access code. Handlers run while holding the store's lock. A
 * handler's result becomes a 200 JSON body, a thrown Fail becomes the API's error shape with its
 * own status, and any other runtime exception becomes a 400 bad_request.
 */
final class Api {

    /**
     * A handler may return a MockResponse, which is sent as it is; any other object, which is
     * serialized as the JSON body; or null, which handle() answers as an empty object.
     */
    private interface Handler {
        Object handle(Req r);
    }

    /**
     * The pattern is split on "/" once, at registration. Segments written in braces are
     * placeholders, and match() stores the path's value for each under the name inside the braces.
     */
    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    /**
     * Unchecked, so handlers written as lambdas can throw it without declaring it. handle() turns
     * it into {"status":status,"errors":[{"code":code,"message":message}]} with the HTTP status
     * set to status.
     */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /**
     * expiresAt is wall-clock milliseconds. handle() refuses the token once
     * System.currentTimeMillis() reaches it.
     */
    private static final class Session {
        final String userId;
        final long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** Keys the server keeps to itself: never sent to the app. */
    private static final String[] SECRETS = {"password", "access_code", "whitelist", "correct", "correct_points", "liked_by", "owner_id", "archived_by", "read_by", "magic_link_token", "facebook_access_token", "linkedin_access_token", "firebase_token", "reported_by"};

    /**
     * Used for publishing realtime events to users and channels and for its base url, which builds
     * attachment urls.
     */
    private final StandInServer server;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    /**
     * Maps an access token string to the user and expiry it was issued with. It is filled by
     * tokensFor and emptied only by log-out.
     */
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    /**
     * Maps a refresh token to its user id. tokens/refresh removes the entry it uses, so each
     * refresh token works once.
     */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The refresh token issued with each access token, which log-out ends with it. */
    private final Map<String, String> refreshOfAccess = new ConcurrentHashMap<>();
    /** Each uploaded attachment's file bytes, by its id, served at its url until it is deleted. */
    private final Map<Integer, byte[]> files = new ConcurrentHashMap<>();

    /**
     * Registration order is match priority, because handle() takes the first route that matches.
     * generic() goes last so that its placeholder patterns only catch paths no specific route
     * claims. For example, GET events/5/components/7/agenda_sessions reaches the agenda route,
     * even though events/{event_id}/components/{component_id}/{s0} would also match it.
     */
    Api(StandInServer server) {
        this.server = server;
        this.store = server.store;
        auth();
        events();
        agenda();
        feedWall();
        inbox();
        quizzes();
        meetings();
        people();
        components();
        leads();
        generic();
    }

    // ---------------------------------------------------------------- plumbing

    final class Req {
        /**
         * Taken from the recorded request, so it is one of the verbs the routes are registered
         * under, such as GET, POST, PATCH, PUT or DELETE.
         */
        final String method;
        /**
         * Decoded, non-empty segments with any api/v1 prefix already removed. For example,
         * /api/v1/events/5 gives [events, 5].
         */
        final List<String> path;
        /**
         * Placeholder values of the route being tried. handle() clears it after each failed match,
         * and one checkin route adds to it by hand.
         */
        final Map<String, String> params = new HashMap<>();
        final HttpUrl url;
        final RecordedRequest raw;
        /**
         * Read from a clone of the recorded body buffer, so the original stays unread. The
         * attachments route later reads the raw bytes from it with readByteArray().
         */
        final String body;
        /**
         * Set by handle() only when a valid Bearer token came with a path outside tokens. It stays
         * null for anonymous calls, and handlers read it directly where an account is optional.
         */
        JsonObject user;
        /**
         * form and json are parsed lazily on first use and cached for the rest of the request.
         */
        private Map<String, String> form;
        private JsonElement json;

        Req(RecordedRequest raw, List<String> path) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.path = path;
            this.url = raw.getRequestUrl();
            this.body = raw.getBody().clone().readUtf8();
        }

        /**
         * Reads a numeric placeholder. A non-numeric value, or a name the route does not define
         * (parseInt of null also throws NumberFormatException), becomes 404 not_found rather than
         * 400. For example, events/abc/components gives "No event_id abc".
         */
        int i(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(404, "not_found", "No " + name + " " + params.get(name));
            }
        }

        String p(String name) {
            return params.get(name);
        }

        /** A query, form or JSON body field, or null. */
        String field(String name) {
            // Looks in the query first, then the form body, then the top-level JSON body. So
            // ?email=a with the JSON body {"email":"b"} gives "a". JSON objects, arrays and JSON
            // null are not primitives and give null.
            String value = url.queryParameter(name);
            if (value == null) {
                value = form().get(name);
            }
            if (value == null && json().isJsonObject()) {
                JsonElement element = json().getAsJsonObject().get(name);
                value = element != null && element.isJsonPrimitive() ? element.getAsString() : null;
            }
            return value;
        }

        Integer intField(String name) {
            String value = field(name);
            // An empty string counts as absent. Non-numeric text throws NumberFormatException,
            // which handle() answers as 400 bad_request.
            return value == null || value.isEmpty() ? null : Integer.valueOf(value);
        }

        Long longField(String name) {
            String value = field(name);
            return value == null || value.isEmpty() ? null : Long.valueOf(value);
        }

        /**
         * Collects every value of a repeated query name, so users[]=a&users[]=b gives [a, b].
         * OkHttp reports a name given without "=" as a null value, and those nulls are dropped.
         */
        List<String> list(String name) {
            List<String> values = new ArrayList<>(url.queryParameterValues(name));
            values.removeIf(v -> v == null);
            return values;
        }

        /**
         * Parsed only when the Content-Type is form-urlencoded; any other body gives an empty map.
         * Pairs without "=" or with an empty name (eq 0) are skipped. Names and values are
         * URL-decoded as UTF-8.
         */
        Map<String, String> form() {
            if (form == null) {
                form = new HashMap<>();
                String type = raw.getHeader("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    for (String pair : body.split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) {
                            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                        }
                    }
                }
            }
            return form;
        }

        JsonElement json() {
            if (json == null) {
                String text = body.trim();
                // Only a body starting with "{" or "[" is parsed. Empty, form and multipart bodies
                // become an empty object, so body() and field() work on any request. Malformed
                // text that starts with a brace throws a Gson parse exception, which ends as 400.
                json = text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : new JsonObject();
            }
            return json;
        }

        /**
         * A JSON array body gives an empty object here. Handlers that accept a top-level array
         * read json() instead.
         */
        JsonObject body() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        /**
         * Handlers call this to require an account. Its result is the stored user object itself,
         * so changes to it persist.
         */
        JsonObject me() {
            if (user == null) {
                throw new Fail(401, "not_authenticated", "Authentication required");
            }
            return user;
        }

        /**
         * Fails with 401 like me() when nobody is signed in. Most handlers call this first to
         * require a signed-in user.
         */
        String myId() {
            return uid(me());
        }
    }

    /**
     * Appends, so a route registered earlier wins over a later pattern that matches the same path.
     */
    private void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /**
     * Builds the reply for one recorded request and never throws: every RuntimeException ends as a
     * JSON error response.
     */
    MockResponse handle(RecordedRequest request) {
        try {
            List<String> path = new ArrayList<>();
            // Each segment of the encoded path is decoded on its own, so an encoded "/" stays
            // inside its segment. Empty segments, from the leading slash or doubled slashes, are
            // dropped.
            for (String segment : request.getRequestUrl().encodedPath().split("/")) {
                String decoded = decode(segment).trim();
                if (!decoded.isEmpty()) {
                    path.add(decoded);
                }
            }
            // The api/v1 prefix is optional and removed, so routes are written relative to it. For
            // example, api/v1/events/5 and events/5 reach the same handler.
            if (path.size() >= 2 && path.get(0).equals("api") && path.get(1).equals("v1")) {
                path = path.subList(2, path.size());
            }
            Req r = new Req(request, path);
            String authorization = request.getHeader("Authorization");
            // Paths under tokens skip token checking, so a stale or expired token in the header
            // cannot block sign-in, refresh or log-out.
            if (authorization != null && authorization.startsWith("Bearer ") && !path.isEmpty() && !path.get(0).equals("tokens")) {
                Session session = accessTokens.get(authorization.substring(7).trim());
                // An unknown token gives invalid_token, and a known but expired one gives
                // token_expired. Both are 401, which the app's error code handling can tell apart.
                if (session == null || session.expiresAt <= System.currentTimeMillis()) {
                    throw new Fail(401, session == null ? "invalid_token" : "token_expired", "Access token is not valid");
                }
                // The token outlives the account: after DELETE current_user the session still
                // exists, but this lookup finds no user and answers 401.
                r.user = store.first("users", u -> session.userId.equals(uid(u)));
                if (r.user == null) {
                    throw new Fail(401, "invalid_token", "User no longer exists");
                }
            }
            // A signed-in user who lacks a required system consent gets 403 on every path except
            // those under consents and tokens, which stay open so the consents can be read and
            // accepted. path.get(0) is safe here because user is set only for a non-empty path.
            if (r.user != null && !path.get(0).equals("consents") && !path.get(0).equals("tokens") && !systemConsentsMissing(uid(r.user)).isEmpty()) {
                throw new Fail(403, "not_authorized_missing_system_consents", "Consents required");
            }
            // A route must agree on both method and segment count. match() may fill some
            // placeholders before a literal segment fails, so params is cleared before the next
            // route is tried.
            for (Route route : routes) {
                if (route.method.equals(request.getMethod()) && match(route.parts, path, r.params)) {
                    // Runs after matching, because it needs the route's event_id placeholder. It
                    // runs outside the store lock.
                    checkAccessCode(r);
                    Object result;
                    // Serializes handlers across MockWebServer's threads, so the read-check-write
                    // steps inside one handler are not interleaved with another request's.
                    synchronized (store) {
                        result = route.handler.handle(r);
                    }
                    // A null result becomes "{}".
                    return result instanceof MockResponse ? (MockResponse) result : json(200, result == null ? new JsonObject() : result);
                }
                r.params.clear();
            }
            // A request no route matches, including one with a wrong method, gets 404.
            throw new Fail(404, "not_found", "No route for " + request.getMethod() + " " + String.join("/", path));
        } catch (Fail fail) {
            JsonObject error = new JsonObject();
            error.addProperty("code", fail.code);
            error.addProperty("message", fail.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.addProperty("status", fail.status);
            body.add("errors", errors);
            return json(fail.status, body);
        } catch (RuntimeException bad) {
            JsonObject body = new JsonObject();
            body.addProperty("status", 400);
            JsonObject error = new JsonObject();
            error.addProperty("code", "bad_request");
            error.addProperty("message", String.valueOf(bad));
            JsonArray errors = new JsonArray();
            errors.add(error);
            body.add("errors", errors);
            return json(400, body);
        }
    }

    /**
     * Gson elements are serialized with toString(). Any other object is sent as String.valueOf,
     * which is how a bare string result reaches the app.
     */
    private static MockResponse json(int status, Object body) {
        String text = body instanceof JsonElement ? body.toString() : String.valueOf(body);
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    /**
     * Segment counts must be equal, so a pattern never matches a longer or shorter path. For
     * example, parts [events,{event_id},days] against [events,5,days] puts event_id=5; against
     * [events,5] it fails on length.
     */
    private static boolean match(String[] parts, List<String> path, Map<String, String> params) {
        if (parts.length != path.size()) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("{")) {
                params.put(parts[i].substring(1, parts[i].length() - 1), path.get(i));
            } else if (!parts[i].equals(path.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * "+" is escaped first, because URLDecoder would otherwise turn it into a space, while in a
     * path it is a literal plus. So the segment "a+b" stays "a+b" and "a%20b" becomes "a b".
     */
    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Events with an access code want it (header AccessCode) from anyone not yet in the event. */
    private void checkAccessCode(Req r) {
        // Only nested event paths are checked. A path with fewer than three segments, such as
        // events/5, passes, and so does check_access_code, which does its own check.
        if (r.path.size() < 3 || !r.path.get(0).equals("events") || r.path.get(2).equals("check_access_code")) {
            return;
        }
        // Routes without an event_id placeholder, unknown events and events whose code is off or
        // unset pass unchecked. An unknown event is left for the handler to answer 404.
        JsonObject event = r.params.containsKey("event_id") ? store.byId("events", r.i("event_id")) : null;
        if (event == null || !boolOf(event, "access_code_on") || stringOf(event, "access_code") == null) {
            return;
        }
        // Users already in event_users do not need the header.
        if (r.user != null && isMember(intOf(event, "id"), uid(r.user))) {
            return;
        }
        // The missing and wrong cases get different codes, so the app can tell "ask for the code"
        // from "the code is wrong".
        String code = r.raw.getHeader("AccessCode");
        if (code == null || code.isEmpty()) {
            throw new Fail(403, "user_access.access_code_missing", "Access code required");
        }
        if (!code.equals(stringOf(event, "access_code"))) {
            throw new Fail(403, "user_access.access_code_invalid", "Access code is not valid");
        }
    }

    // ---------------------------------------------------------------- helpers

    static String uid(JsonObject user) {
        // Users are linked everywhere by this string: event_users, meetings, messages and token
        // sessions.
        return stringOf(user, "user_identity_token");
    }

    /**
     * The 404 message is "<what> not found". For example, need(null, "user") gives "user not
     * found".
     */
    private JsonObject need(JsonObject object, String what) {
        if (object == null) {
            throw new Fail(404, "not_found", what + " not found");
        }
        return object;
    }

    /**
     * The message names the collection and id, such as "events 5 not found".
     */
    private JsonObject need(String collection, int id) {
        return need(store.byId(collection, id), collection + " " + id);
    }

    /**
     * Items name their component under event_component_id or component_id, and the first is
     * preferred. Integer.MIN_VALUE, which the code treats as "absent", means the item has neither.
     */
    private static int componentOf(JsonObject object) {
        int id = intOf(object, "event_component_id");
        return id != Integer.MIN_VALUE ? id : intOf(object, "component_id");
    }

    /** Items of an event (and component) that have those links; unlinked items belong to all. */
    private static Predicate<JsonObject> in(int eventId, Integer componentId) {
        // Example with in(5, 7): {event_id:5, event_component_id:7} passes, {event_id:5} passes
        // because it is not tied to a component, {event_id:6} fails, and {} passes. A null
        // componentId ignores components entirely.
        return o -> (!o.has("event_id") || intOf(o, "event_id") == eventId)
                && (componentId == null || componentOf(o) == Integer.MIN_VALUE || componentOf(o) == componentId);
    }

    private static Predicate<JsonObject> visibleTo(Req r) {
        // Items without owner_id are public. Owned ones are shown only to the signed-in owner, so
        // an anonymous request sees only unowned items.
        return o -> !o.has("owner_id") || (r.user != null && uid(r.user).equals(stringOf(o, "owner_id")));
    }

    /**
     * Membership is a row in event_users carrying the event id and the user's id string.
     */
    private boolean isMember(int eventId, String userId) {
        return store.first("event_users", o -> intOf(o, "event_id") == eventId && userId.equals(stringOf(o, "user_id"))) != null;
    }

    /**
     * A linear scan of users by id string. It returns null when nobody matches.
     */
    private JsonObject user(String userId) {
        return store.first("users", u -> uid(u).equals(userId));
    }

    /** A copy for the app: secrets removed, "user_id" links given their user summary. */
    private JsonObject out(JsonObject object, Req r) {
        // The deep copy keeps strip() from touching the stored object. liked_by is itself a
        // secret, so the like counts and liked_by_me are read from the original, not the stripped
        // copy.
        JsonObject copy = object.deepCopy();
        strip(copy);
        if (object.has("liked_by")) {
            JsonArray likes = Store.strings(object, "liked_by");
            copy.addProperty("likes_counter", likes.size());
            copy.addProperty("likes", likes.size());
            copy.addProperty("liked_by_me", r.user != null && Store.contains(likes, uid(r.user)));
        }
        // An existing "user" value is left as it is. Otherwise the author's summary is added from
        // the user_id link.
        if (object.has("user_id") && !object.has("user")) {
            copy.add("user", summary(stringOf(object, "user_id"), r));
        }
        return copy;
    }

    /**
     * Removes the secret keys at every depth. Nested objects such as an event embedded in a ticket
     * reservation lose theirs too.
     */
    private static void strip(JsonElement element) {
        if (element.isJsonObject()) {
            for (String key : SECRETS) {
                element.getAsJsonObject().remove(key);
            }
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                strip(entry.getValue());
            }
        } else if (element.isJsonArray()) {
            // Arrays are walked item by item, so secrets inside listed objects are also removed.
            for (JsonElement item : element.getAsJsonArray()) {
                strip(item);
            }
        }
    }

    /**
     * Each item passes through out(), in list order.
     */
    private JsonArray outAll(List<JsonObject> objects, Req r) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(out(object, r));
        }
        return array;
    }

    /**
     * An id with no account gives an object holding only that id. A known user is a stripped deep
     * copy with is_friend relative to the caller, which is false for anonymous requests.
     */
    private JsonObject summary(String userId, Req r) {
        JsonObject found = user(userId);
        if (found == null) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("user_identity_token", userId);
            return unknown;
        }
        JsonObject copy = found.deepCopy();
        strip(copy);
        copy.addProperty("is_friend", r.user != null && areFriends(uid(r.user), userId));
        return copy;
    }

    /**
     * Expects an array of id strings and keeps their order.
     */
    private JsonArray summaries(JsonArray userIds, Req r) {
        JsonArray array = new JsonArray();
        for (JsonElement id : userIds) {
            array.add(summary(id.getAsString(), r));
        }
        return array;
    }

    /**
     * Sorts the given list in place and returns that same list. "order" and "id" compare as ints,
     * and any other key compares as the millis() of its value. List.sort is stable, so equal keys
     * keep their store order.
     */
    private static List<JsonObject> sorted(List<JsonObject> list, String key, boolean descending) {
        Comparator<JsonObject> order = Comparator.comparingLong(o -> key.equals("order") || key.equals("id") ? intOf(o, key) : millis(o.get(key)));
        list.sort(descending ? order.reversed() : order);
        return list;
    }

    /**
     * all_items is the total before paging, and is_more says whether items remain after this page.
     */
    private static JsonObject meta(int all, boolean more) {
        JsonObject meta = new JsonObject();
        meta.addProperty("all_items", all);
        meta.addProperty("is_more", more);
        return meta;
    }

    /**
     * A positive limit wins. Otherwise the settings' page_size is used if positive, and an absent
     * or non-positive setting gives 20. For example, limit=0 with no page_size gives 20.
     */
    private int pageSize(Integer limit) {
        if (limit != null && limit > 0) {
            return limit;
        }
        int configured = intOf(store.settings, "page_size");
        return configured > 0 ? configured : 20;
    }

    /** Page after the item whose key equals maxId ("" or null: first page), as {key: items, meta}. */
    private JsonObject pageAfter(String key, List<JsonObject> items, String idKey, String maxId, Integer limit, Req r) {
        int start = 0;
        if (maxId != null && !maxId.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (maxId.equals(stringOf(items.get(i), idKey))) {
                    start = i + 1;
                }
            }
        }
        int end = Math.min(items.size(), start + pageSize(limit));
        JsonObject page = new JsonObject();
        page.add(key, outAll(items.subList(start, end), r));
        page.add("meta", meta(items.size(), end < items.size()));
        return page;
    }

    /** Newest first, those created before the timestamp (or all without one), one page. */
    private JsonObject pageBefore(String key, List<JsonObject> items, String timeKey, Long stamp, Integer limit, Req r) {
        // Sorts and filters the caller's list in place. The cut keeps only items strictly earlier
        // than the stamp, and all_items counts what is left after the cut.
        sorted(items, timeKey, true);
        if (stamp != null) {
            long before = Store.epochMillis(stamp);
            items.removeIf(o -> millis(o.get(timeKey)) >= before);
        }
        int end = Math.min(items.size(), pageSize(limit));
        JsonObject page = new JsonObject();
        page.add(key, outAll(items.subList(0, end), r));
        page.add("meta", meta(items.size(), end < items.size()));
        return page;
    }

    /**
     * A feed-wall page before a timestamp holds what was made at it too: the app drops the stored threads and comments
     * made at or before the timestamp that the page leaves out.
     */
    private static Long through(Long stamp) {
        // Adding one to epochMillis' value turns pageBefore's ">= before" cut into "after the
        // stamp", so an item made exactly at the stamp stays on the page.
        return stamp == null ? null : Store.epochMillis(stamp) + 1;
    }

    /** Changed since the timestamp, oldest change first. */
    private JsonObject pageUpdated(String key, List<JsonObject> items, Long stamp, Integer limit, Req r) {
        // Oldest change first, keeping only items whose updated_at is strictly later than the
        // stamp. Without a stamp every item qualifies, and the page is cut to pageSize.
        sorted(items, "updated_at", false);
        if (stamp != null) {
            long after = Store.epochMillis(stamp);
            items.removeIf(o -> millis(o.get("updated_at")) <= after);
        }
        int end = Math.min(items.size(), pageSize(limit));
        JsonObject page = new JsonObject();
        page.add(key, outAll(items.subList(0, end), r));
        page.add("meta", meta(items.size(), end < items.size()));
        return page;
    }

    /**
     * A case-insensitive substring test in Locale.ROOT. Missing or null keys are skipped, so an
     * empty query matches any object that has at least one of the keys.
     */
    private static boolean mentions(JsonObject object, String query, String... keys) {
        String needle = query.toLowerCase(Locale.ROOT);
        for (String key : keys) {
            String value = stringOf(object, key);
            if (value != null && value.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The plain {"success":true} body most write routes answer with.
     */
    private static JsonObject success() {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }

    /**
     * Copies every key except "id" onto the target, overwriting what was there, so an id in the
     * body cannot renumber a stored item. updated_at is always reset to Store.now().
     */
    private static JsonObject merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!entry.getKey().equals("id")) {
                target.add(entry.getKey(), entry.getValue());
            }
        }
        target.addProperty("updated_at", Store.now());
        return target;
    }

    /**
     * Takes alternating keys and values. Null values are left out entirely rather than written as
     * JSON null, so object("a",1,"b",null) gives {"a":1}. Strings and other objects go in through
     * toString(), and an odd count of arguments ends as 400.
     */
    private static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) pairs[i], (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty((String) pairs[i], (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty((String) pairs[i], (Boolean) value);
            } else if (value != null) {
                object.addProperty((String) pairs[i], value.toString());
            }
        }
        return object;
    }

    /**
     * Adds the items in list order.
     */
    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    // ---------------------------------------------------------------- realtime

    /** Tells subscribed app clients that data changed, with the event the app handles for it. */
    void changed(String collection, JsonObject item, boolean deleted) {
        int eventId = intOf(item, "event_id");
        int componentId = componentOf(item);
        String channel = "event-" + eventId;
        JsonObject data = object("component_id", componentId);
        switch (collection) {
            case "feed_wall_channels":
                data.addProperty("channel_id", intOf(item, "id"));
                server.publish(channel, deleted ? "feed_wall_channel_deleted" : "feed_wall_channels_updated", data);
                break;
            case "feed_wall_threads":
                data.addProperty("channel_id", intOf(item, "channel_id"));
                data.addProperty("thread_id", intOf(item, "id"));
                server.publish(channel, deleted ? "feed_wall_thread_deleted" : "feed_wall_threads_updated", data);
                break;
            case "feed_wall_comments":
                data.addProperty("channel_id", intOf(item, "channel_id"));
                data.addProperty("thread_id", intOf(item, "thread_id"));
                data.addProperty("comment_id", intOf(item, "id"));
                server.publish(channel, deleted ? "feed_wall_comment_deleted" : "feed_wall_comments_updated", data);
                break;
            case "agenda_discussion_posts":
                data.addProperty("session_id", intOf(item, "agenda_session_id"));
                server.publish(channel, deleted ? "agenda_discussion_deleted" : "agenda_discussion_updated", data);
                break;
            case "survey_quizzes":
                data.addProperty("quiz_id", intOf(item, "id"));
                server.publish(channel, deleted ? "survey_quiz_deleted" : "survey_quizzes_updated", data);
                break;
            // Any change to a session asks clients to reload the whole agenda, with no session id
            // attached.
            case "agenda_sessions":
                server.publish(channel, "agenda_sessions_reset", data);
                break;
            case "events":
                // An event's own change goes out on its own channel, keyed by its id rather than
                // an event_id link.
                server.publish("event-" + intOf(item, "id"), deleted ? "event_deleted" : "event_updated", object("event_id", intOf(item, "id")));
                break;
            default:
                // Other collections publish a generic component_updated only when the item has
                // both an event and a component. For example, a photo_booth item with event 5 and
                // component 7 gives component_updated on event-5 with item_id.
                if (eventId != Integer.MIN_VALUE && componentId != Integer.MIN_VALUE) {
                    data.addProperty("item_id", intOf(item, "id"));
                    server.publish(channel, "component_updated", data);
                }
        }
    }

    /**
     * Per-user events go out on the channel "user-<user id string>".
     */
    private void toUser(String userId, String event, JsonObject data) {
        server.publish("user-" + userId, event, data);
    }

    // ---------------------------------------------------------------- auth and account

    private JsonObject tokensFor(String userId) {
        // Access and refresh tokens are random UUIDs. The lifetime is the settings'
        // token_ttl_seconds, or 3600 seconds when unset, so a ttl of 60 expires 60000 ms from now.
        // The access token is registered in all three maps, so refresh and log-out can find its
        // pair.
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        int ttl = intOf(store.settings, "token_ttl_seconds");
        long expires = System.currentTimeMillis() + (ttl == Integer.MIN_VALUE ? 3600 : ttl) * 1000L;
        accessTokens.put(access, new Session(userId, expires));
        refreshTokens.put(refresh, userId);
        refreshOfAccess.put(access, refresh);
        return object("token", access, "refresh_token", refresh,
                "expiration_date", Store.format(expires),
                "user_identity_token", userId);
    }

    /**
     * Account routes. All of them are under tokens, users, magic_links, current_user or consents,
     * so the consent gate in handle() leaves the consents and tokens ones open.
     */
    private void auth() {
        on("POST", "tokens", r -> {
            String email = r.field("email");
            // E-mails match case-insensitively, and a request without one matches nobody.
            JsonObject found = store.first("users", u -> email != null && email.equalsIgnoreCase(stringOf(u, "email")));
            // A missing password field becomes the text "null" through String.valueOf before the
            // comparison.
            if (found == null || !String.valueOf(r.field("password")).equals(stringOf(found, "password"))) {
                throw new Fail(400, "invalid_credentials", "Wrong e-mail or password");
            }
            // Only an explicit false blocks sign-in. Accounts without the flag sign in normally.
            if (found.has("email_confirmed") && !boolOf(found, "email_confirmed")) {
                throw new Fail(400, "email_not_confirmed", "E-mail not confirmed");
            }
            // With gdpr_accepted "true", every missing required system consent is answered at
            // sign-in. Without it, missing ones refuse tokens with 403, the same code handle()
            // uses.
            if ("true".equals(r.field("gdpr_accepted"))) {
                for (JsonObject consent : systemConsentsMissing(uid(found))) {
                    store.add("consent_answers", object("user_id", uid(found), "consent_id", intOf(consent, "id")));
                }
            }
            if (!systemConsentsMissing(uid(found)).isEmpty()) {
                throw new Fail(403, "not_authorized_missing_system_consents", "Consents required");
            }
            return tokensFor(uid(found));
        });
        on("POST", "tokens/refresh", r -> {
            // Removing the entry makes the refresh token single-use. The access token it was
            // issued with stays in accessTokens until it expires or is logged out.
            String userId = refreshTokens.remove(String.valueOf(r.field("refresh_token")));
            if (userId == null || user(userId) == null) {
                throw new Fail(400, "invalid_refresh_token", "Refresh token is not valid");
            }
            return tokensFor(userId);
        });
        // Log-out ends the access token and, through refreshOfAccess, the refresh token issued
        // with it. A request without the header still answers success.
        on("DELETE", "tokens", r -> {
            String authorization = r.raw.getHeader("Authorization");
            if (authorization != null) {
                String access = authorization.replace("Bearer ", "").trim();
                accessTokens.remove(access);
                String refresh = refreshOfAccess.remove(access);
                if (refresh != null) {
                    refreshTokens.remove(refresh);
                }
            }
            return success();
        });
        // A missing e-mail and an existing one, compared case-insensitively, both give 422
        // email_taken.
        on("POST", "users", r -> {
            String email = r.field("email");
            if (email == null || store.first("users", u -> email.equalsIgnoreCase(stringOf(u, "email"))) != null) {
                throw new Fail(422, "email_taken", "E-mail already registered");
            }
            if (!String.valueOf(r.field("password")).equals(r.field("password_confirmation"))) {
                throw new Fail(422, "password_confirmation", "Passwords differ");
            }
            String id = UUID.randomUUID().toString();
            // A new account gets a random id, its qrcode value, no tags, and contact details
            // hidden.
            store.add("users", object("user_identity_token", id, "email", email, "first_name", r.field("first_name"),
                    "last_name", r.field("last_name"), "password", r.field("password"), "qrcode", "https://conference-portal.example/app/user/" + id + "/qr-" + id,
                    "show_contact_details", false, "user_tags", new JsonArray()));
            // The registration body's "consents" array is answered for the new account, and
            // additional_params.event_id makes it a member of that event at once.
            acceptConsents(id, r.body());
            JsonObject extra = r.body().has("additional_params") ? r.body().getAsJsonObject("additional_params") : new JsonObject();
            if (intOf(extra, "event_id") != Integer.MIN_VALUE) {
                store.add("event_users", object("event_id", intOf(extra, "event_id"), "user_id", id));
            }
            // With "settings": {"email_confirmation": true} a new account waits for its e-mail to be confirmed.
            if (boolOf(store.settings, "email_confirmation")) {
                // The account is stored with the flag, so later sign-ins also fail at the
                // email_confirmed check. This registration itself ends with 400 and no tokens.
                user(id).addProperty("email_confirmed", false);
                throw new Fail(400, "email_not_confirmed", "E-mail not confirmed");
            }
            return tokensFor(id);
        });
        // Only records the request, under password_reminders, and sends nothing.
        on("POST", "users/remind_password", r -> {
            store.add("password_reminders", object("email", r.field("email")));
            return success();
        });
        // Answers success without touching any account.
        on("POST", "users/confirmation", r -> success());
        // Stores a fresh token on the user. magic_link_token is a secret, so the token never
        // appears in any reply. An unknown e-mail gives 404.
        on("POST", "magic_links", r -> {
            String email = r.field("email");
            JsonObject found = need(store.first("users", u -> email != null && email.equalsIgnoreCase(stringOf(u, "email"))), "user");
            found.addProperty("magic_link_token", UUID.randomUUID().toString());
            return success();
        });
        // The token is removed once used, so each link signs in once.
        on("POST", "tokens/magic_link", r -> {
            String token = String.valueOf(r.field("token"));
            JsonObject found = store.first("users", u -> token.equals(stringOf(u, "magic_link_token")));
            if (found == null) {
                throw new Fail(400, "invalid_magic_link", "Link is not valid");
            }
            found.remove("magic_link_token");
            return tokensFor(uid(found));
        });
        // Registers one route per provider. Each lambda keeps its own provider and matches users
        // on the "<provider>_access_token" field.
        for (String provider : new String[]{"facebook", "linkedin"}) {
            on("POST", "tokens/" + provider, r -> {
                String token = String.valueOf(r.field("access_token"));
                JsonObject found = store.first("users", u -> token.equals(stringOf(u, provider + "_access_token")));
                if (found == null) {
                    throw new Fail(400, "invalid_credentials", "Sign-in was refused");
                }
                return tokensFor(uid(found));
            });
        }
        // The current password must match, and the new one must equal its confirmation. It is then
        // stored as given.
        on("PUT", "current_user/password", r -> {
            JsonObject me = r.me();
            if (!String.valueOf(r.field("current_password")).equals(stringOf(me, "password"))) {
                throw new Fail(422, "invalid_current_password", "Current password is wrong");
            }
            if (!String.valueOf(r.field("new_password")).equals(r.field("new_password_confirmation"))) {
                throw new Fail(422, "password_confirmation", "Passwords differ");
            }
            me.addProperty("password", r.field("new_password"));
            return success();
        });
        // Removes only the user record. Its tokens remain mapped, but handle() answers them 401
        // because the user is gone.
        on("DELETE", "current_user", r -> {
            store.remove("users", r.me());
            return success();
        });
        // System consents are those without an event_id; event consents are listed per event.
        on("GET", "consents", r -> outAll(store.where("consents", o -> !o.has("event_id")), r));
        on("GET", "events/{event_id}/consents", r -> outAll(store.where("consents", o -> intOf(o, "event_id") == r.i("event_id")), r));
        // An empty array is passed, so nothing counts as given in this request.
        on("GET", "events/{event_id}/consents/missing", r -> outAll(missingConsents(r.i("event_id"), r.myId(), new JsonArray()), r));
        on("POST", "consents", r -> {
            acceptConsents(r.myId(), r.body());
            return success();
        });
    }

    /**
     * The required system consents for which the user has no stored answer.
     */
    private List<JsonObject> systemConsentsMissing(String userId) {
        return store.where("consents", c -> !c.has("event_id") && boolOf(c, "required")
                && store.first("consent_answers", a -> userId.equals(stringOf(a, "user_id")) && intOf(a, "consent_id") == intOf(c, "id")) == null);
    }

    /**
     * The first of these keys present in the answer wins. So {"consent_schema_id":4,"id":9} gives
     * 4, and an answer with none of them gives MIN_VALUE.
     */
    private static int consentId(JsonObject answer) {
        for (String key : new String[]{"consent_schema_id", "schema_id", "consent_id", "id"}) {
            if (intOf(answer, key) != Integer.MIN_VALUE) {
                return intOf(answer, key);
            }
        }
        return Integer.MIN_VALUE;
    }

    private void acceptConsents(String userId, JsonObject body) {
        JsonArray answers = body.has("consents") ? body.getAsJsonArray("consents") : new JsonArray();
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            // An answer counts as accepted when either "accepted" or "value" is true. Each such
            // answer adds one consent_answers record.
            if (boolOf(answer, "accepted") || boolOf(answer, "value")) {
                store.add("consent_answers", object("user_id", userId, "consent_id", consentId(answer)));
            }
        }
    }

    /**
     * The event's required consents with no stored answer from the user and none accepted in the
     * given array.
     */
    private List<JsonObject> missingConsents(int eventId, String userId, JsonArray given) {
        return store.where("consents", c -> intOf(c, "event_id") == eventId && boolOf(c, "required")
                && store.first("consent_answers", a -> userId.equals(stringOf(a, "user_id")) && intOf(a, "consent_id") == intOf(c, "id")) == null
                && !givenConsent(given, intOf(c, "id")));
    }

    /**
     * Matches an answer by consentId() and checks it was accepted, in the same way
     * acceptConsents() does.
     */
    private static boolean givenConsent(JsonArray given, int id) {
        for (JsonElement element : given) {
            JsonObject answer = element.getAsJsonObject();
            if (consentId(answer) == id && (boolOf(answer, "accepted") || boolOf(answer, "value"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- events

    private JsonObject eventOut(JsonObject event, Req r) {
        return out(event, r);
    }

    /**
     * pageAfter's page plus the extra meta keys the event list reads. current_page is always 1,
     * because paging here goes by the max_id cursor.
     */
    private JsonObject eventList(List<JsonObject> events, Req r) {
        JsonObject page = pageAfter("events", events, "id", r.field("max_id"), r.intField("limit"), r);
        JsonObject meta = page.getAsJsonObject("meta");
        meta.addProperty("all_item", events.size());
        meta.addProperty("limit", pageSize(r.intField("limit")));
        meta.addProperty("current_page", 1);
        return page;
    }

    private void events() {
        // One section per event type, in ascending "order", each listing all events whose type_id
        // is that type's id.
        on("GET", "init", r -> {
            JsonArray sections = new JsonArray();
            for (JsonObject type : sorted(new ArrayList<>(store.all("event_types")), "order", false)) {
                List<JsonObject> events = store.where("events", e -> intOf(e, "type_id") == intOf(type, "id"));
                sections.add(object("id", intOf(type, "id"), "title", stringOf(type, "title"), "events", outAll(events, r)));
            }
            return sections;
        });
        on("GET", "events", r -> {
            String lat = r.field("lat");
            Integer type = r.intField("type_id");
            // Without type_id, all events are listed.
            List<JsonObject> events = store.where("events", e -> type == null || intOf(e, "type_id") == type);
            // With lat, events are ordered by plain Euclidean distance on the raw lat and lon
            // numbers. Otherwise they are ordered by start_date, earliest first.
            if (lat != null) {
                double la = Double.parseDouble(lat);
                double lo = Double.parseDouble(r.field("lon"));
                events.sort(Comparator.comparingDouble(e -> Math.hypot(e.get("lat").getAsDouble() - la, e.get("lon").getAsDouble() - lo)));
            } else {
                sorted(events, "start_date", false);
            }
            return eventList(events, r);
        });
        // A text search over title, description and place_address, optionally within one type. It
        // returns the same page shape as the event list.
        on("GET", "events/text", r -> {
            String text = String.valueOf(r.field("text"));
            Integer type = r.intField("type_id");
            return eventList(store.where("events", e -> (type == null || intOf(e, "type_id") == type)
                    && mentions(e, text, "title", "description", "place_address")), r);
        });
        // Only events the caller has joined through event_users.
        on("GET", "my_events", r -> {
            String me = r.myId();
            return outAll(store.where("events", e -> isMember(intOf(e, "id"), me)), r);
        });
        on("GET", "events/{event_id}", r -> eventOut(need("events", r.i("event_id")), r));
        // Components not tied to an event pass in() and are listed for every event.
        on("GET", "events/{event_id}/components", r ->
                outAll(sorted(store.where("components", in(r.i("event_id"), null)), "order", false), r));
        // Does its own check, because checkAccessCode skips this path. An event with the code
        // switched off always succeeds.
        on("POST", "events/{event_id}/check_access_code", r -> {
            JsonObject event = need("events", r.i("event_id"));
            String code = r.raw.getHeader("AccessCode");
            if (boolOf(event, "access_code_on") && !String.valueOf(stringOf(event, "access_code")).equals(code)) {
                throw new Fail(403, code == null || code.isEmpty() ? "user_access.access_code_missing" : "user_access.access_code_invalid", "Access code is not valid");
            }
            return success();
        });
        // Checks run in order: an anonymous guest of an open event, an existing member, the
        // whitelist, then the required event consents. Only a caller passing all of them has the
        // body's consents stored and a membership row added.
        on("POST", "events/{event_id}/join", r -> {
            JsonObject event = need("events", r.i("event_id"));
            // An event open to guests takes a guest's join, sent without an account (JoinEventViewModel)
            if (r.user == null && "open".equals(stringOf(event, "access_mode_type"))) {
                return success();
            }
            JsonObject me = r.me();
            int eventId = r.i("event_id");
            if (isMember(eventId, uid(me))) {
                return success();
            }
            if ("whitelist".equals(stringOf(event, "access_mode_type"))
                    && !Store.contains(Store.strings(event, "whitelist"), String.valueOf(stringOf(me, "email")).toLowerCase(Locale.ROOT))) {
                throw new Fail(403, "not_authorized_with_whitelist", "You are not on the list of this event");
            }
            JsonArray given = r.body().has("consents") ? r.body().getAsJsonArray("consents") : new JsonArray();
            // Consents accepted in this join request count as given, even though they are stored
            // only after this check passes.
            if (!missingConsents(eventId, uid(me), given).isEmpty()) {
                throw new Fail(403, "join_event.missing_consents", "Consents required");
            }
            acceptConsents(uid(me), r.body());
            store.add("event_users", object("event_id", eventId, "user_id", uid(me)));
            return success();
        });
        // Removes every membership row of the caller for the event. It succeeds even if the caller
        // was not a member.
        on("DELETE", "events/{event_id}/leave", r -> {
            String me = r.myId();
            store.all("event_users").removeIf(o -> intOf(o, "event_id") == r.i("event_id") && me.equals(stringOf(o, "user_id")));
            return success();
        });
        // Only records the request.
        on("POST", "events/{event_id}/user/request_join_to_event", r -> {
            store.add("join_requests", object("event_id", r.i("event_id"), "user_id", r.myId()));
            return success();
        });
        // Finds the user by id string or by qrcode value. It answers that user's summary and the
        // event's components.
        on("POST", "events/{event_id}/user", r -> {
            JsonObject body = r.body();
            String id = stringOf(body, "user_identity_token");
            JsonObject found = need(store.first("users", u -> uid(u).equals(id) || String.valueOf(stringOf(u, "qrcode")).equals(id)), "user");
            return object("user", summary(uid(found), r), "components", outAll(store.where("components", in(r.i("event_id"), null)), r));
        });
        on("GET", "events/{event_id}/days", r -> outAll(sorted(store.where("days", in(r.i("event_id"), null)), "only_date", false), r));
    }

    // ---------------------------------------------------------------- agenda

    private JsonObject session(Req r) {
        // A session id from another event gives 404, so a path cannot reach across events.
        JsonObject session = need("agenda_sessions", r.i("session_id"));
        if (intOf(session, "event_id") != r.i("event_id")) {
            throw new Fail(404, "not_found", "Session not in this event");
        }
        return session;
    }

    /** The sessions the user attends: those added to the schedule and those the user holds a ticket for. */
    private List<JsonObject> mySessions(int eventId, String userId) {
        // A session counts as the user's if there is an attendance row for it, or a ticket
        // reservation the user owns.
        return store.where("agenda_sessions", s -> intOf(s, "event_id") == eventId && (store.first("agenda_attendances",
                a -> intOf(a, "agenda_session_id") == intOf(s, "id") && userId.equals(stringOf(a, "user_id"))) != null
                || store.first("agenda_session_ticket_reservations", t -> intOf(t, "agenda_session_id") == intOf(s, "id") && userId.equals(stringOf(t, "owner_id"))) != null));
    }

    /**
     * Accepts [3, {"id":5}] as [3, 5]. For an object, the first array-valued entry is read, so
     * {"ids":[1,2]} gives [1,2]. Anything else, including a bare number, gives an empty list.
     */
    private static List<Integer> ints(JsonElement element) {
        List<Integer> values = new ArrayList<>();
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (item.isJsonPrimitive()) {
                    values.add(item.getAsInt());
                } else if (item.isJsonObject()) {
                    values.add(intOf(item.getAsJsonObject(), "id"));
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    return ints(entry.getValue());
                }
            }
        }
        return values;
    }

    private void agenda() {
        // Single-session routes use the singular "agenda_session"; the rating and ticket routes
        // use the plural form set further down.
        String base = "events/{event_id}/components/{component_id}/agenda_session/{session_id}";
        on("GET", "events/{event_id}/components/{component_id}/agenda_sessions", r ->
                outAll(sorted(store.where("agenda_sessions", in(r.i("event_id"), r.i("component_id"))), "time_start", false), r));
        on("GET", base, r -> out(session(r), r));
        on("GET", "events/{event_id}/attendance/my_sessions", r -> outAll(mySessions(r.i("event_id"), r.myId()), r));
        // Replaces the caller's whole schedule for the event with the ids in the body. The
        // caller's own rows are removed first, so a session they already attend does not count
        // them against its limit. Example: with limit 2 and two other attendees, adding that
        // session fails 422.
        on("POST", "events/{event_id}/attendance/agenda_sessions", r -> {
            String me = r.myId();
            int eventId = r.i("event_id");
            store.all("agenda_attendances").removeIf(a -> intOf(a, "event_id") == eventId && me.equals(stringOf(a, "user_id")));
            for (int id : ints(r.json())) {
                JsonObject session = need("agenda_sessions", id);
                int limit = intOf(session, "registration_limit");
                if (limit > 0 && store.where("agenda_attendances", a -> intOf(a, "agenda_session_id") == id).size() >= limit) {
                    throw new Fail(422, "agenda_session.registration_limit", "No places left");
                }
                store.add("agenda_attendances", object("event_id", eventId, "agenda_session_id", id, "user_id", me));
            }
            return outAll(mySessions(eventId, me), r);
        });
        // Lists the session's attendees as a page of users; the search variant also filters by
        // text.
        on("GET", "events/{event_id}/attendance/agenda_sessions/{session_id}", r -> attendees(r, null));
        on("GET", "events/{event_id}/attendance/agenda_sessions/{session_id}/search", r -> attendees(r, r.field("search")));
        on("GET", base + "/discussion/questions", r -> {
            session(r);
            String me = r.user == null ? "" : uid(r.user);
            JsonArray posts = new JsonArray();
            // Newest first. Pending questions are shown only to their author, so an anonymous
            // caller, whose id is "", sees only accepted ones.
            for (JsonObject post : sorted(store.where("agenda_discussion_posts", p -> intOf(p, "agenda_session_id") == r.i("session_id")
                    && (!"pending".equals(stringOf(p, "status")) || me.equals(stringOf(p, "user_id")))), "created_at", true)) {
                posts.add(postOut(post, r));
            }
            return posts;
        });
        on("POST", base + "/discussion/question", r -> {
            JsonObject session = session(r);
            // The stored post is the request body with the links and author overwritten from the
            // path and the caller. A moderated session holds it as pending.
            JsonObject post = r.body().deepCopy();
            post.addProperty("event_id", r.i("event_id"));
            post.addProperty("event_component_id", r.i("component_id"));
            post.addProperty("agenda_session_id", r.i("session_id"));
            post.addProperty("user_id", r.myId());
            post.addProperty("status", boolOf(session, "agenda_discussion_moderated") ? "pending" : "accepted");
            post.add("liked_by", new JsonArray());
            store.add("agenda_discussion_posts", post);
            changed("agenda_discussion_posts", post, false);
            return postOut(post, r);
        });
        // Only the author may delete a question, and the deletion is broadcast.
        on("DELETE", base + "/discussion/question/{post_id}/delete", r -> {
            JsonObject post = need("agenda_discussion_posts", r.i("post_id"));
            if (!r.myId().equals(stringOf(post, "user_id"))) {
                throw new Fail(403, "not_authorized", "Not your question");
            }
            store.remove("agenda_discussion_posts", post);
            changed("agenda_discussion_posts", post, true);
            return success();
        });
        // One route per action. liked_by_me in the reply comes from the action itself, and the
        // count from the stored list.
        for (String action : new String[]{"like", "unlike"}) {
            on("POST", base + "/discussion/{post_id}/rating/" + action, r -> {
                JsonObject post = need("agenda_discussion_posts", r.i("post_id"));
                like(post, r.myId(), action.equals("like"));
                changed("agenda_discussion_posts", post, false);
                return object("likes", Store.strings(post, "liked_by").size(), "liked_by_me", action.equals("like"));
            });
        }
        String sessions = "events/{event_id}/components/{component_id}/agenda_sessions/{session_id}";
        on("GET", sessions + "/rating", r -> {
            // The first rating record stored for the session, with secrets stripped.
            JsonObject rating = store.first("session_ratings", o -> intOf(o, "agenda_session_id") == r.i("session_id"));
            // A session nobody has rated yet: no stars from no reviews.
            return rating != null ? out(rating, r) : object("rating", object("rating", 0, "reviews", 0));
        });
        on("GET", sessions + "/my", r -> {
            String me = r.myId();
            return outAll(store.where("session_rating_responses", o -> intOf(o, "agenda_session_id") == r.i("session_id") && me.equals(stringOf(o, "user_id"))), r);
        });
        // Replaces the caller's responses for the session. The list is taken from the body's
        // "responses", or from the whole body when it is a JSON array.
        on("POST", sessions + "/rating", r -> {
            String me = r.myId();
            store.all("session_rating_responses").removeIf(o -> intOf(o, "agenda_session_id") == r.i("session_id") && me.equals(stringOf(o, "user_id")));
            JsonElement responses = r.body().has("responses") ? r.body().get("responses") : r.json();
            for (JsonElement response : responses.isJsonArray() ? responses.getAsJsonArray() : new JsonArray()) {
                JsonObject saved = response.getAsJsonObject().deepCopy();
                saved.addProperty("agenda_session_id", r.i("session_id"));
                saved.addProperty("user_id", me);
                store.add("session_rating_responses", saved);
            }
            return success();
        });
        // Example: tickets_left 1 sells and drops to 0, and the next purchase gets 422. A ticket
        // without tickets_left (MIN_VALUE) or with a negative count sells without limit and is
        // left unchanged.
        on("POST", sessions + "/buy_ticket/{ticket_id}", r -> {
            JsonObject session = session(r);
            JsonObject ticket = findTicket(session, r.i("ticket_id"));
            // The session's ticket counts its seats down ("tickets_left"; none given: unlimited).
            int left = intOf(ticket, "tickets_left");
            if (left == 0) {
                throw new Fail(422, "buy_ticket.session_limit_places_exceeded", "No seats left");
            }
            if (left > 0) {
                ticket.addProperty("tickets_left", left - 1);
            }
            // The reservation as the app reads it: its event, session and the ticket bought.
            JsonObject bought = ticket.deepCopy();
            bought.addProperty("agenda_session_id", r.i("session_id"));
            // The reservation embeds stripped copies of the event and the session as they were
            // when bought, and it belongs to the caller through owner_id.
            JsonObject reservation = store.add("agenda_session_ticket_reservations", object("event_id", r.i("event_id"),
                    "agenda_session_id", r.i("session_id"), "ticket_id", r.i("ticket_id"), "owner_id", r.myId(),
                    "reservation_token", UUID.randomUUID().toString(), "title", stringOf(ticket, "name"),
                    "event", out(need("events", r.i("event_id")), r), "agenda_session", out(session, r), "agenda_session_ticket", bought));
            return out(reservation, r);
        });
        on("DELETE", sessions + "/return_ticket/{ticket_id}", r -> {
            String me = r.myId();
            JsonObject ticket = findTicket(session(r), r.i("ticket_id"));
            // Removes all of the caller's reservations for that ticket id. A seat is given back
            // only if something was removed and the count is tracked (not negative). Example: a
            // sold-out 0 becomes 1.
            if (store.all("agenda_session_ticket_reservations").removeIf(t -> intOf(t, "ticket_id") == r.i("ticket_id") && me.equals(stringOf(t, "owner_id")))
                    && intOf(ticket, "tickets_left") >= 0) {
                ticket.addProperty("tickets_left", intOf(ticket, "tickets_left") + 1);
            }
            return success();
        });
        // Only reservations the caller owns; unowned records are excluded by the owner_id test.
        on("GET", "current_user/tickets", r -> object(
                "agenda_session_ticket_reservations", outAll(store.where("agenda_session_ticket_reservations", visibleTo(r).and(o -> o.has("owner_id"))), r),
                "event_ticket_reservations", outAll(store.where("event_ticket_reservations", visibleTo(r).and(o -> o.has("owner_id"))), r)));
        // Speakers of the event and component, in ascending "order".
        on("GET", "events/{event_id}/components/{component_id}/speakers", r ->
                outAll(sorted(store.where("speakers", in(r.i("event_id"), r.i("component_id"))), "order", false), r));
        on("GET", "events/{event_id}/components/{component_id}/speaker/{speaker_id}", r -> out(need("speakers", r.i("speaker_id")), r));
    }

    /**
     * Anonymous posts lose the author summary that out() added.
     */
    private JsonObject postOut(JsonObject post, Req r) {
        JsonObject copy = out(post, r);
        if (boolOf(post, "anonymous")) {
            copy.remove("user");
        }
        return copy;
    }

    /**
     * Tickets live inside the session's agenda_session_tickets array. The object returned is the
     * stored one, so changes to tickets_left persist in the session.
     */
    private static JsonObject findTicket(JsonObject session, int ticketId) {
        JsonElement tickets = session.get("agenda_session_tickets");
        if (tickets != null && tickets.isJsonArray()) {
            for (JsonElement ticket : tickets.getAsJsonArray()) {
                if (intOf(ticket.getAsJsonObject(), "id") == ticketId) {
                    return ticket.getAsJsonObject();
                }
            }
        }
        throw new Fail(404, "not_found", "No ticket " + ticketId);
    }

    /**
     * Removing first keeps each user in the list once. Unlike simply leaves them removed. Bumping
     * updated_at lets the update feeds return the item.
     */
    private static void like(JsonObject item, String userId, boolean like) {
        JsonArray likes = Store.strings(item, "liked_by");
        Store.removeValue(likes, userId);
        if (like) {
            likes.add(userId);
        }
        item.addProperty("updated_at", Store.now());
    }

    // ---------------------------------------------------------------- feed wall

    private JsonObject thread(Req r) {
        // A thread id from another channel gives 404.
        JsonObject thread = need("feed_wall_threads", r.i("thread_id"));
        if (intOf(thread, "channel_id") != r.i("channel_id")) {
            throw new Fail(404, "not_found", "Thread not in this channel");
        }
        return thread;
    }

    /**
     * Adds the total comment count and only the newest comment. Threads without liked_by get zero
     * likes, because out() added no counts for them.
     */
    private JsonObject threadOut(JsonObject thread, Req r) {
        JsonObject copy = out(thread, r);
        List<JsonObject> comments = sorted(store.where("feed_wall_comments", c -> intOf(c, "thread_id") == intOf(thread, "id")), "created_at", true);
        copy.addProperty("comments_counter", comments.size());
        copy.add("feed_wall_comment", outAll(comments.subList(0, Math.min(1, comments.size())), r));
        if (!copy.has("likes_counter")) {
            copy.addProperty("likes_counter", 0);
            copy.addProperty("liked_by_me", false);
        }
        return copy;
    }

    /**
     * The paged entries are stripped copies, so each is looked up again by id in the store and
     * replaced with the full thread view.
     */
    private JsonObject threads(String key, List<JsonObject> threads, JsonObject page, Req r) {
        JsonArray full = new JsonArray();
        for (JsonElement element : page.getAsJsonArray(key)) {
            full.add(threadOut(need("feed_wall_threads", intOf(element.getAsJsonObject(), "id")), r));
        }
        page.add(key, full);
        return page;
    }

    /**
     * Compares user_id with the caller, and any other author gets 403.
     */
    private void owned(JsonObject item, Req r) {
        if (!r.myId().equals(stringOf(item, "user_id"))) {
            throw new Fail(403, "not_authorized", "Not yours");
        }
    }

    private void feedWall() {
        String wall = "events/{event_id}/components/{component_id}/feed_wall";
        String channel = wall + "/channels/{channel_id}";
        // Channels of the wall, in ascending "order".
        on("GET", wall, r -> outAll(sorted(store.where("feed_wall_channels", in(r.i("event_id"), r.i("component_id"))), "order", false), r));
        on("GET", channel + "/threads", r -> {
            List<JsonObject> list = store.where("feed_wall_threads", t -> intOf(t, "channel_id") == r.i("channel_id"));
            // through() makes the page include threads made exactly at the timestamp.
            return threads("feed_wall_threads", list, pageBefore("feed_wall_threads", list, "created_at", through(r.longField("timestamp")), r.intField("limit"), r), r);
        });
        on("GET", channel + "/threads/update", r -> {
            List<JsonObject> list = store.where("feed_wall_threads", t -> intOf(t, "channel_id") == r.i("channel_id"));
            return threads("feed_wall_threads", list, pageUpdated("feed_wall_threads", list, r.longField("timestamp"), r.intField("limit"), r), r);
        });
        on("GET", channel + "/thread/{thread_id}", r -> threadOut(thread(r), r));
        // The channel must exist. The thread is linked to the path's event, component and channel,
        // and optionally carries the image attachment given by id.
        on("POST", channel + "/thread", r -> {
            need("feed_wall_channels", r.i("channel_id"));
            JsonObject thread = object("event_id", r.i("event_id"), "event_component_id", r.i("component_id"), "channel_id", r.i("channel_id"),
                    "message", r.field("message"), "user_id", r.myId(), "uuid", UUID.randomUUID().toString(),
                    "is_highlighted", false, "is_sticky", false, "liked_by", new JsonArray());
            image(thread, r.intField("image"));
            store.add("feed_wall_threads", thread);
            changed("feed_wall_threads", thread, false);
            return threadOut(thread, r);
        });
        // Only the author may edit. The message and image are replaced and updated_at is bumped so
        // threads/update returns the thread.
        on("PATCH", channel + "/thread/{thread_id}", r -> {
            JsonObject thread = thread(r);
            owned(thread, r);
            thread.addProperty("message", r.field("message"));
            image(thread, r.intField("image"));
            thread.addProperty("updated_at", Store.now());
            changed("feed_wall_threads", thread, false);
            return threadOut(thread, r);
        });
        on("DELETE", channel + "/thread/{thread_id}", r -> {
            JsonObject thread = thread(r);
            owned(thread, r);
            store.remove("feed_wall_threads", thread);
            // The thread's comments go with it, but only one thread-deleted event is published.
            store.all("feed_wall_comments").removeIf(c -> intOf(c, "thread_id") == intOf(thread, "id"));
            changed("feed_wall_threads", thread, true);
            return success();
        });
        for (String action : new String[]{"like", "unlike"}) {
            on("POST", channel + "/thread/{thread_id}/" + action, r -> {
                JsonObject thread = thread(r);
                like(thread, r.myId(), action.equals("like"));
                changed("feed_wall_threads", thread, false);
                // The reply carries just the new like count.
                return object("rating", Store.strings(thread, "liked_by").size());
            });
        }
        String comments = channel + "/threads/{thread_id}";
        on("GET", comments + "/comments", r -> {
            thread(r);
            // thread() runs first, so a thread outside the channel gives 404 before any comments
            // are read.
            return pageBefore("feed_wall_comments", store.where("feed_wall_comments", c -> intOf(c, "thread_id") == r.i("thread_id")),
                    "created_at", through(r.longField("timestamp")), r.intField("limit"), r);
        });
        on("GET", comments + "/comments/update", r -> {
            thread(r);
            return pageUpdated("feed_wall_comments", store.where("feed_wall_comments", c -> intOf(c, "thread_id") == r.i("thread_id")),
                    r.longField("timestamp"), r.intField("limit"), r);
        });
        // The thread's updated_at is bumped, so a new comment also brings its thread back in
        // threads/update.
        on("POST", comments + "/comment", r -> {
            JsonObject thread = thread(r);
            JsonObject comment = store.add("feed_wall_comments", object("event_id", r.i("event_id"), "event_component_id", r.i("component_id"),
                    "channel_id", r.i("channel_id"), "thread_id", r.i("thread_id"), "message", r.field("message"), "user_id", r.myId(),
                    "uuid", UUID.randomUUID().toString()));
            thread.addProperty("updated_at", Store.now());
            changed("feed_wall_comments", comment, false);
            return out(comment, r);
        });
        // The comment is found by its id, and only its author may edit it.
        on("PATCH", comments + "/comment/{comment_id}", r -> {
            JsonObject comment = need("feed_wall_comments", r.i("comment_id"));
            owned(comment, r);
            comment.addProperty("message", r.field("message"));
            comment.addProperty("updated_at", Store.now());
            changed("feed_wall_comments", comment, false);
            return out(comment, r);
        });
        on("DELETE", comments + "/comment/{comment_id}", r -> {
            JsonObject comment = need("feed_wall_comments", r.i("comment_id"));
            owned(comment, r);
            store.remove("feed_wall_comments", comment);
            changed("feed_wall_comments", comment, true);
            return success();
        });
    }

    /**
     * Embeds a deep copy of the stored attachment record. A null id leaves the item unchanged, and
     * an unknown id gives 404.
     */
    private void image(JsonObject item, Integer attachmentId) {
        if (attachmentId != null) {
            item.add("image", need("attachments", attachmentId).deepCopy());
        }
    }

    // ---------------------------------------------------------------- inbox

    private JsonObject inboxThread(Req r) {
        // Only listed participants may read or write a conversation.
        JsonObject thread = need("inbox_threads", r.i("thread_id"));
        if (!Store.contains(Store.strings(thread, "users"), r.myId())) {
            throw new Fail(403, "not_authorized", "Not your conversation");
        }
        return thread;
    }

    /**
     * Participants are returned as summaries, along with the newest message and the caller's own
     * read_at from the read_by map, which is JSON null when never marked.
     */
    private JsonObject threadOut(JsonObject thread, String me, Req r) {
        JsonObject copy = out(thread, r);
        copy.add("users", summaries(Store.strings(thread, "users"), r));
        List<JsonObject> messages = sorted(store.where("inbox_messages", m -> intOf(m, "inbox_thread_id") == intOf(thread, "id")), "created_at", true);
        if (!messages.isEmpty()) {
            copy.add("message", out(messages.get(0), r));
        }
        JsonElement readBy = thread.get("read_by");
        JsonElement readAt = readBy != null && readBy.isJsonObject() ? readBy.getAsJsonObject().get(me) : null;
        copy.add("read_at", readAt);
        return copy;
    }

    /**
     * A thread appears in the archive list exactly when the caller is in its archived_by. Threads
     * are ordered by latest update and paged by the max_id cursor.
     */
    private JsonObject inboxPage(Req r, boolean archived) {
        String me = r.myId();
        List<JsonObject> threads = sorted(store.where("inbox_threads", t -> Store.contains(Store.strings(t, "users"), me)
                && Store.contains(Store.strings(t, "archived_by"), me) == archived), "updated_at", true);
        JsonObject page = pageAfter("inbox_threads", threads, "id", r.field("max_id"), r.intField("limit"), r);
        JsonArray full = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("inbox_threads")) {
            full.add(threadOut(need("inbox_threads", intOf(element.getAsJsonObject(), "id")), me, r));
        }
        page.add("inbox_threads", full);
        return page;
    }

    /**
     * The thread takes the message's created_at as its updated_at, so it moves to the top of
     * inboxPage. The sender's archive of it is lifted. Every participant, the sender included,
     * gets the message over their user channel with temp_id, so the app can match it to the
     * message it showed before the reply.
     */
    private JsonObject addMessage(JsonObject thread, String userId, String text, String tempId) {
        JsonObject message = store.add("inbox_messages", object("inbox_thread_id", intOf(thread, "id"), "user_id", userId, "message", text, "temp_id", tempId));
        thread.addProperty("updated_at", Store.stringOf(message, "created_at"));
        // JsonArray.remove removes the first element equal in value, and JsonPrimitive compares by
        // value.
        Store.strings(thread, "archived_by").remove(new com.google.gson.JsonPrimitive(userId));
        for (JsonElement member : Store.strings(thread, "users")) {
            toUser(member.getAsString(), "inbox_message", object("thread_id", intOf(thread, "id"), "message_id", intOf(message, "id"),
                    "message", stringOf(message, "message"), "user_identity_token", userId, "temp_id", tempId));
        }
        return message;
    }

    private void inbox() {
        on("GET", "inbox/my_threads", r -> inboxPage(r, false));
        on("GET", "inbox/my_archived_threads", r -> inboxPage(r, true));
        on("GET", "inbox/threads/{thread_id}", r -> threadOut(inboxThread(r), r.myId(), r));
        // Messages of the thread, newest first, paged before the timestamp. Unlike the feed wall,
        // no through() is applied here.
        on("GET", "inbox/threads/{thread_id}/messages", r -> pageBefore("inbox_messages",
                store.where("inbox_messages", m -> intOf(m, "inbox_thread_id") == intOf(inboxThread(r), "id")), "created_at", r.longField("timestamp"), r.intField("limit"), r));
        on("GET", "inbox/threads/{thread_id}/messages/update", r -> pageUpdated("inbox_messages",
                store.where("inbox_messages", m -> intOf(m, "inbox_thread_id") == intOf(inboxThread(r), "id")), r.longField("timestamp"), r.intField("limit"), r));
        // The body's message and temp_id are stored with the caller as author.
        on("POST", "inbox/threads/{thread_id}/response", r -> out(addMessage(inboxThread(r), r.myId(), r.field("message"), r.field("temp_id")), r));
        // Without a timestamp, the thread is marked read as of now. The time is kept per user in
        // the thread's read_by map.
        on("POST", "inbox/threads/{thread_id}/mark_as_read", r -> {
            JsonObject thread = inboxThread(r);
            if (!thread.has("read_by")) {
                thread.add("read_by", new JsonObject());
            }
            Long stamp = r.longField("timestamp");
            String at = stamp == null ? Store.now() : Store.format(Store.epochMillis(stamp));
            thread.getAsJsonObject("read_by").addProperty(r.myId(), at);
            return success();
        });
        // Both actions first drop the caller from archived_by; archive then adds them back once.
        for (String action : new String[]{"archive", "unarchive"}) {
            on("PATCH", "inbox/threads/{thread_id}/" + action, r -> {
                JsonArray archived = Store.strings(inboxThread(r), "archived_by");
                Store.removeValue(archived, r.myId());
                if (action.equals("archive")) {
                    archived.add(r.myId());
                }
                return success();
            });
        }
        // The caller is always a participant. Every listed user must exist (otherwise 404),
        // duplicates are skipped, and the first message goes out without a temp_id.
        on("POST", "inbox/create", r -> {
            JsonObject body = r.body();
            JsonArray users = new JsonArray();
            users.add(r.myId());
            for (JsonElement id : body.has("users") ? body.getAsJsonArray("users") : new JsonArray()) {
                need(user(id.getAsString()), "user " + id.getAsString());
                if (!Store.contains(users, id.getAsString())) {
                    users.add(id.getAsString());
                }
            }
            JsonObject thread = store.add("inbox_threads", object("users", users, "name", stringOf(body, "name")));
            addMessage(thread, r.myId(), stringOf(body, "message"), null);
            return threadOut(thread, r.myId(), r);
        });
        // Finds the thread with exactly this set of people. Example: the caller a with users[]=b
        // wants {a, b}; a thread of [a, b] matches, and [a, b, c] does not. distinct() keeps a
        // caller who also listed themselves from being counted twice.
        on("GET", "inbox/check_threads", r -> {
            List<String> wanted = new ArrayList<>(r.list("users[]"));
            wanted.add(r.myId());
            JsonObject thread = need(store.first("inbox_threads", t -> {
                JsonArray users = Store.strings(t, "users");
                return users.size() == wanted.stream().distinct().count() && wanted.stream().allMatch(u -> Store.contains(users, u));
            }), "thread");
            return threadOut(thread, r.myId(), r);
        });
    }

    // ---------------------------------------------------------------- quizzes

    private JsonObject result(int quizId, String userId) {
        // The caller's stored result for a quiz, found through owner_id.
        return store.first("survey_quiz_results", o -> intOf(o, "survey_quiz_id") == quizId && userId.equals(stringOf(o, "owner_id")));
    }

    private void quizzes() {
        String base = "events/{event_id}/components/{component_id}";
        // Each quiz copy gets its question count and whether the caller has a stored result.
        on("GET", base + "/survey_quizzes", r -> {
            JsonArray quizzes = new JsonArray();
            for (JsonObject quiz : sorted(store.where("survey_quizzes", in(r.i("event_id"), r.i("component_id"))), "order", false)) {
                JsonObject copy = out(quiz, r);
                JsonElement questions = quiz.get("survey_quiz_questions");
                copy.addProperty("questions_count", questions != null && questions.isJsonArray() ? questions.getAsJsonArray().size() : 0);
                copy.addProperty("is_completed_by_me", r.user != null && result(intOf(quiz, "id"), uid(r.user)) != null);
                quizzes.add(copy);
            }
            return quizzes;
        });
        // A correct answer is worth its correct_points, but at least 1. Example: answer A correct
        // with 3 points, B wrong, C correct without points (1). all_points is 4, and responses
        // [{answer:A},{answer:B}] score 3. A new result replaces the caller's earlier one.
        on("POST", base + "/survey_quiz/{quiz_id}/responses", r -> {
            JsonObject quiz = need("survey_quizzes", r.i("quiz_id"));
            String me = r.myId();
            int points = 0;
            int all = 0;
            Map<Integer, JsonObject> answers = new HashMap<>();
            JsonElement questions = quiz.get("survey_quiz_questions");
            for (JsonElement question : questions != null && questions.isJsonArray() ? questions.getAsJsonArray() : new JsonArray()) {
                JsonElement options = question.getAsJsonObject().get("survey_quiz_answers");
                for (JsonElement option : options != null && options.isJsonArray() ? options.getAsJsonArray() : new JsonArray()) {
                    JsonObject answer = option.getAsJsonObject();
                    answers.put(intOf(answer, "id"), answer);
                    all += boolOf(answer, "correct") ? Math.max(1, intOf(answer, "correct_points")) : 0;
                }
            }
            JsonArray responses = r.body().has("responses") ? r.body().getAsJsonArray("responses") : new JsonArray();
            for (JsonElement response : responses) {
                JsonObject answer = answers.get(intOf(response.getAsJsonObject(), "answer"));
                if (answer != null && boolOf(answer, "correct")) {
                    points += Math.max(1, intOf(answer, "correct_points"));
                }
            }
            JsonObject previous = result(intOf(quiz, "id"), me);
            if (previous != null) {
                store.remove("survey_quiz_results", previous);
            }
            JsonObject result = store.add("survey_quiz_results", object("survey_quiz_id", intOf(quiz, "id"), "owner_id", me,
                    "score", points, "all_points", all, "responses", responses));
            return resultOut(result, r);
        });
        on("GET", base + "/survey_quiz/{quiz_id}/responses", r -> resultOut(need(result(r.i("quiz_id"), r.myId()), "result"), r));
    }

    /**
     * The stored score is answered as "points", and the submitted responses are left out.
     */
    private JsonObject resultOut(JsonObject result, Req r) {
        JsonObject copy = out(result, r);
        copy.remove("score");
        copy.remove("responses");
        copy.addProperty("points", intOf(result, "score"));
        return copy;
    }

    // ---------------------------------------------------------------- business matching meetings

    private JsonObject meeting(Req r) {
        // Only the two people in the meeting may see or change it.
        JsonObject meeting = need("meetings", r.i("meeting_id"));
        String me = r.myId();
        if (!me.equals(stringOf(meeting, "from_user")) && !me.equals(stringOf(meeting, "to_user"))) {
            throw new Fail(403, "not_authorized", "Not your meeting");
        }
        return meeting;
    }

    /**
     * Both ends are returned as user summaries. A place id that no longer resolves gives JSON
     * null.
     */
    private JsonObject meetingOut(JsonObject meeting, Req r) {
        JsonObject copy = out(meeting, r);
        copy.add("from_user", summary(stringOf(meeting, "from_user"), r));
        copy.add("to_user", summary(stringOf(meeting, "to_user"), r));
        int place = intOf(meeting, "tag_agenda_place_id");
        if (place != Integer.MIN_VALUE) {
            JsonObject tag = store.byId("places", place);
            copy.add("tag_agenda_place", tag == null ? null : out(tag, r));
        }
        return copy;
    }

    private JsonArray meetingsOut(List<JsonObject> meetings, Req r) {
        JsonArray array = new JsonArray();
        for (JsonObject meeting : sorted(meetings, "time_start", false)) {
            array.add(meetingOut(meeting, r));
        }
        return array;
    }

    /**
     * Times come first from the chosen meeting session (bm_session_id), then explicit body keys
     * override them. Example: bm_session_id 4 plus time_end X gives session 4's start and end X.
     */
    private JsonObject plan(JsonObject meeting, JsonObject body) {
        int sessionId = intOf(body, "bm_session_id");
        if (sessionId != Integer.MIN_VALUE) {
            JsonObject session = need("business_matching", sessionId);
            meeting.add("time_start", session.get("time_start"));
            meeting.add("time_end", session.get("time_end"));
        }
        for (String key : new String[]{"time_start", "time_end", "message", "tag_agenda_place_id", "custom_place_name"}) {
            if (body.has(key)) {
                meeting.add(key, body.get(key));
            }
        }
        if (body.has("bm_session_id")) {
            meeting.add("business_matching_meeting_session_id", body.get("bm_session_id"));
        }
        meeting.addProperty("updated_at", Store.now());
        return meeting;
    }

    /**
     * Both participants get the same notice on their user channels.
     */
    private void meetingChanged(JsonObject meeting) {
        JsonObject data = object("meeting_id", intOf(meeting, "id"), "event_id", intOf(meeting, "event_id"),
                "component_id", componentOf(meeting), "status", stringOf(meeting, "status"));
        toUser(stringOf(meeting, "from_user"), "meeting_updated", data);
        toUser(stringOf(meeting, "to_user"), "meeting_updated", data);
    }

    /**
     * Intervals overlap when each starts before the other ends, so back-to-back slots such as
     * 10-11 and 11-12 do not clash. Declined meetings are ignored, and the meeting being changed
     * (except) is skipped by identity. The user's unavailabilities count as busy.
     */
    private boolean busy(String userId, long start, long end, JsonObject except) {
        return store.first("meetings", m -> m != except && !"declined".equals(stringOf(m, "status"))
                && (userId.equals(stringOf(m, "from_user")) || userId.equals(stringOf(m, "to_user")))
                && millis(m.get("time_start")) < end && start < millis(m.get("time_end"))) != null
                || store.first("unavailabilities", u -> userId.equals(stringOf(u, "owner_id"))
                && millis(u.get("time_start")) < end && start < millis(u.get("time_end"))) != null;
    }

    private void meetings() {
        String base = "events/{event_id}/components/{component_id}/business_matching";
        on("GET", base, r -> outAll(sorted(store.where("business_matching", in(r.i("event_id"), r.i("component_id"))), "time_start", false), r));
        // Meetings of this component split by direction: those to the caller are ingoing and those
        // from the caller outgoing.
        on("GET", base + "/invitations", r -> {
            String me = r.myId();
            List<JsonObject> mine = store.where("meetings", in(r.i("event_id"), r.i("component_id")));
            return object("ingoing", meetingsOut(new ArrayList<>(mine.stream().filter(m -> me.equals(stringOf(m, "to_user"))).toList()), r),
                    "outgoing", meetingsOut(new ArrayList<>(mine.stream().filter(m -> me.equals(stringOf(m, "from_user"))).toList()), r));
        });
        // The invitee may be given as to_user_identity_token or to_user and must exist. The new
        // meeting is pending, and a clash for either person gives 422.
        on("POST", base + "/meeting", r -> {
            JsonObject body = r.body();
            String me = r.myId();
            String to = body.has("to_user_identity_token") ? stringOf(body, "to_user_identity_token") : stringOf(body, "to_user");
            need(user(to), "user " + to);
            JsonObject meeting = plan(object("event_id", r.i("event_id"), "event_component_id", r.i("component_id"), "from_user", me, "to_user", to, "status", "pending"), body);
            if (busy(me, millis(meeting.get("time_start")), millis(meeting.get("time_end")), null)
                    || busy(to, millis(meeting.get("time_start")), millis(meeting.get("time_end")), null)) {
                throw new Fail(422, "business_matching.time_taken", "That time is taken");
            }
            store.add("meetings", meeting);
            meetingChanged(meeting);
            return meetingOut(meeting, r);
        });
        // Reschedule sets the plan again and makes the meeting pending. When the invitee
        // reschedules, the direction flips so the other person answers next. Accept and decline
        // are only for the invitee of a pending meeting, and the body may adjust the plan at the
        // same time.
        for (String action : new String[]{"accept", "decline", "reschedule"}) {
            on("POST", base + "/meeting/{meeting_id}/" + action, r -> {
                JsonObject meeting = meeting(r);
                String me = r.myId();
                if (action.equals("reschedule")) {
                    plan(meeting, r.body());
                    meeting.addProperty("status", "pending");
                    if (!me.equals(stringOf(meeting, "from_user"))) {
                        meeting.addProperty("to_user", stringOf(meeting, "from_user"));
                        meeting.addProperty("from_user", me);
                    }
                } else {
                    if (!me.equals(stringOf(meeting, "to_user")) || !"pending".equals(stringOf(meeting, "status"))) {
                        throw new Fail(422, "business_matching.not_pending", "Only a pending invitation to you can be answered");
                    }
                    plan(meeting, r.body());
                    meeting.addProperty("status", action.equals("accept") ? "accepted" : "declined");
                }
                meetingChanged(meeting);
                return meetingOut(meeting, r);
            });
        }
        // Both people are told the meeting is declined after it is removed.
        on("DELETE", base + "/meeting/{meeting_id}", r -> {
            JsonObject meeting = meeting(r);
            store.remove("meetings", meeting);
            meeting.addProperty("status", "declined");
            meetingChanged(meeting);
            return success();
        });
        on("GET", base + "/suggested_availability", r -> suggestions(r, null, null));
        on("GET", base + "/free_places", r -> suggestions(r, r.field("time_start"), r.field("time_end")));
        // Tells the named user, over their user channel, that the caller joined a video call.
        on("POST", base + "/joined_video", r -> {
            toUser(String.valueOf(r.field("user_identity_token")), "video_call", object("user_identity_token", r.myId()));
            return success();
        });
        on("POST", "joined_video", r -> {
            toUser(String.valueOf(r.field("user_identity_token")), "video_call", object("user_identity_token", r.myId()));
            return success();
        });
        // Only the caller's own unavailabilities for the event.
        on("GET", "events/{event_id}/users/unavailability", r -> outAll(store.where("unavailabilities", visibleTo(r).and(in(r.i("event_id"), null)).and(u -> u.has("owner_id"))), r));
        // Replaces the caller's unavailabilities for the event with the first array in the body.
        // The item ids are dropped, and "from" and "to" are renamed to unavailability_from and
        // unavailability_to.
        on("POST", "events/{event_id}/users/unavailability", r -> {
            String me = r.myId();
            store.all("unavailabilities").removeIf(u -> me.equals(stringOf(u, "owner_id")) && intOf(u, "event_id") == r.i("event_id"));
            JsonElement list = r.body().entrySet().stream().map(Map.Entry::getValue).filter(JsonElement::isJsonArray).findFirst().orElse(new JsonArray());
            for (JsonElement item : list.getAsJsonArray()) {
                JsonObject saved = item.getAsJsonObject().deepCopy();
                saved.addProperty("event_id", r.i("event_id"));
                saved.addProperty("owner_id", me);
                saved.remove("id");
                for (String key : new String[] {"from", "to"}) {
                    if (saved.has(key)) saved.add("unavailability_" + key, saved.remove(key));
                }
                store.add("unavailabilities", saved);
            }
            return outAll(store.where("unavailabilities", u -> me.equals(stringOf(u, "owner_id")) && intOf(u, "event_id") == r.i("event_id")), r);
        });
    }

    /** Meeting sessions of the component (within the asked time) where neither person is busy. */
    private JsonObject suggestions(Req r, String from, String to) {
        String me = r.myId();
        String other = String.valueOf(r.field("to_user"));
        // An absent bound leaves that side of the window open.
        long lower = from == null ? Long.MIN_VALUE : millis(new com.google.gson.JsonPrimitive(from));
        long upper = to == null ? Long.MAX_VALUE : millis(new com.google.gson.JsonPrimitive(to));
        JsonArray common = new JsonArray();
        JsonArray mismatched = new JsonArray();
        for (JsonObject session : sorted(store.where("business_matching", in(r.i("event_id"), r.i("component_id"))), "time_start", false)) {
            long start = millis(session.get("time_start"));
            long end = millis(session.get("time_end"));
            if (end <= lower || start >= upper) {
                continue;
            }
            JsonObject suggestion = object("session_id", intOf(session, "id"), "time_start", session.get("time_start"), "time_end", session.get("time_end"),
                    "places", session.has("tag_agenda_places") ? session.get("tag_agenda_places") : new JsonArray(), "agenda_session_day", session.get("agenda_session_day"));
            (busy(me, start, end, null) || busy(other, start, end, null) ? mismatched : common).add(suggestion);
        }
        return object("common_part_list", common, "mismatched_list", mismatched);
    }

    // ---------------------------------------------------------------- people

    private boolean areFriends(String a, String b) {
        // A friendship counts in either direction, but only once accepted.
        return store.first("friendships", f -> "accepted".equals(stringOf(f, "status"))
                && (a.equals(stringOf(f, "from_user")) && b.equals(stringOf(f, "to_user")) || b.equals(stringOf(f, "from_user")) && a.equals(stringOf(f, "to_user")))) != null;
    }

    /**
     * Ordered by last name, then first name, with missing names compared as the text "null".
     */
    private List<JsonObject> usersWhere(Predicate<JsonObject> test, String search) {
        List<JsonObject> users = store.where("users", u -> test.test(u) && (search == null || mentions(u, search, "first_name", "last_name", "company", "position", "email")));
        users.sort(Comparator.comparing((JsonObject u) -> String.valueOf(stringOf(u, "last_name"))).thenComparing(u -> String.valueOf(stringOf(u, "first_name"))));
        return users;
    }

    /**
     * Paged by the user id cursor. Each user is then answered as a fresh summary with is_friend.
     */
    private JsonObject usersPage(List<JsonObject> users, Req r) {
        JsonObject page = pageAfter("users", users, "user_identity_token", r.field("max_id"), r.intField("limit"), r);
        JsonArray full = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("users")) {
            full.add(summary(uid(element.getAsJsonObject()), r));
        }
        page.add("users", full);
        return page;
    }

    /**
     * Users with an attendance row for the session, optionally filtered by search text.
     */
    private JsonObject attendees(Req r, String search) {
        int sessionId = r.i("session_id");
        return usersPage(usersWhere(u -> store.first("agenda_attendances",
                a -> intOf(a, "agenda_session_id") == sessionId && uid(u).equals(stringOf(a, "user_id"))) != null, search), r);
    }

    /**
     * requested_friends are pending invitations the caller sent; pending_friends are those waiting
     * for the caller's answer.
     */
    private JsonObject invitations(String me, Req r) {
        List<JsonObject> pending = store.where("friendships", f -> "pending".equals(stringOf(f, "status")));
        JsonArray requested = new JsonArray();
        JsonArray waiting = new JsonArray();
        for (JsonObject f : pending) {
            if (me.equals(stringOf(f, "from_user"))) {
                requested.add(summary(stringOf(f, "to_user"), r));
            } else if (me.equals(stringOf(f, "to_user"))) {
                waiting.add(summary(stringOf(f, "from_user"), r));
            }
        }
        return object("requested_friends", requested, "pending_friends", waiting);
    }

    /**
     * Finds a record in either direction, in any status.
     */
    private JsonObject friendship(String a, String b) {
        return store.first("friendships", f -> a.equals(stringOf(f, "from_user")) && b.equals(stringOf(f, "to_user"))
                || b.equals(stringOf(f, "from_user")) && a.equals(stringOf(f, "to_user")));
    }

    private void people() {
        on("GET", "current_user", r -> summary(r.myId(), r));
        // Copies every non-null body field onto the stored user except attachment_id and
        // user_tags, which are turned into a picture and resolved tag records. Null values in the
        // body leave fields untouched.
        on("PUT", "current_user", r -> {
            JsonObject me = r.me();
            JsonObject body = r.body();
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (!entry.getValue().isJsonNull() && !entry.getKey().equals("attachment_id") && !entry.getKey().equals("user_tags")) {
                    me.add(entry.getKey(), entry.getValue());
                }
            }
            if (body.has("attachment_id") && !body.get("attachment_id").isJsonNull()) {
                image(me, body.get("attachment_id").getAsInt());
                // image() writes the attachment under "image", so it is moved to "picture".
                me.add("picture", me.remove("image"));
            }
            if (body.has("user_tags") && body.get("user_tags").isJsonArray()) {
                JsonArray tags = new JsonArray();
                for (int id : ints(body.get("user_tags"))) {
                    tags.add(out(need("profile_tags", id), r));
                }
                me.add("user_tags", tags);
            }
            return summary(r.myId(), r);
        });
        // An unknown id gives 404 before the summary is built.
        on("GET", "user/{user_id}", r -> {
            need(user(r.p("user_id")), "user");
            return summary(r.p("user_id"), r);
        });
        on("POST", "user/add_firebase_token", r -> {
            r.me().addProperty("firebase_token", r.field("firebase_token"));
            return success();
        });
        on("GET", "current_user/available_tags", r -> outAll(store.all("profile_tags"), r));
        on("GET", "events/{event_id}/tags/tag_users", r -> outAll(store.where("profile_tags", in(r.i("event_id"), null)), r));
        on("GET", "current_user/coupons", r -> outAll(store.where("coupons", visibleTo(r).and(o -> o.has("owner_id"))), r));
        on("GET", "events/{event_id}/users", r -> usersPage(usersWhere(u -> isMember(r.i("event_id"), uid(u)), null), r));
        on("GET", "events/{event_id}/users/search", r -> usersPage(usersWhere(u -> isMember(r.i("event_id"), uid(u)), r.field("search")), r));
        // Event members other than the caller who share at least one of the filter tag ids; no ids
        // means no filtering.
        on("GET", "events/{event_id}/components/{component_id}/users_with_access", r -> {
            List<String> tags = r.list("business_matching_filter_tag_ids[]");
            return usersPage(usersWhere(u -> isMember(r.i("event_id"), uid(u)) && !uid(u).equals(r.myId()) && hasTags(u, tags), null), r);
        });
        on("GET", "events/{event_id}/components/{component_id}/users_with_access/search", r ->
                usersPage(usersWhere(u -> isMember(r.i("event_id"), uid(u)) && !uid(u).equals(r.myId()), r.field("search")), r));
        on("GET", "friends", r -> usersPage(usersWhere(u -> areFriends(r.myId(), uid(u)), null), r));
        on("GET", "friends/search", r -> usersPage(usersWhere(u -> areFriends(r.myId(), uid(u)), r.field("search")), r));
        on("GET", "friends/update", r -> usersPage(usersWhere(u -> areFriends(r.myId(), uid(u)), null), r));
        on("GET", "friends/pending", r -> invitations(r.myId(), r));
        // Adds a pending invitation unless a friendship record in either direction already exists,
        // or the caller invites themselves, and notifies the other user. It answers the caller's
        // invitation lists.
        on("POST", "friends", r -> {
            String me = r.myId();
            String other = String.valueOf(r.field("user_identity_token"));
            need(user(other), "user " + other);
            if (friendship(me, other) == null && !me.equals(other)) {
                store.add("friendships", object("from_user", me, "to_user", other, "status", "pending"));
                toUser(other, "friends_updated", object("user_identity_token", me));
            }
            return invitations(me, r);
        });
        // Accept is only for the invitee, while decline and remove delete the record in whichever
        // direction it lies. The other user is notified, and remove answers the caller's remaining
        // friends.
        for (String action : new String[]{"accept", "decline", "remove"}) {
            on("PATCH", "friends/" + action + "/{user_id}", r -> {
                String me = r.myId();
                JsonObject f = need(friendship(me, r.p("user_id")), "invitation");
                if (action.equals("accept")) {
                    if (!me.equals(stringOf(f, "to_user"))) {
                        throw new Fail(422, "friends.not_invited", "No invitation to you");
                    }
                    f.addProperty("status", "accepted");
                } else {
                    store.remove("friendships", f);
                }
                toUser(r.p("user_id"), "friends_updated", object("user_identity_token", me));
                if (action.equals("remove")) {
                    // A three-argument collect gathers the summaries into a JsonArray.
                    return usersWhere(u -> areFriends(me, uid(u)), null).stream().map(u -> summary(uid(u), r)).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
                }
                return invitations(me, r);
            });
        }
        on("GET", "notifications", r -> pageBefore("notifications", store.where("notifications", visibleTo(r).and(o -> r.me() != null)),
                "created_at", r.longField("timestamp"), r.intField("limit"), r));
        // Notifications created strictly after the stamp are kept, then paged newest first with no
        // further cut.
        on("GET", "notifications/update", r -> {
            r.me();
            List<JsonObject> items = store.where("notifications", visibleTo(r));
            Long stamp = r.longField("timestamp");
            if (stamp != null) {
                items.removeIf(o -> millis(o.get("created_at")) <= Store.epochMillis(stamp));
            }
            return pageBefore("notifications", items, "created_at", null, r.intField("limit"), r);
        });
        // Removes the notification by id.
        on("DELETE", "notifications/{notification_id}", r -> {
            r.me();
            JsonObject notification = need("notifications", r.i("notification_id"));
            store.remove("notifications", notification);
            return object("status", true);
        });
        on("PATCH", "notifications", r -> {
            r.me();
            // Sets read_at on every notification id found by ints() in the body; an unknown id
            // gives 404.
            for (int id : ints(r.json())) {
                need("notifications", id).addProperty("read_at", Store.now());
            }
            return object("read", true);
        });
        // Stores an uploaded file from a multipart body.
        on("POST", "attachments", r -> {
            r.me();
            String type = String.valueOf(r.raw.getHeader("Content-Type"));
            String name = "upload";
            int at = r.body.indexOf("filename=\"");
            if (at >= 0) {
                // The file name is the text between filename=" and the next quote. Without it, the
                // name stays "upload".
                name = r.body.substring(at + 10, r.body.indexOf('"', at + 10));
            }
            // The file part's own bytes and type: after its headers' blank line, up to the closing boundary.
            byte[] all = r.raw.getBody().readByteArray();
            // ISO-8859-1 maps each byte to one char, so indexes found in this string are byte
            // offsets into all.
            String latin = new String(all, java.nio.charset.StandardCharsets.ISO_8859_1);
            int start = latin.indexOf("\r\n\r\n", Math.max(at, 0));
            int end = latin.lastIndexOf("\r\n--");
            // The file is the bytes between the blank line after the part's headers and the last
            // CRLF followed by "--" (the closing boundary). If either is not found, the whole body
            // is kept.
            byte[] file = start >= 0 && end > start ? java.util.Arrays.copyOfRange(all, start + 4, end) : all;
            int typeAt = latin.indexOf("Content-Type: ", Math.max(at, 0));
            // The part's own Content-Type is used when it appears before the blank line; otherwise
            // the request's header is.
            String partType = typeAt >= 0 && typeAt < start ? latin.substring(typeAt + 14, latin.indexOf("\r\n", typeAt)) : type;
            java.awt.image.BufferedImage image = null;
            try {
                // ImageIO.read returns null for bytes no reader understands, which leaves width
                // and height at 0.
                image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
            } catch (java.io.IOException ignored) {
                // not an image: no dimensions
            }
            JsonObject attachment = store.add("attachments", object("file_name", name, "owner_id", r.myId(), "content_type", partType));
            // Both url fields point at the GET attachments route on this same server.
            attachment.addProperty("url", server.url + "attachments/" + intOf(attachment, "id"));
            attachment.addProperty("file_url", server.url + "attachments/" + intOf(attachment, "id"));
            attachment.add("meta", object("content_type", partType, "width", image == null ? 0 : image.getWidth(),
                    "height", image == null ? 0 : image.getHeight(), "size", file.length));
            files.put(intOf(attachment, "id"), file);
            return out(attachment, r);
        });
        // The url an upload answers; the app's image client sends no token.
        on("GET", "attachments/{attachment_id}", r -> {
            JsonObject attachment = need("attachments", r.i("attachment_id"));
            byte[] file = files.get(intOf(attachment, "id"));
            if (file == null) {
                throw new Fail(404, "not_found", "No file for attachment " + intOf(attachment, "id"));
            }
            // Sent with the type recorded at upload, and the reply does not require signing in.
            return new MockResponse().setHeader("Content-Type", stringOf(attachment, "content_type")).setBody(new okio.Buffer().write(file));
        });
        // Only the owner may delete. The bytes go too, so the url starts answering 404.
        on("DELETE", "attachments/{attachment_id}", r -> {
            JsonObject attachment = need("attachments", r.i("attachment_id"));
            if (!r.myId().equals(stringOf(attachment, "owner_id"))) {
                throw new Fail(403, "not_authorized", "Not yours");
            }
            store.remove("attachments", attachment);
            files.remove(intOf(attachment, "id"));
            // A deleted avatar leaves its owner's profile without a picture.
            JsonElement picture = r.me().get("picture");
            if (picture != null && picture.isJsonObject() && intOf(picture.getAsJsonObject(), "id") == intOf(attachment, "id")) {
                r.me().remove("picture");
            }
            return success();
        });
        // The caller's moderator record for the event; none gives 404.
        on("GET", "events/{event_id}/moderator/accesses", r -> out(need(store.first("moderator_accesses",
                o -> intOf(o, "event_id") == r.i("event_id") && r.myId().equals(stringOf(o, "owner_id"))), "moderator access"), r));
    }

    /**
     * No filter ids means every user passes. Otherwise any overlap is enough: ids ["3","4"]
     * against user tags [{id:4}] is true.
     */
    private static boolean hasTags(JsonObject user, List<String> tagIds) {
        if (tagIds.isEmpty()) {
            return true;
        }
        JsonElement tags = user.get("business_matching_filter_tags");
        for (int id : tags == null ? new ArrayList<Integer>() : ints(tags)) {
            if (tagIds.contains(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- other components

    private JsonObject component(Req r, String collection, int id) {
        JsonObject item = need(collection, id);
        if (!in(r.i("event_id"), r.i("component_id")).test(item)) {
            throw new Fail(404, "not_found", collection + " " + id + " not in this component");
        }
        return item;
    }

    /**
     * reported_by is replaced by whether the caller reported the photo.
     */
    private JsonObject photoOut(JsonObject photo, Req r) {
        JsonObject copy = out(photo, r);
        copy.addProperty("reported_by_me", r.user != null && Store.contains(Store.strings(photo, "reported_by"), uid(r.user)));
        copy.remove("reported_by");
        return copy;
    }

    /** A form as the user sees it: completed once they sent it, its configuration then carrying their answers ("responses"). */
    private JsonObject formOut(JsonObject form, Req r) {
        JsonObject copy = out(form, r);
        JsonObject sent = r.user == null ? null : store.first("form_responses",
                o -> intOf(o, "form_id") == intOf(form, "id") && uid(r.user).equals(stringOf(o, "owner_id")));
        copy.addProperty("completed", sent != null);
        if (sent != null && copy.has("json_config")) {
            JsonObject config = JsonParser.parseString(copy.get("json_config").getAsString()).getAsJsonObject();
            config.add("responses", sent.get("responses"));
            copy.addProperty("json_config", config.toString());
        }
        return copy;
    }

    /**
     * qr_uuid is removed so the answer cannot be scanned from the list. scans_left appears only
     * for a treasure with a scan_limit, and never goes below 0.
     */
    private JsonObject treasureOut(JsonObject treasure, Req r) {
        JsonObject copy = out(treasure, r);
        copy.remove("qr_uuid");
        List<JsonObject> scans = store.where("treasure_hunt_scans", s -> intOf(s, "treasure_id") == intOf(treasure, "id"));
        copy.addProperty("scanned_by_me", r.user != null && scans.stream().anyMatch(s -> uid(r.user).equals(stringOf(s, "user_id"))));
        int limit = intOf(treasure, "scan_limit");
        if (limit != Integer.MIN_VALUE) {
            copy.addProperty("scans_left", Math.max(0, limit - scans.size()));
        }
        return copy;
    }

    /** Checking in adds a check-in record to the reservation; checking out removes them. */
    private JsonObject checkIn(Req r, JsonObject reservation, boolean in) {
        JsonArray checkIns = reservation.has("user_check_ins") ? reservation.getAsJsonArray("user_check_ins") : new JsonArray();
        if (in) {
            checkIns.add(object("id", store.newId(), "created_at", Store.now(), "updated_at", Store.now()));
        } else {
            checkIns = new JsonArray();
        }
        reservation.add("user_check_ins", checkIns);
        reservation.addProperty("updated_at", Store.now());
        JsonObject copy = out(reservation, r);
        JsonObject owner = withGroupTags(summary(stringOf(reservation, "owner_id"), r));
        owner.addProperty("user_checked_in", in);
        owner.addProperty("user_have_ticket", stringOf(reservation, "title"));
        copy.add("user", owner);
        return copy;
    }

    /** Check-in answers always carry the user's group tags (none unless the data gives some). */
    private static JsonObject withGroupTags(JsonObject user) {
        if (!user.has("user_group_tags")) {
            user.add("user_group_tags", new JsonArray());
        }
        return user;
    }

    private JsonObject reservationOf(String collection, Predicate<JsonObject> test) {
        // No match gives 404 "ticket reservation not found".
        return need(store.first(collection, test), "ticket reservation");
    }

    /**
     * Creates the attendance row if the user had none, then sets its checked_in flag. That flag is
     * what checkInStates reads for sessions.
     */
    private JsonObject sessionCheckIn(Req r, String userId, boolean in) {
        int sessionId = r.i("agenda_session_id");
        JsonObject found = need(user(userId), "user");
        JsonObject attendance = store.first("agenda_attendances", a -> intOf(a, "agenda_session_id") == sessionId && userId.equals(stringOf(a, "user_id")));
        if (attendance == null) {
            attendance = store.add("agenda_attendances", object("event_id", r.i("event_id"), "agenda_session_id", sessionId, "user_id", userId));
        }
        attendance.addProperty("checked_in", in);
        JsonObject copy = withGroupTags(summary(uid(found), r));
        copy.addProperty("user_checked_in", in);
        return copy;
    }

    private void components() {
        String base = "events/{event_id}/components/{component_id}";
        // Newest first, each with reported_by_me.
        on("GET", base + "/photo_booth", r -> {
            JsonArray photos = new JsonArray();
            for (JsonObject photo : sorted(store.where("photo_booth", in(r.i("event_id"), r.i("component_id"))), "created_at", true)) {
                photos.add(photoOut(photo, r));
            }
            return photos;
        });
        // The caller becomes the author, with an optional image attachment. It is published as a
        // generic component change.
        on("POST", base + "/photo_booth", r -> {
            JsonObject photo = object("event_id", r.i("event_id"), "event_component_id", r.i("component_id"), "user_id", r.myId(), "liked_by", new JsonArray());
            image(photo, r.intField("image"));
            store.add("photo_booth", photo);
            changed("photo_booth", photo, false);
            return photoOut(photo, r);
        });
        on("DELETE", base + "/photo_booth/{photo_id}", r -> {
            JsonObject photo = component(r, "photo_booth", r.i("photo_id"));
            owned(photo, r);
            store.remove("photo_booth", photo);
            changed("photo_booth", photo, true);
            return success();
        });
        for (String action : new String[]{"like", "unlike"}) {
            on("POST", base + "/photo_booth/{photo_id}/" + action, r -> {
                JsonObject photo = component(r, "photo_booth", r.i("photo_id"));
                like(photo, r.myId(), action.equals("like"));
                changed("photo_booth", photo, false);
                return object("rates", Store.strings(photo, "liked_by").size());
            });
        }
        // Each user is counted once among the reporters, no matter how often they report.
        on("POST", base + "/photo_booth/{photo_id}/report_photo", r -> {
            JsonObject photo = component(r, "photo_booth", r.i("photo_id"));
            JsonArray reporters = Store.strings(photo, "reported_by");
            Store.removeValue(reporters, r.myId());
            reporters.add(r.myId());
            return success();
        });
        // Answered under the key "news", paged before the timestamp without through().
        on("GET", base + "/news_social_media/get_list", r -> pageBefore("news", store.where("social_media_news",
                in(r.i("event_id"), r.i("component_id"))), "created_at", r.longField("timestamp"), r.intField("limit"), r));
        on("GET", base + "/news_social_media", r -> outAll(store.where("social_media_channels", in(r.i("event_id"), r.i("component_id"))), r));
        on("GET", base + "/banners", r -> outAll(sorted(store.where("banners", in(r.i("event_id"), r.i("component_id"))), "order", false), r));
        on("GET", base + "/forms", r -> {
            JsonArray forms = new JsonArray();
            for (JsonObject form : sorted(store.where("forms", in(r.i("event_id"), r.i("component_id"))), "order", false)) {
                forms.add(formOut(form, r));
            }
            return forms;
        });
        // A new submission replaces the caller's earlier one for this form.
        on("POST", base + "/form/{form_id}", r -> {
            JsonObject form = component(r, "forms", r.i("form_id"));
            String me = r.myId();
            store.all("form_responses").removeIf(o -> intOf(o, "form_id") == intOf(form, "id") && me.equals(stringOf(o, "owner_id")));
            store.add("form_responses", object("form_id", intOf(form, "id"), "owner_id", me,
                    "responses", r.body().has("responses") ? r.body().get("responses") : new JsonArray()));
            return formOut(form, r);
        });
        on("GET", base + "/treasure_hunt/my_points", r -> {
            r.me();
            JsonArray treasures = new JsonArray();
            for (JsonObject treasure : store.where("treasure_hunt_treasures", in(r.i("event_id"), r.i("component_id")))) {
                treasures.add(treasureOut(treasure, r));
            }
            return treasures;
        });
        // Checks run in order: the availability window, one scan per user, then the scan_limit. A
        // scan records the treasure's points, with negatives stored as 0.
        on("POST", base + "/treasure_hunt/{qr_uuid}", r -> {
            String me = r.myId();
            JsonObject treasure = need(store.first("treasure_hunt_treasures", in(r.i("event_id"), r.i("component_id"))
                    .and(t -> r.p("qr_uuid").equals(stringOf(t, "qr_uuid")))), "treasure");
            long now = System.currentTimeMillis();
            if (treasure.has("date_time_start_available") && now < millis(treasure.get("date_time_start_available"))
                    || treasure.has("date_time_end_available") && now > millis(treasure.get("date_time_end_available"))) {
                throw new Fail(422, "treasure_hunt.not_available", "This treasure is not available now");
            }
            List<JsonObject> scans = store.where("treasure_hunt_scans", s -> intOf(s, "treasure_id") == intOf(treasure, "id"));
            if (scans.stream().anyMatch(s -> me.equals(stringOf(s, "user_id")))) {
                throw new Fail(422, "treasure_hunt.already_scanned", "Already found");
            }
            int limit = intOf(treasure, "scan_limit");
            if (limit != Integer.MIN_VALUE && scans.size() >= limit) {
                throw new Fail(422, "treasure_hunt.scan_limit", "No scans left");
            }
            store.add("treasure_hunt_scans", object("treasure_id", intOf(treasure, "id"), "event_id", r.i("event_id"),
                    "event_component_id", r.i("component_id"), "user_id", me, "points", Math.max(0, intOf(treasure, "points"))));
            changed("treasure_hunt_treasures", treasure, false);
            return treasureOut(treasure, r);
        });
        // Scans are read oldest first, so last_response_date ends as each user's latest scan.
        // Users are ranked by points, highest first, and ties go to whoever finished earlier.
        on("GET", base + "/treasure_hunt/leaderboard", r -> {
            Map<String, JsonObject> board = new HashMap<>();
            for (JsonObject scan : sorted(store.where("treasure_hunt_scans", in(r.i("event_id"), r.i("component_id"))), "created_at", false)) {
                String userId = stringOf(scan, "user_id");
                JsonObject entry = board.computeIfAbsent(userId, id -> object("user", summary(id, r), "points", 0));
                entry.addProperty("points", intOf(entry, "points") + intOf(scan, "points"));
                entry.add("last_response_date", scan.get("created_at"));
            }
            List<JsonObject> entries = new ArrayList<>(board.values());
            entries.sort(Comparator.comparingInt((JsonObject e) -> -intOf(e, "points")).thenComparingLong(e -> millis(e.get("last_response_date"))));
            return array(entries);
        });
        // Each group's total is the sum of its purchase amounts. The place is the total's first
        // position in the descending list plus one, so totals 50, 80, 50 get places 2, 1, 2.
        on("GET", base + "/targi_specjal", r -> {
            String me = r.myId();
            List<JsonObject> groups = store.where("targi_specjal_groups", in(r.i("event_id"), r.i("component_id")));
            Map<Integer, Double> totals = new HashMap<>();
            for (JsonObject group : groups) {
                totals.put(intOf(group, "id"), store.where("targi_specjal_purchases", p -> intOf(p, "group_id") == intOf(group, "id"))
                        .stream().mapToDouble(p -> p.get("amount").getAsDouble()).sum());
            }
            List<Double> ranking = new ArrayList<>(totals.values());
            ranking.sort(Comparator.reverseOrder());
            JsonArray board = new JsonArray();
            for (JsonObject group : groups) {
                double total = totals.get(intOf(group, "id"));
                board.add(object("id", intOf(group, "id"), "event_component_id", r.i("component_id"), "group_name", stringOf(group, "group_name"),
                        "company", stringOf(group, "company"), "place", ranking.indexOf(total) + 1, "total_amount", total,
                        "is_mine", Store.contains(Store.strings(group, "users"), me)));
            }
            return board;
        });
        // Totals are summed per exhibitor_code and client_name pair, joined by a newline as the
        // key. The LinkedHashMap keeps entries in first-seen order.
        on("GET", base + "/nasz_sklep", r -> {
            r.me();
            Map<String, JsonObject> board = new LinkedHashMap<>();
            for (JsonObject purchase : store.where("nasz_sklep_purchases", in(r.i("event_id"), r.i("component_id")))) {
                JsonObject entry = board.computeIfAbsent(stringOf(purchase, "exhibitor_code") + "\n" + stringOf(purchase, "client_name"),
                        key -> object("event_component_id", r.i("component_id"), "exhibitor_code", stringOf(purchase, "exhibitor_code"),
                                "client_name", stringOf(purchase, "client_name"), "total_amount", 0.0));
                entry.addProperty("total_amount", entry.get("total_amount").getAsDouble() + purchase.get("amount").getAsDouble());
            }
            return array(new ArrayList<>(board.values()));
        });
        // Scanning adds the caller to each of the code's user groups, at most once per group.
        on("GET", base + "/qr_code/scan/{qr_code_uuid}", r -> {
            JsonObject code = need(store.first("qr_codes", in(r.i("event_id"), r.i("component_id")).and(q -> r.p("qr_code_uuid").equals(stringOf(q, "uuid")))), "QR code");
            String me = r.myId();
            for (int group : code.has("user_group_ids") ? ints(code.get("user_group_ids")) : new ArrayList<Integer>()) {
                if (store.first("user_group_members", m -> intOf(m, "user_group_id") == group && me.equals(stringOf(m, "user_id"))) == null) {
                    store.add("user_group_members", object("user_group_id", group, "user_id", me, "event_id", r.i("event_id")));
                }
            }
            return out(code, r);
        });
        // The caller's moderator record must list the exhibitor id under "bravano".
        on("POST", "events/{event_id}/moderator/exhibitor/{exhibitor_id}/sold_out", r -> {
            int exhibitorId = r.i("exhibitor_id");
            JsonObject access = store.first("moderator_accesses", o -> intOf(o, "event_id") == r.i("event_id") && r.myId().equals(stringOf(o, "owner_id")));
            if (access == null || !ints(access.has("bravano") ? access.get("bravano") : new JsonArray()).contains(exhibitorId)) {
                throw new Fail(403, "not_authorized", "Not a moderator of this exhibitor");
            }
            JsonObject exhibitor = need("bravano", exhibitorId);
            exhibitor.addProperty("sold_out", boolOf(r.body(), "sold_out"));
            exhibitor.addProperty("updated_at", Store.now());
            changed("bravano", exhibitor, false);
            return out(exhibitor, r);
        });
        on("GET", "events/{event_id}/event_coupon/{coupon_uuid}", r ->
                out(need(store.first("coupons", c -> r.p("coupon_uuid").equals(stringOf(c, "uuid"))), "coupon"), r));
        // A coupon can be redeemed once; a second redeem gives 422.
        on("POST", "events/{event_id}/event_coupon/{coupon_uuid}/redeem", r -> {
            JsonObject coupon = need(store.first("coupons", c -> r.p("coupon_uuid").equals(stringOf(c, "uuid"))), "coupon");
            if (boolOf(coupon, "is_used")) {
                throw new Fail(422, "event_coupons.already_used", "Coupon already used");
            }
            coupon.addProperty("is_used", true);
            coupon.addProperty("updated_at", Store.now());
            return success();
        });
        on("GET", "events/{event_id}/event_coupon_categories/exhibitor/{exhibitor_id}", r -> outAll(store.where("coupon_categories",
                in(r.i("event_id"), null).and(c -> intOf(c, "exhibitor_id") == r.i("exhibitor_id"))), r));
        // A new taxi order: its destination by id (answered as the whole destination), the time it was made, not cancelled.
        on("POST", base + "/taxis/order", r -> {
            JsonObject order = new JsonObject();
            order.addProperty("event_id", r.i("event_id"));
            order.addProperty("event_component_id", r.i("component_id"));
            order.addProperty("owner_id", r.myId());
            order.addProperty("start_point_address", stringOf(r.body(), "start_point_address"));
            order.add("end_point_address", need("taxis_destinations", intOf(r.body(), "end_point_address_id")));
            order.addProperty("created_at", Store.now());
            order.addProperty("canceled", false);
            store.add("taxis_order", order);
            changed("taxis_order", order, false);
            return out(order, r);
        });
        // Only the owner may cancel. The order is kept and marked canceled.
        on("PATCH", base + "/taxis/order/{order_id}/cancel", r -> {
            JsonObject order = component(r, "taxis_order", r.i("order_id"));
            if (!r.myId().equals(stringOf(order, "owner_id"))) {
                throw new Fail(403, "not_authorized", "Not your order");
            }
            order.addProperty("canceled", true);
            order.addProperty("updated_at", Store.now());
            return out(order, r);
        });
        // The user's taxi orders, newest first (the app shows them so and reads the first as the latest).
        on("GET", base + "/taxis/user", r -> outAll(sorted(store.where("taxis_order",
                in(r.i("event_id"), r.i("component_id")).and(visibleTo(r))), "created_at", true), r));
        // The geocoder the taxi screen asks for the address of a point: the stored places, nearest first.
        on("GET", "maps/api/geocode/json", r -> {
            String[] point = String.valueOf(r.field("latlng")).split(",");
            double la = Double.parseDouble(point[0].trim());
            double lo = Double.parseDouble(point[1].trim());
            List<JsonObject> places = store.where("places", p -> p.has("lat") && p.has("lon"));
            places.sort(Comparator.comparingDouble(p -> Math.hypot(p.get("lat").getAsDouble() - la, p.get("lon").getAsDouble() - lo)));
            return object("results", outAll(places, r), "status", places.isEmpty() ? "ZERO_RESULTS" : "OK");
        });
        // Only the owner may cancel. Unlike taxi orders, the booking order is removed.
        on("POST", base + "/booking/sessions/{session_id}/orders/{order_id}/cancel", r -> {
            JsonObject order = component(r, "booking_sessions_orders", r.i("order_id"));
            if (!r.myId().equals(stringOf(order, "owner_id"))) {
                throw new Fail(403, "not_authorized", "Not your order");
            }
            store.remove("booking_sessions_orders", order);
            changed("booking_sessions_orders", order, true);
            return success();
        });
        // A new order takes its day, times and place from the booked slot and its filter from the slot's filters; it waits
        // for the organiser as "pending". A slot that already has an order, or is closed, is refused with the codes the app reads.
        on("POST", base + "/booking/sessions/{session_id}/orders", r -> {
            // The first slot of the event and component with this booking session id; none gives
            // 404.
            JsonObject slot = need(store.first("booking_slots", in(r.i("event_id"), r.i("component_id"))
                    .and(s -> intOf(s, "booking_session_id") == r.i("session_id"))), "booking slot");
            if (slot.has("closed") && slot.get("closed").getAsBoolean()) {
                throw new Fail(422, "booking.orders.reservation_is_closed", "Reservation is closed");
            }
            // One order per booking session, whoever placed it.
            if (store.first("booking_sessions_orders", o -> intOf(o, "booking_session_id") == r.i("session_id")) != null) {
                throw new Fail(422, "booking.orders.slot_already_reserved", "Slot already reserved");
            }
            int filterId = intOf(r.body(), "filter_id");
            JsonObject filter = null;
            // The slot's filter with the body's filter_id, where a later duplicate id wins.
            for (JsonElement f : slot.getAsJsonArray("filters")) {
                if (intOf(f.getAsJsonObject(), "id") == filterId) {
                    filter = f.getAsJsonObject();
                }
            }
            if (filter == null) {
                throw new Fail(422, "validation_error", "Filter not offered by this slot");
            }
            JsonObject order = object("event_id", r.i("event_id"), "event_component_id", r.i("component_id"),
                    "booking_session_id", r.i("session_id"), "owner_id", r.myId(), "status", "pending",
                    "time_start", slot.get("time_start"), "time_end", slot.get("time_end"), "day", slot.get("day"),
                    "filter", filter, "place", slot.get("place"));
            store.add("booking_sessions_orders", order);
            changed("booking_sessions_orders", order, false);
            return out(order, r);
        });
        // The slots still free: those without an order.
        on("GET", base + "/booking/slots", r -> outAll(store.where("booking_slots", in(r.i("event_id"), r.i("component_id"))
                .and(s -> store.first("booking_sessions_orders", o -> intOf(o, "booking_session_id") == intOf(s, "booking_session_id")) == null)), r));
        // All of the event's components when the other user is a member, otherwise none.
        on("GET", "events/{event_id}/components/users_similar_components", r -> {
            String other = String.valueOf(r.field("user_identity_token"));
            return outAll(store.where("components", in(r.i("event_id"), null).and(c -> isMember(r.i("event_id"), other))), r);
        });
        // The other user's filter tags that the caller also has, compared by id. Entries may be
        // objects with an id or bare numbers.
        on("GET", "events/{event_id}/components/users_similar_filter_tags", r -> {
            JsonObject other = need(user(String.valueOf(r.field("user_identity_token"))), "user");
            List<Integer> mine = ints(r.me().has("business_matching_filter_tags") ? r.me().get("business_matching_filter_tags") : new JsonArray());
            JsonArray common = new JsonArray();
            JsonElement theirs = other.get("business_matching_filter_tags");
            for (JsonElement tag : theirs != null && theirs.isJsonArray() ? theirs.getAsJsonArray() : new JsonArray()) {
                if (mine.contains(tag.isJsonObject() ? intOf(tag.getAsJsonObject(), "id") : tag.getAsInt())) {
                    common.add(tag);
                }
            }
            return common;
        });
        // Replaces the caller's selection with the event's tags whose ids appear in any response,
        // then answers the filter groups with those marked.
        on("POST", base + "/business_matching_filters/responses", r -> {
            JsonObject me = r.me();
            JsonArray selected = new JsonArray();
            List<Integer> chosen = new ArrayList<>();
            for (JsonElement response : r.body().has("responses") ? r.body().getAsJsonArray("responses") : new JsonArray()) {
                JsonElement ids = response.getAsJsonObject().get("business_matching_filter_tag_ids");
                chosen.addAll(ids == null ? new ArrayList<Integer>() : ints(ids));
            }
            for (JsonObject tag : store.where("business_matching_filter_tags", in(r.i("event_id"), null))) {
                if (chosen.contains(intOf(tag, "id"))) {
                    selected.add(out(tag, r));
                }
            }
            me.add("business_matching_filter_tags", selected);
            return filterGroups(r, selected);
        });
        // Without a signed-in user or a stored selection, nothing is marked selected.
        on("GET", base + "/business_matching_filters", r -> filterGroups(r, r.user == null || !r.user.has("business_matching_filter_tags")
                ? new JsonArray() : r.user.getAsJsonArray("business_matching_filter_tags")));
        String checkin = "events/{event_id}/checkin";
        // Both user paths find the user's ticket reservation in the event; the uuid path reads the
        // same placeholder.
        on("POST", checkin + "/user/{user_id}", r -> checkIn(r, reservationOf("event_ticket_reservations",
                t -> intOf(t, "event_id") == r.i("event_id") && r.p("user_id").equals(stringOf(t, "owner_id"))), true));
        on("POST", checkin + "/user/uuid/{user_id}", r -> checkIn(r, reservationOf("event_ticket_reservations",
                t -> intOf(t, "event_id") == r.i("event_id") && r.p("user_id").equals(stringOf(t, "owner_id"))), true));
        on("POST", checkin + "/reservation/{reservation_id}", r -> checkIn(r, component2(r, "event_ticket_reservations"), true));
        // The body's ticket_reservation_uuid must equal the reservation's token, otherwise 422.
        on("POST", checkin + "/user/ticket/{reservation_id}", r -> {
            JsonObject reservation = component2(r, "event_ticket_reservations");
            if (!String.valueOf(stringOf(reservation, "reservation_token")).equals(r.field("ticket_reservation_uuid"))) {
                throw new Fail(422, "check_in.invalid_ticket", "This ticket is not valid");
            }
            return checkIn(r, reservation, true);
        });
        on("POST", "events/{event_id}/checkout/user/{user_id}", r -> checkIn(r, reservationOf("event_ticket_reservations",
                t -> intOf(t, "event_id") == r.i("event_id") && r.p("user_id").equals(stringOf(t, "owner_id"))), false));
        on("POST", checkin + "/agenda_session/{agenda_session_id}/{user_id}", r -> sessionCheckIn(r, r.p("user_id"), true));
        on("POST", "events/{event_id}/checkout/agenda_session/{agenda_session_id}/{user_id}", r -> sessionCheckIn(r, r.p("user_id"), false));
        // The reservation's session id is put into params, because sessionCheckIn reads
        // agenda_session_id from there.
        on("POST", checkin + "/agenda_session/{reservation_id}", r -> {
            JsonObject reservation = component2(r, "agenda_session_ticket_reservations");
            r.params.put("agenda_session_id", String.valueOf(intOf(reservation, "agenda_session_id")));
            return sessionCheckIn(r, stringOf(reservation, "owner_id"), true);
        });
        // Event members with their check-in state from event ticket reservations; the session
        // lists below use attendance rows instead.
        on("GET", "events/{event_id}/users/admin", r -> checkInStates(usersPage(usersWhere(u -> isMember(r.i("event_id"), uid(u)), null), r), r, false));
        on("GET", "events/{event_id}/users/admin/search", r -> checkInStates(usersPage(usersWhere(u -> isMember(r.i("event_id"), uid(u)), r.field("search")), r), r, false));
        on("GET", "events/{event_id}/components/{component_id}/agenda_sessions/{session_id}/users/admin", r -> checkInStates(attendees(r, null), r, true));
        on("GET", "events/{event_id}/components/{component_id}/agenda_sessions/{session_id}/users/admin/search", r -> checkInStates(attendees(r, r.field("search")), r, true));
    }

    /**
     * The caller's forms (plus unowned ones) of the component, in ascending "order".
     */
    private JsonArray leadForms(Req r) {
        return outAll(sorted(store.where("lead_scans_forms", in(r.i("event_id"), r.i("component_id")).and(visibleTo(r))), "order", false), r);
    }

    /** Makes [chosen] the one default among the user's forms of the request's component. */
    private void soleDefault(Req r, JsonObject chosen) {
        for (JsonObject form : store.where("lead_scans_forms", in(r.i("event_id"), r.i("component_id")).and(visibleTo(r)))) {
            form.addProperty("default", form == chosen);
        }
    }

    private void leads() {
        String forms = "events/{event_id}/components/{component_id}/lead_scans/forms";
        on("POST", forms, r -> {
            // The body is merged over the defaults, so the body may set "default". When it is
            // true, the new form becomes the only default.
            JsonObject form = merge(object("event_id", r.i("event_id"), "event_component_id", r.i("component_id"), "owner_id", r.myId(), "default", false), r.body());
            store.add("lead_scans_forms", form);
            if (boolOf(form, "default")) {
                soleDefault(r, form);
            }
            return leadForms(r);
        });
        on("PATCH", forms + "/{form_id}", r -> {
            JsonObject form = component(r, "lead_scans_forms", r.i("form_id"));
            if (!r.myId().equals(stringOf(form, "owner_id"))) {
                throw new Fail(403, "not_authorized", "Not your form");
            }
            // merge returns the form, so the default test reads its value after the body was
            // applied.
            if (boolOf(merge(form, r.body()), "default")) {
                soleDefault(r, form);
            }
            return leadForms(r);
        });
        on("PATCH", forms + "/{form_id}/default", r -> {
            JsonObject chosen = component(r, "lead_scans_forms", r.i("form_id"));
            soleDefault(r, chosen);
            return out(chosen, r);
        });
        // A scanned person becomes a lead with their details from their profile; a lead's answers (a map of field id to
        // answer in the request) are kept as the list of form-field responses the app reads back.
        on("POST", "events/{event_id}/components/{component_id}/lead_scan", r -> {
            // The lead's name, company and position are copied from the scanned user's profile.
            JsonObject person = need(user(stringOf(r.body(), "user_identity_token")), "user");
            JsonObject lead = object("event_id", r.i("event_id"), "event_component_id", r.i("component_id"), "owner_id", r.myId(),
                    "user_identity_token", uid(person), "first_name", person.get("first_name"), "last_name", person.get("last_name"),
                    "company", person.get("company"), "position", person.get("position"));
            return out(store.add("lead_scans", leadAnswers(lead, r.body())), r);
        });
        // Only the lead's owner may change its answers.
        on("PATCH", "events/{event_id}/components/{component_id}/lead_scan/{lead_id}", r -> {
            JsonObject lead = component(r, "lead_scans", r.i("lead_id"));
            if (!r.myId().equals(stringOf(lead, "owner_id"))) {
                throw new Fail(403, "not_authorized", "Not your lead");
            }
            return out(leadAnswers(lead, r.body()), r);
        });
        // The header is every key of the leads' stripped copies whose value is not an object, in
        // first-seen order. Each cell comes from the stored lead, quoted, with quotes doubled, so
        // He said "hi" becomes "He said ""hi""". Missing or null values are left empty.
        on("GET", "events/{event_id}/components/{component_id}/lead_scans/export/csv", r -> {
            r.me();
            List<JsonObject> leads = store.where("lead_scans", in(r.i("event_id"), r.i("component_id")).and(visibleTo(r)));
            List<String> keys = new ArrayList<>();
            for (JsonObject lead : leads) {
                for (String key : out(lead, r).keySet()) {
                    if (!keys.contains(key) && !out(lead, r).get(key).isJsonObject()) {
                        keys.add(key);
                    }
                }
            }
            StringBuilder csv = new StringBuilder(String.join(",", keys)).append('\n');
            for (JsonObject lead : leads) {
                List<String> cells = new ArrayList<>();
                for (String key : keys) {
                    JsonElement value = lead.get(key);
                    cells.add(value == null || value.isJsonNull() ? "" : '"' + (value.isJsonPrimitive() ? value.getAsString() : value.toString()).replace("\"", "\"\"") + '"');
                }
                csv.append(String.join(",", cells)).append('\n');
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/csv; charset=utf-8").setBody(csv.toString());
        });
    }

    /**
     * The body's "responses" map becomes a list of {lead_scans_form_field_id, response}, replacing
     * the old answers. email and phone_number are set from the body each time.
     */
    private static JsonObject leadAnswers(JsonObject lead, JsonObject body) {
        JsonArray responses = new JsonArray();
        if (body.has("responses") && body.get("responses").isJsonObject()) {
            for (Map.Entry<String, JsonElement> answer : body.getAsJsonObject("responses").entrySet()) {
                responses.add(object("lead_scans_form_field_id", answer.getKey(), "response", answer.getValue()));
            }
        }
        for (String key : new String[] {"email", "phone_number"}) {
            lead.add(key, body.get(key));
        }
        lead.add("responses", responses);
        lead.addProperty("updated_at", Store.now());
        return lead;
    }

    /** Adds to each listed user whether they hold a ticket (its title) and are checked in. */
    private JsonObject checkInStates(JsonObject page, Req r, boolean session) {
        for (JsonElement element : page.getAsJsonArray("users")) {
            JsonObject listed = withGroupTags(element.getAsJsonObject());
            String id = uid(listed);
            JsonObject held = session
                    ? store.first("agenda_attendances", a -> intOf(a, "agenda_session_id") == r.i("session_id") && id.equals(stringOf(a, "user_id")))
                    : store.first("event_ticket_reservations", t -> intOf(t, "event_id") == r.i("event_id") && id.equals(stringOf(t, "owner_id")));
            boolean in = held != null && (session ? boolOf(held, "checked_in") : held.has("user_check_ins") && held.getAsJsonArray("user_check_ins").size() > 0);
            listed.addProperty("user_checked_in", in);
            listed.addProperty("user_have_ticket", held == null ? null : stringOf(held, "title"));
        }
        return page;
    }

    /**
     * The reservation must belong to the path's event, otherwise 404.
     */
    private JsonObject component2(Req r, String collection) {
        JsonObject reservation = need(collection, r.i("reservation_id"));
        if (intOf(reservation, "event_id") != r.i("event_id")) {
            throw new Fail(404, "not_found", "Reservation not in this event");
        }
        return reservation;
    }

    /**
     * The component's filter groups in ascending "order", each with its tags, and each tag marked
     * as selected when its id is in the selection.
     */
    private JsonArray filterGroups(Req r, JsonArray selected) {
        List<Integer> chosen = ints(selected);
        JsonArray groups = new JsonArray();
        for (JsonObject group : sorted(store.where("business_matching_filters", in(r.i("event_id"), r.i("component_id"))), "order", false)) {
            JsonObject copy = out(group, r);
            JsonArray tags = new JsonArray();
            for (JsonObject tag : store.where("business_matching_filter_tags", t -> intOf(t, "business_matching_filter_group_id") == intOf(group, "id"))) {
                JsonObject tagCopy = out(tag, r);
                tagCopy.addProperty("selected", chosen.contains(intOf(tag, "id")));
                tags.add(tagCopy);
            }
            copy.add("business_matching_filter_tags", tags);
            groups.add(copy);
        }
        return groups;
    }

    // ---------------------------------------------------------------- generic collections

    private static final Map<String, String> ALIASES = Map.of("speaker", "speakers", "agenda_session", "agenda_sessions",
            "survey_quiz", "survey_quizzes", "lead_scan", "lead_scans", "form", "forms",
            "booking_my_orders", "booking_sessions_orders");

    /**
     * Example: ["agenda", "session"] joins to "agenda_session", which the aliases map to
     * "agenda_sessions". Unlisted names are used as they are.
     */
    private static String collection(List<String> segments) {
        String name = String.join("_", segments);
        return ALIASES.getOrDefault(name, name);
    }

    /**
     * Path after events/{e}/components/{c} (or events/{e}) as [collection, item id, parent id]: the
     * words joined with "_", a numeric last segment the item, a numeric middle one the parent.
     */
    private static Object[] target(Req r, int from) {
        // Examples: [survey_quiz, 12] gives (survey_quizzes, 12, null), and [forms, 3, fields]
        // gives (forms_fields, null, 3). A segment is numeric only if it is all digits.
        List<String> words = new ArrayList<>();
        Integer id = null;
        Integer parent = null;
        List<String> rest = r.path.subList(from, r.path.size());
        for (int i = 0; i < rest.size(); i++) {
            if (!rest.get(i).matches("\\d+")) {
                words.add(rest.get(i));
            } else if (i == rest.size() - 1) {
                id = Integer.valueOf(rest.get(i));
            } else {
                parent = Integer.valueOf(rest.get(i));
            }
        }
        return new Object[]{collection(words), id, parent};
    }

    /**
     * An item by id must pass the event, component and owner scope, otherwise 404. A list is
     * filtered by parent_id when the path had a parent, and sorted by "order" if any item has one,
     * else by id.
     */
    private Object genericGet(Req r, int from, Integer componentId) {
        Object[] target = target(r, from);
        String name = (String) target[0];
        Predicate<JsonObject> scope = in(r.i("event_id"), componentId).and(visibleTo(r));
        if (target[1] != null) {
            JsonObject item = need(name, (Integer) target[1]);
            if (!scope.test(item)) {
                throw new Fail(404, "not_found", name + " not found");
            }
            return out(item, r);
        }
        if (target[2] != null) {
            int parent = (Integer) target[2];
            scope = scope.and(o -> intOf(o, "parent_id") == parent);
        }
        List<JsonObject> items = store.where(name, scope);
        return outAll(sorted(items, items.stream().anyMatch(o -> o.has("order")) ? "order" : "id", false), r);
    }

    /**
     * Registered last, as catch-alls for the paths the specific routes above do not name.
     */
    private void generic() {
        on("GET", "events/{event_id}/badge/config", r -> out(need(store.first("badge_configs", in(r.i("event_id"), null)), "badge config"), r));
        on("GET", "events/{event_id}/specific_fields_for_user", r -> out(need(store.first("specific_fields", in(r.i("event_id"), null)), "fields"), r));
        // Registers one pattern each for one to four segments after the component, plus an
        // event-level GET of the same depth.
        for (int depth = 1; depth <= 4; depth++) {
            StringBuilder tail = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                tail.append("/{s").append(i).append('}');
            }
            String component = "events/{event_id}/components/{component_id}" + tail;
            // The words start at index 4, after events/{e}/components/{c}.
            on("GET", component, r -> genericGet(r, 4, r.i("component_id")));
            // A numeric last segment makes the POST a response to that item, stored in
            // "<name>_responses" with parent_id. Example: POST events/1/components/2/forms/3
            // stores into forms_responses with parent_id 3. Body, form and query fields are
            // applied in that order, so later ones win. The event, component and owner links are
            // set last, so they override anything sent.
            on("POST", component, r -> {
                Object[] target = target(r, 4);
                String name = (String) target[0];
                JsonObject item = new JsonObject();
                if (target[1] != null) {
                    need(name, (Integer) target[1]);
                    item.addProperty("parent_id", (Integer) target[1]);
                    name = name + "_responses";
                } else if (target[2] != null) {
                    item.addProperty("parent_id", (Integer) target[2]);
                }
                merge(item, r.body());
                for (Map.Entry<String, String> field : r.form().entrySet()) {
                    item.addProperty(field.getKey(), field.getValue());
                }
                for (String key : r.url.queryParameterNames()) {
                    item.addProperty(key, r.url.queryParameter(key));
                }
                item.addProperty("event_id", r.i("event_id"));
                item.addProperty("event_component_id", r.i("component_id"));
                item.addProperty("owner_id", r.myId());
                item.addProperty("user_id", r.myId());
                store.add(name, item);
                changed(name, item, false);
                return out(item, r);
            });
            on("PATCH", component, r -> {
                Object[] target = target(r, 4);
                // A path without a numeric last segment looks up id -1. An item with an owner may
                // be changed only by that owner.
                JsonObject item = need((String) target[0], target[1] == null ? -1 : (Integer) target[1]);
                if (item.has("owner_id") && !r.myId().equals(stringOf(item, "owner_id"))) {
                    throw new Fail(403, "not_authorized", "Not yours");
                }
                merge(item, r.body());
                changed((String) target[0], item, false);
                return out(item, r);
            });
            on("DELETE", component, r -> {
                Object[] target = target(r, 4);
                // A path without a numeric last segment looks up id -1. An item with an owner may
                // be deleted only by that owner, and the deletion is broadcast.
                JsonObject item = need((String) target[0], target[1] == null ? -1 : (Integer) target[1]);
                if (item.has("owner_id") && !r.myId().equals(stringOf(item, "owner_id"))) {
                    throw new Fail(403, "not_authorized", "Not yours");
                }
                store.remove((String) target[0], item);
                changed((String) target[0], item, true);
                return success();
            });
            // Event-level paths start their words at index 2 and are not limited to any component.
            on("GET", "events/{event_id}" + tail, r -> genericGet(r, 2, null));
        }
    }
}
