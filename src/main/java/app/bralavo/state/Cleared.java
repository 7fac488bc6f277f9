/*
 * Data-free BralaVoState exposed as one shared, ready-made INSTANCE.
 */
package app.bralavo.state;

public final class Cleared extends BralaVoState {

    public static final Cleared INSTANCE = new Cleared();
}
