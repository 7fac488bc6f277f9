/*
 * Stateless error-state marker of TaxiUIModel, used through its single INSTANCE.
 */
package app.navigation.taxi;

public final class ShowError extends TaxiUIModel {

    public static final ShowError INSTANCE = new ShowError();
}
