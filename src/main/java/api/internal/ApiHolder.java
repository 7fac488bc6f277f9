/*
 * Immutable holder grouping a PendingCall, an int index and a CallTask, all set once at
 * construction.
 */
package api.internal;

import apis.CallTask;

public final class ApiHolder {
    public final PendingCall call;
    public final int index;
    public final CallTask task;

    public ApiHolder(PendingCall call, int index, CallTask task) {
        this.call = call;
        this.index = index;
        this.task = task;
    }
}
