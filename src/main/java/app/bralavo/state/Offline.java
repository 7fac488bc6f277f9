/*
 * Field-less BralaVoState kept as a single shared INSTANCE.
 */
package app.bralavo.state;

public final class Offline extends BralaVoState {

    public static final Offline INSTANCE = new Offline();
}
