/*
 * Callable that returns the current logged-in user id from the use case's storage repository after
 * casting it to AppPreferences. The result comes back as a raw Object, and a repository of any
 * other type makes the cast throw.
 */
package app.domain.attendance;

import app.storage.AppPreferences;

import com.quaderel.domain.agenda.attendance.AssignUnassignedSessionsAttendancesUseCase;

import java.util.concurrent.Callable;

public final class AttendanceCallable implements Callable {

    public final AssignUnassignedSessionsAttendancesUseCase this$0;

    public AttendanceCallable(AssignUnassignedSessionsAttendancesUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public final Object call() {
        AssignUnassignedSessionsAttendancesUseCase useCase = this.this$0;
        return ((AppPreferences)useCase.storageRepository).getCurrentLoggedInUserId();
    }
}
