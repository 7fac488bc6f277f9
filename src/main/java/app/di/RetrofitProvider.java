/*
 * Builds the main Retrofit on module.baseUrl and returns the Retrofit itself, not a service proxy,
 * so callers create their API interfaces from it, as RestServiceProvider's default case does for
 * MeetingApi. get() fetches every dependency, checks the module and each value for null, and adds
 * the header, error and token-refresh interceptors and Stetho to the received builder. It then
 * builds the client and a Retrofit with RxJava2 and Gson support.
 */
package app.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.ApiErrorInterceptor;

import app.network.headers.HeaderInterceptor;

import network.NetworkModule;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.data.auth.TokenRefreshInterceptor;

public final class RetrofitProvider implements dagger.internal.Factory {

    public final NetworkModule module;
    /**
     * Raw providers: the casts in get() are the only type checks, so a mismatched binding throws
     * ClassCastException on the first call.
     */
    public final javax.inject.Provider okHttpClientBuilderProvider;
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider httpLoggingInterceptorProvider;
    public final javax.inject.Provider headerInterceptorProvider;
    public final javax.inject.Provider errorInterceptorProvider;
    public final javax.inject.Provider stethoInterceptorProvider;
    public final javax.inject.Provider tokenInterceptorProvider;

    /**
     * Providers must be passed in field order, builder first and token interceptor last.
     */
    public RetrofitProvider(NetworkModule networkModule, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        this.module = networkModule;
        this.okHttpClientBuilderProvider = provider;
        this.gsonProvider = provider2;
        this.httpLoggingInterceptorProvider = provider3;
        this.headerInterceptorProvider = provider4;
        this.errorInterceptorProvider = provider5;
        this.stethoInterceptorProvider = provider6;
        this.tokenInterceptorProvider = provider7;
    }

    @Override
    public final Object get() {
        // All seven get() calls happen before any null check, so every provider runs even when an
        // earlier one returns null.
        OkHttpClient.Builder builder = (OkHttpClient.Builder) this.okHttpClientBuilderProvider.get();
        Gson gson = (Gson) this.gsonProvider.get();
        HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) this.httpLoggingInterceptorProvider.get();
        HeaderInterceptor headerInterceptor = (HeaderInterceptor) this.headerInterceptorProvider.get();
        ApiErrorInterceptor apiErrorInterceptor = (ApiErrorInterceptor) this.errorInterceptorProvider.get();
        StethoInterceptor stethoInterceptor = (StethoInterceptor) this.stethoInterceptorProvider.get();
        TokenRefreshInterceptor tokenRefreshInterceptor = (TokenRefreshInterceptor) this.tokenInterceptorProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(builder, "okHttpClientBuilder");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(headerInterceptor, "headerInterceptor");
        Intrinsics.checkNotNullParameter(apiErrorInterceptor, "errorInterceptor");
        Intrinsics.checkNotNullParameter(stethoInterceptor, "stethoInterceptor");
        Intrinsics.checkNotNullParameter(tokenRefreshInterceptor, "tokenInterceptor");
        // Application interceptors run in the order added: a request meets the header interceptor,
        // then the error interceptor, then token refresh, after anything the builder already held.
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(apiErrorInterceptor);
        builder.addInterceptor(tokenRefreshInterceptor);
        // Stetho runs as a network interceptor, after all application interceptors, on each
        // request actually sent.
        builder.addNetworkInterceptor(stethoInterceptor);
        OkHttpClient okHttpClientBuild = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // An invalid URL, or one whose path lacks a trailing slash, makes Retrofit throw
        // IllegalArgumentException here.
        retrofitBuilder.baseUrl(this.module.baseUrl);
        Objects.requireNonNull(okHttpClientBuild, "client == null");
        retrofitBuilder.client(okHttpClientBuild);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // Each call builds a new OkHttpClient and Retrofit from the builder it received.
        return retrofitBuilder.build();
    }
}
