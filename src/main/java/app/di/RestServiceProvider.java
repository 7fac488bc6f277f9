/*
 * Builds one of several API-side objects per switchId from a single provider, whose value each
 * case casts to its own type: RestAuthApi, Context, ContextProvider, LinkedInService, MeetingApi
 * or Retrofit. Each case checks the module and that value for null, then wraps the value or
 * derives from it. The device-id case also writes to the static Firebase Analytics instance held
 * by AnalyticsEventLogger.
 */
package app.di;

import android.content.Context;
import android.provider.Settings;

import app.analytics.events.AnalyticsEventLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.rest.RestLinkedInApiManager;
import com.quaderel.data.rest.model.DeviceIdRestModel;

import appcontext.ContextProvider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

import app.network.ApiErrorInterceptor;

import network.NetworkModule;

import service.LinkedInService;
import app.network.api.MeetingApi;
import app.network.api.RestAuthApi;

public final class RestServiceProvider implements dagger.internal.Factory {

    // Selects which branch of get() builds the dependency.
    public final int switchId;
    public final NetworkModule module;
    /**
     * Despite its name, this must yield the type the chosen case casts to; with switchId 0 it must
     * give a RestAuthApi, or the cast throws ClassCastException.
     */
    public final javax.inject.Provider contextProvider;

    public RestServiceProvider(NetworkModule networkModule, javax.inject.Provider provider, int i10) {
        this.switchId = i10;
        this.module = networkModule;
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                RestAuthApi authService = (RestAuthApi) this.contextProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(authService, "restService");
                return new RestAuthApiManager(authService);
            case 1:
                Context context = (Context) this.contextProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // Reads the device's ANDROID_ID setting through the context's content resolver.
                String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                // A null id stops here with an exception, so no user property is set and no model
                // is built.
                Intrinsics.checkNotNullExpressionValue(string, "deviceId");
                FirebaseAnalytics firebaseAnalytics = AnalyticsEventLogger._firebaseAnalytics;
                // _firebaseAnalytics must be set before this case runs; if it is unset, the helper
                // below throws, and the throw null after it is never reached.
                if (firebaseAnalytics != null) {
                    // The id is recorded as an analytics user property before the
                    // DeviceIdRestModel carrying the same string is returned.
                    firebaseAnalytics.setUserProperty("device_id", string);
                    return new DeviceIdRestModel(string);
                }
                Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                throw null;
            case 2:
                ContextProvider connectionChecker = (ContextProvider) this.contextProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(connectionChecker, "connectionChecker");
                return new ApiErrorInterceptor(connectionChecker);
            case 3:
                LinkedInService linkedInService = (LinkedInService) this.contextProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(linkedInService, "linkedInService");
                return new RestLinkedInApiManager(linkedInService);
            case 4:
                MeetingApi restService = (MeetingApi) this.contextProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(restService, "restService");
                return new RestApiManager(restService);
            // Cases 4 and 5 do the same thing, each wrapping a MeetingApi in a new RestApiManager.
            case 5:
                MeetingApi restService2 = (MeetingApi) this.contextProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(restService2, "restService");
                return new RestApiManager(restService2);
            // switchId 6, or any value outside 0 to 5, reaches this branch, which asks a Retrofit,
            // such as the one RetrofitProvider returns, for a MeetingApi proxy.
            default:
                Retrofit retrofit = (Retrofit) this.contextProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object objCreate = retrofit.create(MeetingApi.class);
                Intrinsics.checkNotNullExpressionValue(objCreate, "retrofit.create<RestServ\u2026(RestService::class.java)");
                return (MeetingApi) objCreate;
        }
    }
}
