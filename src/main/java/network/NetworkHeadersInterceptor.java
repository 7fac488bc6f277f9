package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of the image client: an image response that carries no caching headers is
 * marked cacheable, so the client's disk cache keeps it and serves it again without the network.
 */
public final class NetworkHeadersInterceptor implements Interceptor {

    /** Seven days, in seconds. */
    static final int MAX_AGE_SECONDS = 7 * 24 * 60 * 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.header("Cache-Control") != null || response.header("Expires") != null) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE_SECONDS)
                .build();
    }
}
