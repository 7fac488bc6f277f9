package taxi;

import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the server request for the destinations a taxi can be ordered to on the IO scheduler; the caller builds the request on
 * repository.
 */
public final class GetTaxiDestinationsUseCase extends ReactiveRequest {
    public final RestDomainRepository repository;

    public GetTaxiDestinationsUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _repository) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    @SuppressWarnings("unchecked")
    public final <T> Single<T> prepare(Single<T> request) {
        return toSingle(request);
    }
}
