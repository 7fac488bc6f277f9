package bd;

/**
 * The state of the invitations screen's loading: idle, loading, success or error.
 */
public abstract class UiState {
}
