/*
 * Empty base type extended by the back, forgot and register action singletons.
 */
package app.authorize.listeners;

public abstract class AuthAction {
}
