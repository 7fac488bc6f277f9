package venues;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.VenuesRepository;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the venues of a venues component from the API and stores them.
 */
public final class LoadVenuesUseCase extends ReactiveRequest {
    public final VenuesRepository venuesRepository;

    public LoadVenuesUseCase(VenuesRepository _venuesRepository, SchedulersFacade schedulersFacade) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_venuesRepository, "_venuesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.venuesRepository = _venuesRepository;
    }

    /** Fetches and stores the component's venues on the I/O scheduler. */
    public final io.reactivex.Single execute(GetVenuesDomainBody body) {
        return toSingle(venuesRepository.loadVenues(body));
    }
}
