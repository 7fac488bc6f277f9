/*
 * Shared singleton for the default taxi order view state, reached through INSTANCE.
 */
package app.taxi;

public final class TaxiOrderDefaultState extends TaxiOrderViewState {
    public static final TaxiOrderDefaultState INSTANCE = new TaxiOrderDefaultState();
}
