/*
 * Stateless orders-state marker of TaxiUIModel, used through its single INSTANCE.
 */
package app.navigation.taxi;

public final class ShowOrders extends TaxiUIModel {

    public static final ShowOrders INSTANCE = new ShowOrders();
}
