/*
 * Shared singleton for the taxi order error view state, reached through INSTANCE.
 */
package app.taxi;

public final class TaxiOrderErrorState extends TaxiOrderViewState {
    public static final TaxiOrderErrorState INSTANCE = new TaxiOrderErrorState();
}
