/*
 * Payload-free BralaVoState offered through its static INSTANCE field.
 */
package app.bralavo.state;

public final class Refreshing extends BralaVoState {

    public static final Refreshing INSTANCE = new Refreshing();
}
