package repository;

/** Whether a user is logged in, as the use cases read it; implemented by app.storage.AppPreferences. */
public interface AuthorizationRepository {
}
