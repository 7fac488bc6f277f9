/*
 * Callable that fetches the session attendance for the id held in $it through the use case's
 * sessions repository. That repository must be a SessionsStorage, since the cast throws
 * ClassCastException for any other implementation.
 */
package app.domain.attendance;

import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.domain.agenda.attendance.AssignUnassignedSessionsAttendancesUseCase;

import java.util.concurrent.Callable;

public final class AgendaLookupCallable implements Callable {

    public final AssignUnassignedSessionsAttendancesUseCase this$0;
    public final String $it;

    public AgendaLookupCallable(AssignUnassignedSessionsAttendancesUseCase useCase, String it) {
        this.this$0 = useCase;
        this.$it = it;
    }

    @Override
    public final Object call() {
        AssignUnassignedSessionsAttendancesUseCase useCase = this.this$0;
        String it = this.$it;
        SessionsStorage storage = (SessionsStorage)useCase.sessionsRepository;
        // Returns the DAO's result untyped, because Callable is used raw here.
        return storage.sessionAttendanceDao.getSessionAttendance(it);
    }
}
