/*
 * Builds a TokenRefreshInterceptor, the type AuthRetrofitProvider and RetrofitProvider add to
 * their clients. It first builds a separate client from the injected builder with the header,
 * error and Stetho interceptors, then makes a TokenService proxy from it on the module's
 * authBaseUrl. That proxy is stored in a new LoadingScreenObserver, and the observer and the
 * storage repository are passed to the returned interceptor.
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

import com.quaderel.domain.storage.StorageRepository;

import loading.LoadingScreenObserver;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.network.api.TokenService;

import app.data.auth.TokenRefreshInterceptor;

public final class TokenInterceptorProvider implements dagger.internal.Factory {

    public final NetworkModule module;
    /**
     * Its value is cast to StorageRepository and handed to the interceptor as its second argument.
     */
    public final javax.inject.Provider authorizationRepositoryProvider;
    /**
     * Each provider must yield the type get() casts it to; a mismatch throws ClassCastException
     * there.
     */
    public final javax.inject.Provider okHttpClientBuilderProvider;
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider httpLoggingInterceptorProvider;
    public final javax.inject.Provider headerInterceptorProvider;
    public final javax.inject.Provider errorInterceptorProvider;
    public final javax.inject.Provider stethoInterceptorProvider;

    /**
     * Here the storage repository provider comes first, ahead of the builder; arguments must
     * follow the field order.
     */
    public TokenInterceptorProvider(NetworkModule networkModule, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        this.module = networkModule;
        this.authorizationRepositoryProvider = provider;
        this.okHttpClientBuilderProvider = provider2;
        this.gsonProvider = provider3;
        this.httpLoggingInterceptorProvider = provider4;
        this.headerInterceptorProvider = provider5;
        this.errorInterceptorProvider = provider6;
        this.stethoInterceptorProvider = provider7;
    }

    @Override
    public final Object get() {
        // Every provider is called before any check, so each runs even if an earlier one yielded
        // null.
        StorageRepository authorizationRepository = (StorageRepository) this.authorizationRepositoryProvider.get();
        OkHttpClient.Builder builder = (OkHttpClient.Builder) this.okHttpClientBuilderProvider.get();
        Gson gson = (Gson) this.gsonProvider.get();
        HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) this.httpLoggingInterceptorProvider.get();
        HeaderInterceptor headerInterceptor = (HeaderInterceptor) this.headerInterceptorProvider.get();
        ApiErrorInterceptor apiErrorInterceptor = (ApiErrorInterceptor) this.errorInterceptorProvider.get();
        StethoInterceptor stethoInterceptor = (StethoInterceptor) this.stethoInterceptorProvider.get();
        this.module.getClass();
        // A null value fails here, naming its parameter, before any client is built.
        Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
        Intrinsics.checkNotNullParameter(builder, "okHttpClientBuilder");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(headerInterceptor, "headerInterceptor");
        Intrinsics.checkNotNullParameter(apiErrorInterceptor, "errorInterceptor");
        Intrinsics.checkNotNullParameter(stethoInterceptor, "stethoInterceptor");
        // This observer holds the token API and the refresh state the interceptor shares.
        LoadingScreenObserver loadingScreenObserver = new LoadingScreenObserver();
        // No TokenRefreshInterceptor is added to this chain, so calls made through tokenService do
        // not pass through the interceptor this method returns.
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(apiErrorInterceptor);
        // As a network interceptor, Stetho runs after the header and error interceptors on each
        // request sent.
        builder.addNetworkInterceptor(stethoInterceptor);
        OkHttpClient okHttpClientBuild = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Same base URL as AuthRetrofitProvider, but on a separate client built from this call's
        // builder.
        retrofitBuilder.baseUrl(this.module.authBaseUrl);
        Objects.requireNonNull(okHttpClientBuild, "client == null");
        retrofitBuilder.client(okHttpClientBuild);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Object objCreate = retrofitBuilder.build().create(TokenService.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "authRetrofit.create(TokenService::class.java)");
        // Set before the observer reaches the interceptor, so the interceptor never receives an
        // observer whose tokenService is unset.
        loadingScreenObserver.tokenService = (TokenService) objCreate;
        // Each call returns a new interceptor around its own new LoadingScreenObserver.
        return new TokenRefreshInterceptor(loadingScreenObserver, authorizationRepository);
    }
}
