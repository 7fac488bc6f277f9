/*
 * Data-less BralaVoState marker whose shared value lives in INSTANCE.
 */
package app.bralavo.state;

public final class Initialized extends BralaVoState {

    public static final Initialized INSTANCE = new Initialized();
}
