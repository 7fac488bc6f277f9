/*
 * Builds the LinkedInService proxy on a client made from the injected builder alone, aimed at the
 * module's linkedInBaseUrl, with RxJava2 call adaptation and Gson conversion.
 */
package app.di;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import network.NetworkModule;

import java.util.Objects;

import okhttp3.OkHttpClient;

import service.LinkedInService;

public final class LinkedInRetrofitProvider implements dagger.internal.Factory {

    public final NetworkModule module;
    public final javax.inject.Provider okHttpClientBuilderProvider;
    public final javax.inject.Provider gsonProvider;

    public LinkedInRetrofitProvider(NetworkModule networkModule, javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.module = networkModule;
        this.okHttpClientBuilderProvider = provider;
        this.gsonProvider = provider2;
    }

    /**
     * Adds no interceptors of its own, so the client carries only what the builder already held;
     * from OkHttpClientBuilderProvider that is 120-second timeouts and the serverOnly interceptor.
     */
    @Override
    public final Object get() {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) this.okHttpClientBuilderProvider.get();
        Gson gson = (Gson) this.gsonProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(builder, "okHttpClientBuilder");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL is set before the client is built; Retrofit reads both only at build(), so
        // this order has no effect.
        retrofitBuilder.baseUrl(this.module.linkedInBaseUrl);
        OkHttpClient okHttpClientBuild = builder.build();
        Objects.requireNonNull(okHttpClientBuild, "client == null");
        retrofitBuilder.client(okHttpClientBuild);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Object objCreate = retrofitBuilder.build().create(LinkedInService.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "retrofit.create(LinkedInService::class.java)");
        return (LinkedInService) objCreate;
    }
}
