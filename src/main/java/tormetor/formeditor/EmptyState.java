/*
 * One shared instance, kept in INSTANCE, stands for the form editor's empty state.
 */
package tormetor.formeditor;

public final class EmptyState extends FormEditState {
    public static final EmptyState INSTANCE;
    static {
        INSTANCE = new EmptyState();
    }
}
