/*
 * Field-less BralaVoState offered through a single shared INSTANCE constant.
 */
package app.bralavo.state;

public final class Dismissed extends BralaVoState {

    public static final Dismissed INSTANCE = new Dismissed();
}
