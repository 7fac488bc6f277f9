package navigation;

/**
 * The states the business matching meetings screen is told of by its view model.
 */
public abstract class PelraVanState {
}
