package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Agenda screens and use cases use. */
public interface AgendaSharedPreferencesRepository {
}
