/*
 * Data-less BralaVoState marker available as a shared INSTANCE.
 */
package app.bralavo.state;

public final class Resumed extends BralaVoState {

    public static final Resumed INSTANCE = new Resumed();
}
