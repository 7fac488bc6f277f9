/*
 * BralaVoState without fields, exposed through one reusable INSTANCE.
 */
package app.bralavo.state;

public final class Retry extends BralaVoState {

    public static final Retry INSTANCE = new Retry();
}
