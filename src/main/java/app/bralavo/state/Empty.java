/*
 * BralaVoState with no payload; INSTANCE supplies one reusable value.
 */
package app.bralavo.state;

public final class Empty extends BralaVoState {

    public static final Empty INSTANCE = new Empty();
}
