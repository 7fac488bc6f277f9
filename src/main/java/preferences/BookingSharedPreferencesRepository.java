package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Booking screens and reminders use. */
public interface BookingSharedPreferencesRepository {

    /** Whether the booking onboarding of the component was shown. */
    boolean isOnBoardingCompleted(int componentId);

    boolean setOnBoardingCompleted(int componentId);
}
