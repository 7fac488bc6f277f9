package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the EventTagPicker screens and use cases use. */
public interface EventTagPickerSharedPreferencesRepository {

    boolean clearEventTagPickerShown(int eventId);

    boolean isEventTagPickerShown(int eventId);

    boolean setEventTagPickerShown(int eventId);
}
