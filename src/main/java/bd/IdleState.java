/*
 * A field-free UiState subclass shared as INSTANCE; variant-0 observers post it.
 */
package bd;

public final class IdleState extends UiState {

    public static final IdleState INSTANCE = new IdleState();
}
