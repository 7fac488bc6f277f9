/*
 * BralaVoState with no data; INSTANCE is the one prepared value.
 */
package app.bralavo.state;

public final class Paused extends BralaVoState {

    public static final Paused INSTANCE = new Paused();
}
