/*
 * Builds a Retrofit client for the storage tests: OkHttp carries the app's header and
 * token-refresh interceptors, and Retrofit uses RxJava2 call adapters and Gson. It logs in through
 * RestAuthApi before it returns, then saves the token and its expiry in the given preferences,
 * which the interceptors share.
 */
package com.quaderel.data.storage

import app.data.auth.TokenRefreshInterceptor
import app.network.api.RestAuthApi
import app.network.headers.HeaderInterceptor
import app.storage.AppPreferences
import com.quaderel.data.rest.model.AppIdRestModel
import com.quaderel.data.rest.model.DeviceIdRestModel
import loading.LoadingScreenObserver
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit on the stand-in server with the app's header and token interceptors, logged in as the test user. */
fun loggedInRetrofit(serverUrl: String, preferences: AppPreferences): Retrofit {
    // HeaderInterceptor is added first and TokenRefreshInterceptor second; both read the same
    // preferences that the login below writes to.
    val client = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(preferences, DeviceIdRestModel("device"), AppIdRestModel("app")))
        .addInterceptor(TokenRefreshInterceptor(LoadingScreenObserver(), preferences)).build()
    // Retrofit requires a base URL ending in "/", so serverUrl must end with one for the "api/v1/"
    // path to join correctly.
    val retrofit = Retrofit.Builder().baseUrl(serverUrl + "api/v1/").client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build()
    // The server passed in must list this email and password among its users, as the attendee and
    // booking tests do.
    val tokens = retrofit.create(RestAuthApi::class.java).loginUserWithEmail("ann@example.org", "pw", true).blockingGet()
    preferences.saveAccessToken(tokens.token)
    // The expiry is set far in the future, so the saved login does not run out during a test.
    preferences.saveExpirationDate("2100-01-01T00:00:00+00:00")
    return retrofit
}
