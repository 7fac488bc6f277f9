// Stand-in for Google measurement's internal manager (not served), as app.room.query.QueryTask
// (kinds 0 and 1) uses it: an in-memory store of per-app values, the consent given per app and
// the app instance id of each app. Nothing in the app fills it, so reads give null.
package app.room.query;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementManager {
    public Store store;
    public final Map<String, ConsentSettings> consents = new HashMap<>();
    public final Map<String, String> appInstanceIds = new HashMap<>();
    private final Logger logger = new Logger();

    public void ensureReady() {
        if (store == null) {
            store = new Store();
        }
    }

    public static void checkInitialized(Store store) {
        if (store == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public ConsentSettings consentFor(String appId) {
        ConsentSettings consent = consents.get(appId);
        return consent == null ? ConsentSettings.parse(null) : consent;
    }

    public AppRecord appRecordFor(AppMetadata appInfo) {
        return new AppRecord(appInstanceIds.get(appInfo.a));
    }

    public Logger logger() {
        return logger;
    }

    public static final class Store {
        public final Map<String, Object> values = new HashMap<>();

        public Object loadForApp(String appId) {
            return values.get(appId);
        }
    }

    public static final class AppRecord {
        private final String appInstanceId;

        AppRecord(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }

        public String readAppInstanceId() {
            return appInstanceId;
        }
    }

    public static final class Logger {
        public final Level warning = new Level();
    }

    public static final class Level {
        public void log(String message) {
            android.util.Log.w("Measurement", message);
        }
    }
}
