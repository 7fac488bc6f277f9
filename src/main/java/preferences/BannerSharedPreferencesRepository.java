package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Banner screens and use cases use. */
public interface BannerSharedPreferencesRepository {

    int getBannerDisplayCount(int eventId);

    boolean saveBannerDisplayCount(int eventId, int count);

    int getLastSeenBannerId(int eventId);

    void setLastSeenBanner(banners.BannerDomainModel banner);
}
