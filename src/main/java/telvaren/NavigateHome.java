/*
 * Stateless home-navigation event of EventContext, shared as one INSTANCE.
 */
package telvaren;

public final class NavigateHome extends EventContext {

    public static final NavigateHome INSTANCE = new NavigateHome();
}
