package app.navigation.taxi;

/**
 * Base type of the states the taxi screen is sent; each subclass is one kind of state.
 */
public abstract class TaxiUIModel {
}
