/*
 * BralaVoState holding no data, with one prebuilt shared INSTANCE.
 */
package app.bralavo.state;

public final class Idle extends BralaVoState {

    public static final Idle INSTANCE = new Idle();
}
