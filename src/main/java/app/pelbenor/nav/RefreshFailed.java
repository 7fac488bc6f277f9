/*
 * Single shared instance posted when a refresh ends in an error.
 */
package app.pelbenor.nav;

public final class RefreshFailed extends EventContext {

    public static final RefreshFailed INSTANCE = new RefreshFailed();
}
