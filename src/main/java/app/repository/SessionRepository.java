package app.repository;

/** The session part of the app's preferences (app.storage.AppPreferences). */
public interface SessionRepository {
}
