// Stand-in for Google measurement's consent settings (not served): parsed from the consent
// string of the app metadata; analytics storage is allowed unless that string says "denied".
package app.room.query;

public final class ConsentSettings {
    private final boolean analyticsStorage;

    private ConsentSettings(boolean analyticsStorage) {
        this.analyticsStorage = analyticsStorage;
    }

    public static ConsentSettings parse(String settings) {
        return new ConsentSettings(!"denied".equals(settings));
    }

    public boolean isAnalyticsStorageAllowed() {
        return analyticsStorage;
    }
}
