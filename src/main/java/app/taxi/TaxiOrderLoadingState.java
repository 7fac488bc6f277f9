/*
 * Shared singleton for the taxi order loading view state, reached through INSTANCE.
 */
package app.taxi;

public final class TaxiOrderLoadingState extends TaxiOrderViewState {
    public static final TaxiOrderLoadingState INSTANCE = new TaxiOrderLoadingState();
}
