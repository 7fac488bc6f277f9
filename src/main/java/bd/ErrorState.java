/*
 * A field-free UiState subclass shared as the single INSTANCE object.
 */
package bd;

public final class ErrorState extends UiState {

    public static final ErrorState INSTANCE = new ErrorState();
}
