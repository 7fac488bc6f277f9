/*
 * A field-free UiState subclass shared as INSTANCE; observers of non-zero variants post it.
 */
package bd;

public final class LoadingState extends UiState {

    public static final LoadingState INSTANCE = new LoadingState();
}
