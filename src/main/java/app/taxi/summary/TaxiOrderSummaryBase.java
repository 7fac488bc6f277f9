package app.taxi.summary;

/**
 * A state of the taxi order summary screen.
 */
public abstract class TaxiOrderSummaryBase {
}
