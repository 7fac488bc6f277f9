/*
 * An EventContext signalling that an inbox thread already exists, carrying that
 * InboxThreadDomainModel. Equality and hash follow the thread, so two events for equal threads
 * compare equal.
 */
package app.helpdesk;

import app.domain.inbox.InboxThreadDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class InboxThreadAlreadyExists extends EventContext {
    public final InboxThreadDomainModel thread;

    public InboxThreadAlreadyExists(InboxThreadDomainModel inboxThreadDomainModel) {
        this.thread = inboxThreadDomainModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxThreadAlreadyExists)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thread, ((InboxThreadAlreadyExists) obj).thread)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // equals handles null through areEqual, but this call needs a non-null thread.
        return this.thread.hashCode();
    }

    public final String toString() {
        return "InboxThreadAlreadyExists(thread=" + this.thread + ")";
    }
}
