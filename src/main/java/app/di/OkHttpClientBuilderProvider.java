/*
 * Makes a fresh OkHttp builder on each call, with 120-second connect and read timeouts and the
 * module's serverOnly interceptor already added.
 */
package app.di;

import dagger.internal.Preconditions;
import network.NetworkModule;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderProvider implements dagger.internal.Factory {

    public final NetworkModule module;

    public OkHttpClientBuilderProvider(NetworkModule networkModule) {
        this.module = networkModule;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient.Builder builderReadTimeout = new OkHttpClient.Builder().connectTimeout(120L, timeUnit).readTimeout(120L, timeUnit);
        Preconditions.checkNotNull(builderReadTimeout, "Cannot return null from a non-@Nullable @Provides method");
        // Added first, serverOnly runs before any application interceptor later callers add, e.g.
        // ahead of the header interceptor when RetrofitProvider receives this builder.
        builderReadTimeout.addInterceptor(this.module.serverOnly);
        return builderReadTimeout;
    }
}
