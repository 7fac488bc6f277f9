/*
 * Payload-free BralaVoState; BralaVoObserver posts INSTANCE when a request fails.
 */
package app.bralavo.state;

public final class ErrorOccurred extends BralaVoState {

    public static final ErrorOccurred INSTANCE = new ErrorOccurred();
}
