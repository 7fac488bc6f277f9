/*
 * Fetches a page of nearby events from the REST API manager by coordinates and an optional last
 * event id, returning the list as a Single through the inherited toSingle.
 */
package app.event.usecase;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.event.model.EventDomainModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestFetchUseCase extends ReactiveRequest {
    public final RestDomainRepository restDomainRepository;

    public RestFetchUseCase(SchedulersFacade schedulers, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    /** One page of the events near the given place, after lastEventId. */
    @SuppressWarnings("unchecked")
    public final Single<List<EventDomainModel>> getEventsNearYou(double longitude, double latitude, Integer lastEventId) {
        return toSingle(((RestApiManager) this.restDomainRepository).getNearbyEvents(longitude, latitude, lastEventId));
    }
}
