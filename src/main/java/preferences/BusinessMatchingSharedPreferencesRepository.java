package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the business-matching reminders use. */
public interface BusinessMatchingSharedPreferencesRepository {

    /** Whether the onboarding of the business matching component was shown. */
    boolean isOnBoardingCompleted(int componentId);

    boolean setOnBoardingCompleted(int componentId);
}
