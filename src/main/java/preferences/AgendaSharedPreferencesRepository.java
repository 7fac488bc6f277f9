package preferences;

/** The part of the app's preferences (app.storage.AppPreferences) that the Agenda screens and use cases use. */
public interface AgendaSharedPreferencesRepository {

    /** Whether the agenda filter is checked; a filter never saved is. */
    boolean getAgendaFilterState(int categoryId, String itemId);

    boolean saveAgendaFilterState(int categoryId, String itemId, boolean checked);

    /** The reminder set for an agenda session, in milliseconds before its start; null when none is. */
    Long getReminder(int sessionId);
}
