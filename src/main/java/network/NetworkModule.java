package network;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The network module object of the dependency graph: the settings its providers build the HTTP
 * clients and Retrofit instances from. The server's address is one setting, the system property
 * app.server.url (the stand-in server and the tests point it at 127.0.0.1); the REST API lies
 * under api/v1/ there.
 */
public final class NetworkModule {

    public static final String SERVER_URL_PROPERTY = "app.server.url";

    public static final String DEFAULT_SERVER_URL = "https://events.example/";

    public final String baseUrl;

    /** The token and login API, on the same server. */
    public final String authBaseUrl;

    public final String linkedInBaseUrl = "https://www.linkedin.com/";

    /** Gson's date pattern, ISO 8601 with offset (2026-05-04T10:00:00+02:00). */
    public final String dateFormat = "yyyy-MM-dd'T'HH:mm:ssXXX";

    /**
     * With the app.server.url setting given, a request the API names by a full outside address (the
     * geocoder, LinkedIn) goes to that server as well, with its path and query kept.
     */
    public final Interceptor serverOnly;

    public NetworkModule() {
        String server = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        this.baseUrl = (server.endsWith("/") ? server : server + "/") + "api/v1/";
        this.authBaseUrl = this.baseUrl;
        HttpUrl target = System.getProperty(SERVER_URL_PROPERTY) == null ? null : HttpUrl.get(server);
        this.serverOnly = chain -> {
            HttpUrl url = chain.request().url();
            if (target == null || url.host().equals(target.host()) && url.port() == target.port()) {
                return chain.proceed(chain.request());
            }
            HttpUrl moved = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(chain.request().newBuilder().url(moved).build());
        };
    }
}
