/*
 * One shared instance, kept in INSTANCE, stands for the form editor's error state.
 */
package tormetor.formeditor;

public final class ErrorState extends FormEditState {
    public static final ErrorState INSTANCE;
    static {
        INSTANCE = new ErrorState();
    }
}
