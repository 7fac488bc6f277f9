/*
 * An AddInboxThreadEvent holding an existing inbox thread, compared, hashed and printed by that
 * thread.
 */
package inbox.add.thread;

import app.domain.inbox.InboxThreadDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadAlreadyExists extends AddInboxThreadEvent {

    public final InboxThreadDomainModel thread;

    public ThreadAlreadyExists(InboxThreadDomainModel inboxThreadDomainModel) {
        this.thread = inboxThreadDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadAlreadyExists)) {
            return false;
        }
        return Intrinsics.areEqual(this.thread, ((ThreadAlreadyExists) obj).thread);
    }

    @Override
    public final int hashCode() {
        // Requires a non-null thread; a null one makes this throw NullPointerException, while
        // equals would still accept it.
        return this.thread.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadAlreadyExists(thread=" + this.thread + ')';
    }
}
