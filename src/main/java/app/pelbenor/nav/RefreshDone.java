/*
 * Single shared instance posted when a refresh completes successfully.
 */
package app.pelbenor.nav;

public final class RefreshDone extends EventContext {

    public static final RefreshDone INSTANCE = new RefreshDone();
}
