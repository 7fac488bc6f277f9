/*
 * Builds the RestAuthApi proxy that get() returns. get() first pulls every dependency from its
 * providers, then checks the module and each value for null. It adds the header, error and
 * token-refresh interceptors plus Stetho to the builder it received and builds the client. That
 * client, RxJava2 call adaptation and a Gson converter from the injected Gson are then wired into
 * one Retrofit, whose proxy is returned.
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

import app.network.api.RestAuthApi;

import app.data.auth.TokenRefreshInterceptor;

/**
 * Builds the auth API on an OkHttp client aimed at the module's authBaseUrl.
 */
public final class AuthRetrofitProvider implements dagger.internal.Factory {

    /**
     * Read in get() for authBaseUrl; calling getClass() on it there throws NullPointerException if
     * it is null.
     */
    public final NetworkModule module;
    /**
     * Raw providers, so the casts in get() are the only type checks, and a wrong binding throws
     * ClassCastException there.
     */
    public final javax.inject.Provider okHttpClientBuilderProvider;
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider httpLoggingInterceptorProvider;
    public final javax.inject.Provider headerInterceptorProvider;
    public final javax.inject.Provider errorInterceptorProvider;
    public final javax.inject.Provider stethoInterceptorProvider;
    public final javax.inject.Provider tokenInterceptorProvider;

    /**
     * get() casts whatever the header interceptor provider yields to HeaderInterceptor.
     */
    public AuthRetrofitProvider(NetworkModule networkModule, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider viewModelFactory, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.module = networkModule;
        this.okHttpClientBuilderProvider = provider;
        this.gsonProvider = provider2;
        this.httpLoggingInterceptorProvider = provider3;
        this.headerInterceptorProvider = viewModelFactory;
        this.errorInterceptorProvider = provider4;
        this.stethoInterceptorProvider = provider5;
        this.tokenInterceptorProvider = provider6;
    }

    /**
     * Each call fetches from all seven providers and builds a new client, Retrofit and proxy.
     */
    @Override
    public final Object get() {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) this.okHttpClientBuilderProvider.get();
        Gson gson = (Gson) this.gsonProvider.get();
        HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) this.httpLoggingInterceptorProvider.get();
        HeaderInterceptor headerInterceptor = (HeaderInterceptor) this.headerInterceptorProvider.get();
        ApiErrorInterceptor apiErrorInterceptor = (ApiErrorInterceptor) this.errorInterceptorProvider.get();
        StethoInterceptor stethoInterceptor = (StethoInterceptor) this.stethoInterceptorProvider.get();
        TokenRefreshInterceptor tokenRefreshInterceptor = (TokenRefreshInterceptor) this.tokenInterceptorProvider.get();
        this.module.getClass();
        // A null from any provider fails here, naming its parameter, after all seven get() calls
        // have already run.
        Intrinsics.checkNotNullParameter(builder, "okHttpClientBuilder");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(headerInterceptor, "headerInterceptor");
        Intrinsics.checkNotNullParameter(apiErrorInterceptor, "errorInterceptor");
        Intrinsics.checkNotNullParameter(stethoInterceptor, "stethoInterceptor");
        Intrinsics.checkNotNullParameter(tokenRefreshInterceptor, "tokenInterceptor");
        // OkHttp runs application interceptors in the order they are added, so a request meets the
        // header interceptor, then the error interceptor, then token refresh, after any
        // interceptors the builder already held.
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(apiErrorInterceptor);
        builder.addInterceptor(tokenRefreshInterceptor);
        // As a network interceptor, Stetho runs after all application interceptors, on each
        // request actually sent, including redirects.
        builder.addNetworkInterceptor(stethoInterceptor);
        OkHttpClient okHttpClientBuild = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit parses this as an HttpUrl and throws IllegalArgumentException if it is invalid
        // or its path does not end in a slash.
        retrofitBuilder.baseUrl(this.module.authBaseUrl);
        Objects.requireNonNull(okHttpClientBuild, "client == null");
        retrofitBuilder.client(okHttpClientBuild);
        // Lets RestAuthApi methods return RxJava2 types such as Single, while the Gson factory
        // below converts the bodies.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Object objCreate = retrofitBuilder.build().create(RestAuthApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "authRetrofit.create(AuthService::class.java)");
        return (RestAuthApi) objCreate;
    }
}
