/*
 * Hands out core app services from one upstream provider, with kind choosing what get() returns.
 * Kinds 0–4, 8–15 and 18–20 return the AppPreferences unchanged, 5 the EmptyCallbacks and 7 the
 * Application. Kind 6 wraps the system NotificationManager in a PushNotificationHelper. Kind 16
 * builds a Pusher client aimed at the app server, and 17 wraps a Pusher in a PusherChannelManager.
 * Any other kind builds a ComponentsLoadScheduler. The dependency provider must yield the type its
 * kind casts to, or get() throws ClassCastException. For kinds 6, 16, 17 and the default, each
 * call builds a new object.
 */
package app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import app.heartbeat.AppModule;
import javax.inject.Provider;
import app.notification.PushNotificationHelper;
import app.pusher.event.PusherChannelManager;
import app.reminders.ComponentsLoadScheduler;
import app.storage.AppPreferences;
import app.storage.EmptyCallbacks;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.viamedica.R;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;

public final class CoreServicesProvider implements Provider{

    public final int kind;
    public final AppModule module;
    /**
     * Single upstream provider; what it must produce depends on kind, for example a Context for
     * kind 6, 16 or the default, and a Pusher for kind 17.
     */
    public final Provider dependency;

    @Override
    public final Object get() {
        // Kind is fixed at construction; a value such as 21 or -1 falls through to the default
        // branch and needs a Context dependency.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                AppPreferences storageManager = (AppPreferences) this.dependency.get();
                // Has no effect except throwing NullPointerException when no AppModule was given;
                // every branch repeats it.
                this.module.getClass();
                Intrinsics.checkNotNullParameter(storageManager, "storageManager");
                return storageManager;
            }
            case 5: {
                EmptyCallbacks commonDataManager = (EmptyCallbacks) this.dependency.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(commonDataManager, "commonDataManager");
                return commonDataManager;
            }
            case 6: {
                Context context = (Context) this.dependency.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // NOTIFICATION_SERVICE makes getSystemService return the platform
                // NotificationManager, which the helper receives directly.
                return new PushNotificationHelper((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            }
            case 7: {
                Application application = (Application) this.dependency.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(application, "application");
                return application;
            }
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                AppPreferences storageManager = (AppPreferences) this.dependency.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(storageManager, "storageManager");
                return storageManager;
            }
            case 16: {
                Context context = (Context) this.dependency.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // The realtime server is the app's own server, the app.server.url setting.
                okhttp3.HttpUrl server = okhttp3.HttpUrl.get(System.getProperty(
                        network.NetworkModule.SERVER_URL_PROPERTY, network.NetworkModule.DEFAULT_SERVER_URL));
                // HttpUrl.get throws IllegalArgumentException on a malformed setting. port() falls
                // back to the scheme default, so an https URL without a port gives TLS on 443 and
                // an http URL with port 8080 gives plain sockets on 8080. Both ws and wss ports
                // are set to the same value, so either TLS choice connects to the URL's port.
                PusherOptions settings = new PusherOptions();
                settings.setHost(server.host());
                settings.setUseTLS(server.isHttps());
                settings.setWsPort(server.port());
                settings.setWssPort(server.port());
                // The client key is read from the PUSHER_KEY string resource of the supplied
                // context.
                return new Pusher(context.getString(R.string.PUSHER_KEY), settings);
            }
            case 17: {
                Pusher pusher = (Pusher) this.dependency.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(pusher, "pusher");
                return new PusherChannelManager(pusher);
            }
            case 18:
            case 19:
            case 20: {
                AppPreferences storageManager = (AppPreferences) this.dependency.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(storageManager, "storageManager");
                return storageManager;
            }
            default: {
                Context context = (Context) this.dependency.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                return new ComponentsLoadScheduler(context);
            }
        }
    }

    /**
     * Kind comes last; the module is held only for the null check in get().
     */
    public CoreServicesProvider(AppModule appModule, Provider dependency, int kind) {
        this.kind = kind;
        this.module = appModule;
        this.dependency = dependency;
    }
}
