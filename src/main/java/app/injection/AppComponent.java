package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.data.typetokens.DatabaseMigrations;
import app.data.typetokens.DestructiveMigrationCallback;
import app.di.NetworkMiscProvider;
import app.di.OkHttpClientBuilderProvider;
import app.injection2.ViewModelFactory;
import app.storage.AppPreferences;
import com.quaderel.data.database.RoomDB;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import heartbeat.HeartbeatFactory;
import network.NetworkModule;
import routes.ComponentRouteFactory;
import tags.BusinessMatchingAcceptedFragmentTag;

/**
 * The app's dependency graph, written by hand in the shape Dagger gave it: one provider per
 * binding, built from the merged provider classes of app.di and the use-case and view-model
 * factories, plus the two maps the injectors read (activity and fragment injector factories by
 * class, view-model providers by class).
 */
public final class AppComponent {

    /** Name of the app's Room database file. */
    public static final String DATABASE_NAME = "meeting_app.db";

    public final HeartbeatFactory heartbeatModule;
    public final ComponentRouteFactory storageModule;
    public final BusinessMatchingAcceptedFragmentTag fragmentTag;
    public final ComponentRouteFactory secondaryModule;
    public final NetworkModule networkModule = new NetworkModule();

    public final Provider applicationProvider;
    public final Provider roomDBProvider;
    /** The app's preferences, bound as StorageRepository and the preference repositories. */
    public final Provider storageRepositoryProvider;
    /** What MainActivity's menu reads as its storage: the app's preferences. */
    public final Provider firebaseAppProvider;
    public final Provider okHttpClientBuilderProvider;
    public final Provider appIdProvider;
    public final Provider gsonProvider;
    public final Provider httpLoggingInterceptorProvider;
    public final Provider stethoInterceptorProvider;

    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new LinkedHashMap<>();
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders = new LinkedHashMap<>();

    public AppComponent(HeartbeatFactory heartbeatModule, ComponentRouteFactory storageModule,
            BusinessMatchingAcceptedFragmentTag fragmentTag, ComponentRouteFactory secondaryModule,
            Application application) {
        this.heartbeatModule = heartbeatModule;
        this.storageModule = storageModule;
        this.fragmentTag = fragmentTag;
        this.secondaryModule = secondaryModule;
        this.applicationProvider = InstanceFactory.create(application);
        this.roomDBProvider = DoubleCheck.provider(() -> Room.databaseBuilder(application, RoomDB.class, DATABASE_NAME)
                .addMigrations(DatabaseMigrations.ALL_MIGRATIONS)
                .fallbackToDestructiveMigration()
                .addCallback(new DestructiveMigrationCallback(application))
                .build());
        this.storageRepositoryProvider = DoubleCheck.provider(() -> new AppPreferences(application, (RoomDB) roomDBProvider.get()));
        this.firebaseAppProvider = storageRepositoryProvider;
        this.okHttpClientBuilderProvider = new OkHttpClientBuilderProvider(networkModule);
        this.appIdProvider = new NetworkMiscProvider(networkModule, 0);
        this.gsonProvider = DoubleCheck.provider(new NetworkMiscProvider(networkModule, 1));
        this.httpLoggingInterceptorProvider = new NetworkMiscProvider(networkModule, 2);
        this.stethoInterceptorProvider = new NetworkMiscProvider(networkModule, 3);
    }

    /** The activity, fragment and service injector factories, by the class they inject. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMap() {
        return Collections.unmodifiableMap(injectorFactories);
    }

    /** A ViewModel factory over the component's view-model providers. */
    public static ViewModelFactory createViewModelMap(AppComponent component) {
        return new ViewModelFactory(component.viewModelProviders);
    }
}
