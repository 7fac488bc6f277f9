/*
 * Stateless progress-state marker of TaxiUIModel, used through its single INSTANCE.
 */
package app.navigation.taxi;

public final class ShowProgress extends TaxiUIModel {

    public static final ShowProgress INSTANCE = new ShowProgress();
}
