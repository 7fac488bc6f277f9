package app.di;

import com.google.gson.Gson;

import ct.q0_2;

import network.NetworkModule;

import java.util.Objects;

import okhttp3.OkHttpClient;

import service.LinkedInService;

/**
 * Builds the LinkedIn API with the base builder's timeouts and Gson, adding no interceptors.
 */
public final class LinkedInRetrofitProvider implements dagger.internal.Factory {

    public final NetworkModule module;
    public final javax.inject.Provider okHttpClientBuilderProvider;
    public final javax.inject.Provider gsonProvider;

    public LinkedInRetrofitProvider(NetworkModule networkModule, javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.module = networkModule;
        this.okHttpClientBuilderProvider = provider;
        this.gsonProvider = provider2;
    }

    @Override
    public final Object get() {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) this.okHttpClientBuilderProvider.get();
        Gson gson = (Gson) this.gsonProvider.get();
        this.module.getClass();
        bq.a_2.g(builder, "okHttpClientBuilder");
        bq.a_2.g(gson, "gson");
        q0_2 retrofitBuilder = new q0_2();
        retrofitBuilder.c((String) this.module.linkedInBaseUrl);
        // No interceptors are added, so LinkedIn calls carry none of the app's headers or token
        // refresh.
        OkHttpClient okHttpClientBuild = builder.build();
        Objects.requireNonNull(okHttpClientBuild, "client == null");
        retrofitBuilder.b = okHttpClientBuild;
        retrofitBuilder.a(new dt.h_2());
        retrofitBuilder.b(new et.a_2(gson));
        Object objCreate = retrofitBuilder.d().b(LinkedInService.class);
        bq.a_2.f(objCreate, "retrofit.create(LinkedInService::class.java)");
        return (LinkedInService) objCreate;
    }
}
