/*
 * BralaVoState without fields; INSTANCE is its ready-made shared value.
 */
package app.bralavo.state;

public final class Loading extends BralaVoState {

    public static final Loading INSTANCE = new Loading();
}
