package tormetor.formeditor;

/**
 * Stateless singleton; TormeTorNetworkObserver posts this instance.
 */
public final class SuccessState extends FormEditState {
    public static final SuccessState INSTANCE;
    static {
        INSTANCE = new SuccessState();
    }
}
