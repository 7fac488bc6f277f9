/*
 * Loads one page of check-in users through the check-in data source and wraps that stream with the
 * inherited toSingle of ReactiveRequest. The superclass holds the main-thread scheduler and the
 * I/O scheduler taken from the facade.
 */
package checkin;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.CheckInDataSource;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.checkin2.LoadCheckInUsersDomainBody;
import app.model.paged.PagedUsersDomainModel;
import com.quaderel.data.storage.checkin.CheckInStorage;
import io.reactivex.Single;

public final class CheckInStateUseCase extends ReactiveRequest {

    public final CheckInDataSource checkInRepository;

    public CheckInStateUseCase(CheckInDataSource _checkInRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast to IoSchedulerProvider before the null checks, so a facade of the
        // wrong type fails with ClassCastException and a null one with NullPointerException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_checkInRepository, "_checkInRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }

    /** One page of the source's users from the server; the first page replaces the stored users. */
    @SuppressWarnings("unchecked")
    public final Single<PagedUsersDomainModel> execute(LoadCheckInUsersDomainBody body) {
        // The body goes to the storage unchanged. The cast needs the repository to be a
        // CheckInStorage and throws ClassCastException at call time if it is not.
        return toSingle(((CheckInStorage) this.checkInRepository).loadCheckInUsersPage(body));
    }
}
