/*
 * Makes one of four small networking values chosen by switchId: a fixed app-id model, a Gson, an
 * HTTP logging interceptor or a Stetho interceptor.
 */
package app.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quaderel.data.rest.model.AppIdRestModel;
import dagger.internal.Preconditions;

import network.NetworkModule;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkMiscProvider implements dagger.internal.Factory {

    // Selects which branch of get() builds the dependency.
    public final int switchId;
    public final NetworkModule module;

    public NetworkMiscProvider(NetworkModule networkModule, int i10) {
        this.switchId = i10;
        this.module = networkModule;
    }

    @Override
    public final Object get() {
        // switchId 0 to 2 pick the first three cases; any other value, such as 3 or -1, gets a new
        // StethoInterceptor.
        switch (this.switchId) {
            case 0:
                this.module.getClass();
                return new AppIdRestModel("APP_ID");
            case 1:
                this.module.getClass();
                // Lenient mode lets Gson accept JSON that strict parsing rejects, and the module's
                // dateFormat pattern reads and writes Date fields.
                GsonBuilder gsonBuilderRegisterNetworkService = new GsonBuilder().setLenient().setDateFormat(this.module.dateFormat);
                Gson gsonCreate = gsonBuilderRegisterNetworkService.create();
                Preconditions.checkNotNull(gsonCreate, "Cannot return null from a non-@Nullable @Provides method");
                return gsonCreate;
            case 2:
                this.module.getClass();
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs request and response lines, headers and full bodies.
                httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                return httpLoggingInterceptor;
            default:
                this.module.getClass();
                return new StethoInterceptor();
        }
    }
}
