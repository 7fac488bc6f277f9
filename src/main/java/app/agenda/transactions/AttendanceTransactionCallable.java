/*
 * Wraps an attendance change as a Callable that runs AgendaWriteRunnable's attendance branch
 * inside one database transaction and returns Kotlin's Unit, so the write can be scheduled
 * wherever a task that returns a value is expected.
 */
package app.agenda.transactions;

import app.schedule.ChangeMyScheduleDomainBody;

import com.quaderel.data.storage.agenda.SessionsStorage;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceTransactionCallable implements Callable {

    public final SessionsStorage storage;

    public final ChangeMyScheduleDomainBody argument;

    public AttendanceTransactionCallable(SessionsStorage sessionsStorage, ChangeMyScheduleDomainBody changeMyScheduleDomainBody) {
        this.storage = sessionsStorage;
        this.argument = changeMyScheduleDomainBody;
    }

    @Override
    public final Object call() {
        SessionsStorage sessionsStorage = this.storage;
        Intrinsics.checkNotNullParameter(sessionsStorage, "this$0");
        ChangeMyScheduleDomainBody changeMyScheduleDomainBody = this.argument;
        Intrinsics.checkNotNullParameter(changeMyScheduleDomainBody, "$argument");
        // Kind 3 reaches the default branch of AgendaWriteRunnable, which is the attendance
        // branch. runInTransaction commits all of its writes together or rolls them all back if
        // one throws.
        sessionsStorage.database.runInTransaction(new AgendaWriteRunnable(sessionsStorage, changeMyScheduleDomainBody, 3));
        return kotlin.Unit.INSTANCE;
    }
}
