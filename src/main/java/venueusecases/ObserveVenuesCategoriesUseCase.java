package venueusecases;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.VenuesRepository;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes a venues component's categories with their venue counts; the caller builds the stream
 * on the repository and schedules it through this request.
 */
public final class ObserveVenuesCategoriesUseCase extends ReactiveRequest {
    public final VenuesRepository repository;

    public ObserveVenuesCategoriesUseCase(VenuesRepository _venuesRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(_venuesRepository, "_venuesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.repository = _venuesRepository;
    }
}
