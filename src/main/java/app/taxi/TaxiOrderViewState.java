package app.taxi;

/**
 * A state of the taxi order screen: default, loading, error, or a chosen start point.
 */
public abstract class TaxiOrderViewState {
}
