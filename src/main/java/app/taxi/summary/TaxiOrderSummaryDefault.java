/*
 * Singleton subclass of TaxiOrderSummaryBase with no members of its own.
 */
package app.taxi.summary;

public final class TaxiOrderSummaryDefault extends TaxiOrderSummaryBase {
    public static final TaxiOrderSummaryDefault INSTANCE = new TaxiOrderSummaryDefault();
}
