/*
 * One shared instance, kept in INSTANCE, stands for the form editor's loading state.
 */
package tormetor.formeditor;

public final class LoadingState extends FormEditState {
    public static final LoadingState INSTANCE;
    static {
        INSTANCE = new LoadingState();
    }
}
