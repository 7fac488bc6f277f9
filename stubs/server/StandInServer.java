/*
 * Stand-in for the app's backend: its REST API (app/network/api/MeetingApi.kt and the auth API,
 * under /api/v1/) and its Pusher realtime channel (WebSocket under /app/<key>), served on
 * 127.0.0.1 by OkHttp's MockWebServer over the in-memory Store. start(dataJson) runs it
 * in-process (tests, start command) and sets the system property "app.server.url" to its base URL.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer extends Dispatcher implements Closeable {

    /** The one setting the app reads: base URL of this server, e.g. "http://127.0.0.1:40123/". */
    public static final String URL_PROPERTY = "app.server.url";

    public final Store store;
    public final String url;
    public final int port;
    private final Api api;
    private final MockWebServer web = new MockWebServer();
    private final Set<Socket> sockets = new CopyOnWriteArraySet<>();
    private final AtomicInteger socketIds = new AtomicInteger();
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private StandInServer(String dataJson) throws IOException {
        LOG.setLevel(Level.WARNING);
        store = new Store(dataJson);
        api = new Api(this);
        web.setDispatcher(this);
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        port = web.getPort();
        url = "http://127.0.0.1:" + port + "/";
    }

    /** Starts a server on a free port of 127.0.0.1 over the given data and points the app at it. */
    public static StandInServer start(String dataJson) throws IOException {
        StandInServer server = new StandInServer(dataJson);
        System.setProperty(URL_PROPERTY, server.url);
        return server;
    }

    /** Starts a server over the data of a JSON file (e.g. stubs/server/start-data.json). */
    public static StandInServer startFile(String dataFile) throws IOException {
        return start(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    }

    /** Serves the data file given as the first argument (default: the start data) until the process ends. */
    public static void main(String[] args) throws Exception {
        StandInServer server = startFile(args.length > 0 ? args[0] : "stubs/server/start-data.json");
        System.out.println(server.url);
        Thread.currentThread().join();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            String path = request.getRequestUrl().encodedPath();
            String key = Store.stringOf(store.settings, "pusher_key");
            if (path.startsWith("/app/") && (key == null || path.equals("/app/" + key))) {
                return new MockResponse().withWebSocketUpgrade(new Socket());
            }
        }
        return api.handle(request);
    }

    /** Sends a Pusher event to every socket subscribed to the channel; data goes as a JSON string. */
    public void publish(String channel, String event, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("event", event);
        frame.addProperty("channel", channel);
        frame.addProperty("data", data.toString());
        String text = frame.toString();
        for (Socket socket : sockets) {
            if (socket.channels.contains(channel)) {
                socket.ws.send(text);
            }
        }
    }

    /** Adds an object to a collection, or replaces the one with its id, and tells the app. */
    public void put(String collection, String json) {
        JsonObject item = JsonParser.parseString(json).getAsJsonObject();
        synchronized (store) {
            if (item.has("id")) {
                store.all(collection).removeIf(o -> o.has("id") && o.get("id").equals(item.get("id")));
            }
            store.add(collection, item);
            api.changed(collection, item, false);
        }
    }

    /** Removes the object with the id from a collection, and tells the app. */
    public void delete(String collection, int id) {
        synchronized (store) {
            JsonObject item = store.byId(collection, id);
            if (item != null) {
                store.remove(collection, item);
                api.changed(collection, item, true);
            }
        }
    }

    @Override
    public void close() throws IOException {
        for (Socket socket : sockets) {
            socket.ws.close(1001, "server stopped");
        }
        web.shutdown();
    }

    /** One realtime connection, speaking the Pusher protocol (version 7) as the app's client does. */
    private final class Socket extends WebSocketListener {
        final Set<String> channels = new CopyOnWriteArraySet<>();
        WebSocket ws;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            sockets.add(this);
            JsonObject established = new JsonObject();
            established.addProperty("socket_id", socketIds.incrementAndGet() + "." + port);
            established.addProperty("activity_timeout", 120);
            send("pusher:connection_established", null, established.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            String event = Store.stringOf(message, "event");
            JsonObject data = new JsonObject();
            if (message.has("data") && message.get("data").isJsonObject()) {
                data = message.getAsJsonObject("data");
            } else if (message.has("data") && message.get("data").isJsonPrimitive()) {
                String raw = message.get("data").getAsString();
                if (raw.startsWith("{")) {
                    data = JsonParser.parseString(raw).getAsJsonObject();
                }
            }
            if ("pusher:subscribe".equals(event)) {
                String channel = Store.stringOf(data, "channel");
                channels.add(channel);
                send("pusher_internal:subscription_succeeded", channel, "{}");
            } else if ("pusher:unsubscribe".equals(event)) {
                channels.remove(Store.stringOf(data, "channel"));
            } else if ("pusher:ping".equals(event)) {
                send("pusher:pong", null, "{}");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(this);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(this);
        }

        private void send(String event, String channel, String data) {
            JsonObject frame = new JsonObject();
            frame.addProperty("event", event);
            if (channel != null) {
                frame.addProperty("channel", channel);
            }
            frame.addProperty("data", data);
            ws.send(frame.toString());
        }
    }
}
