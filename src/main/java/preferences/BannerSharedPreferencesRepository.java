package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Banner screens and use cases use. */
public interface BannerSharedPreferencesRepository {

    int getBannerDisplayCount(int eventId);

    boolean saveBannerDisplayCount(int eventId, int count);

    /** The id of the banner last shown for the event, or null before any. */
    Integer getLastSeenBannerId(int eventId);

    void setLastSeenBanner(banners.BannerDomainModel banner);
}
