/*
 * Stand-in for the app's backend data (the REST API's database): an in-memory store of JSON
 * objects in named collections, filled at start from a JSON document that the start command or a
 * test gives. Each top-level array of the document is a collection ("users", "events",
 * "components", "agenda_sessions", "feed_wall_threads" ...); the object "settings" holds options.
 * Objects keep the JSON shapes of the app's rest models; links use "event_id",
 * "event_component_id" (or "component_id") and user uuids ("user_id").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    final JsonObject settings;
    private int nextId = 1;

    Store(String dataJson) {
        JsonObject root = dataJson == null || dataJson.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(dataJson).getAsJsonObject();
        settings = root.has("settings") ? root.getAsJsonObject("settings") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> list = all(entry.getKey());
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                list.add(object);
                if (object.has("id") && object.get("id").getAsJsonPrimitive().isNumber()) {
                    nextId = Math.max(nextId, object.get("id").getAsInt() + 1);
                }
            }
        }
    }

    public synchronized List<JsonObject> all(String name) {
        return collections.computeIfAbsent(name, key -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject object : all(name)) {
            if (test.test(object)) {
                result.add(object);
            }
        }
        return result;
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonObject object : all(name)) {
            if (test.test(object)) {
                return object;
            }
        }
        return null;
    }

    public JsonObject byId(String name, int id) {
        return first(name, o -> intOf(o, "id") == id);
    }

    /** Adds an object, giving it an id and creation/update times when it has none. */
    public synchronized JsonObject add(String name, JsonObject object) {
        if (!object.has("id")) {
            object.addProperty("id", nextId++);
        }
        String now = now();
        if (!object.has("created_at")) {
            object.addProperty("created_at", now);
        }
        if (!object.has("updated_at")) {
            object.addProperty("updated_at", now);
        }
        all(name).add(object);
        return object;
    }

    public synchronized boolean remove(String name, JsonObject object) {
        return all(name).remove(object);
    }

    synchronized int newId() {
        return nextId++;
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        return Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).format(FORMAT);
    }

    /** Milliseconds of an ISO date-time (offset, local or date only, read as UTC) or epoch number. */
    static long millis(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return 0L;
        }
        if (value.getAsJsonPrimitive().isNumber()) {
            return epochMillis(value.getAsLong());
        }
        String text = value.getAsString();
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (RuntimeException notOffset) {
            try {
                return LocalDateTime.parse(text.replace(' ', 'T')).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (RuntimeException notLocal) {
                return LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            }
        }
    }

    /** A timestamp parameter is taken as seconds when it is too small to be milliseconds. */
    static long epochMillis(long stamp) {
        return stamp < 100_000_000_000L ? stamp * 1000L : stamp;
    }

    static int intOf(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        if (value == null || value.isJsonNull()) {
            return Integer.MIN_VALUE;
        }
        if (value.isJsonObject()) {
            return intOf(value.getAsJsonObject(), "id");
        }
        try {
            return value.getAsInt();
        } catch (RuntimeException notNumber) {
            return Integer.MIN_VALUE;
        }
    }

    static String stringOf(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonObject()) {
            return stringOf(value.getAsJsonObject(), "user_identity_token");
        }
        return value.getAsString();
    }

    static boolean boolOf(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() && value.getAsBoolean();
    }

    static JsonArray strings(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            object.add(key, value);
        }
        return value.getAsJsonArray();
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.isJsonPrimitive() && element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void removeValue(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).isJsonPrimitive() && array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
    }
}
