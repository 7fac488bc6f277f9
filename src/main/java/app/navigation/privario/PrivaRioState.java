package app.navigation.privario;

/**
 * Base of the states the PrivaRio photo booth screen renders.
 */
public abstract class PrivaRioState {
}
