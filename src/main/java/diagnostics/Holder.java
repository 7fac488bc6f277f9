/*
 * Holds a DiagnosticsBackend given at construction. Class initialization also creates a Dispatcher
 * without keeping a reference to it.
 */
package diagnostics;

import dispatch.Dispatcher;

public final class Holder {

    public static final int NONE;
    public final DiagnosticsBackend delegate;

    static {
        NONE = 0;
        new Dispatcher(29);
    }

    public Holder(DiagnosticsBackend backend) {
        delegate = backend;
    }
}
