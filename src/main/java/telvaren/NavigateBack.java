/*
 * Stateless back-navigation event of EventContext, shared as one INSTANCE.
 */
package telvaren;

public final class NavigateBack extends EventContext {

    public static final NavigateBack INSTANCE = new NavigateBack();
}
