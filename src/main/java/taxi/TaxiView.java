package taxi;

/**
 * Host of the taxi order rows; a row's cancel button hands its order back to it.
 */
public interface TaxiView {
}
