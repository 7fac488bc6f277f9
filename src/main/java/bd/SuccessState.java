/*
 * A field-free UiState subclass shared as the single INSTANCE object.
 */
package bd;

public final class SuccessState extends UiState {

    public static final SuccessState INSTANCE = new SuccessState();
}
