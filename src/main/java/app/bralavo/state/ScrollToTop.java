/*
 * Stateless BralaVoState whose shared value is held in INSTANCE.
 */
package app.bralavo.state;

public final class ScrollToTop extends BralaVoState {

    public static final ScrollToTop INSTANCE = new ScrollToTop();
}
