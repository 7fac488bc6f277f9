/*
 * Streams the check-in users held in local storage by asking the check-in data source for them and
 * passing that stream to the inherited scheduleObservable of ReactiveRequest. The superclass is
 * built from the main-thread scheduler and the facade's I/O scheduler.
 */
package checkin;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.CheckInDataSource;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.quaderel.data.storage.checkin.CheckInStorage;
import com.quaderel.domain.user.UserDomainModel;
import io.reactivex.Observable;
import java.util.List;

public final class CheckInSingleThreadUseCase extends ReactiveRequest {

    public final CheckInDataSource checkInRepository;

    public CheckInSingleThreadUseCase(CheckInDataSource _checkInRepository, SchedulersFacade schedulersFacade) {
        // The facade must also be an IoSchedulerProvider. The cast runs inside the super call, so
        // a facade of another type throws ClassCastException, and a null one throws
        // NullPointerException, before the null checks below can run.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 1);
        Intrinsics.checkNotNullParameter(_checkInRepository, "_checkInRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }

    /** The stored check-in users, again after every change of the table. */
    @SuppressWarnings("unchecked")
    public final Observable<List<UserDomainModel>> execute() {
        // The repository is cast to CheckInStorage only when execute is called, so a data source
        // of another type throws ClassCastException here rather than at construction.
        return scheduleObservable(((CheckInStorage) this.checkInRepository).observeCheckInUsers());
    }
}
