package routes;

import okhttp3.HttpUrl;

/**
 * The storage module object of the dependency graph (its providers only check that it is present),
 * merged with the app's route helpers: the web address that deep links to events and components
 * are built on.
 */
public final class ComponentRouteFactory {

    /** Base of the app's web links, e.g. https://events.example/app/event/5/component/12. */
    public static final String WEB_BASE_URL = "https://events.example/app";

    public final int kind;

    public ComponentRouteFactory(int kind) {
        this.kind = kind;
    }

    /** A builder on the app's web base; callers append the path segments of a link. */
    public static HttpUrl.Builder baseUrlBuilder() {
        return HttpUrl.get(WEB_BASE_URL).newBuilder();
    }

    public static HttpUrl.Builder newUrlBuilder() {
        return baseUrlBuilder();
    }
}
